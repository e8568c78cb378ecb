/*
 * Checks the exact text of rendered expressions, tabs and newlines included, using an expression
 * renderer built by Guice with the example's C-like module, which maps integer to long and boolean
 * to bool. Each test builds a small tree with TypeBuilder, ExpressionBuilder or constructors and
 * compares one joined string, so a single assertion covers several kinds at once.
 */
package com.garvolio.create.base.generator.core.codepattern;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garvolio.create.base.generator.core.example.Example;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.yakindu.base.expressions.ExpressionBuilder;
import com.yakindu.base.expressions.expressions.*;
import com.yakindu.base.types.Argument;
import com.yakindu.base.types.Expression;
import com.yakindu.base.types.Operation;
import com.yakindu.base.types.Part;
import com.yakindu.base.types.Property;
import com.yakindu.base.types.TypeBuilder;
import com.yakindu.base.types.TypeSpecifier;

import org.junit.jupiter.api.Test;

class ExpressionCodeTest {
	final Injector injector = Guice.createInjector(new Example.CLikeModule());
	/**
	 * Taken from the injector so its injected parts follow the C-like bindings.
	 */
	final TypeSystemAccessExpressionCode code = injector.getInstance(TypeSystemAccessExpressionCode.class);
	final TypeBuilder tb = new TypeBuilder();
	final ExpressionBuilder eb = new ExpressionBuilder();

	String code(Expression it) {
		// Turns the CharSequence, often a StringConcatenation, into a String so assertEquals
		// compares contents.
		return code.code(it).toString();
	}

	@Test
	void rendersTreeMixingCastsAndDeclarationsWithOtherKinds() {
		// Shows a declaration rendered with its type and initializer, a cast rendered as "((long)
		// y)", the hex value 31 as "0x1f", and a semicolon after each non-block statement.
		assertEquals("if (y > 0) {\n\tlong x = ((long) y) + 1;\n\tcalc(x, 0x1f);\n}", code(Example.expressionTree(tb, eb)));
	}

	@Test
	void rendersLiteralsAndOperators() {
		assertEquals("false 42 0xff 0b101 1.5 2.5f \"hi\" null", String.join(" ", code.code(new BoolLiteral(false)),
			code.code(new IntLiteral(42)), code.code(new HexLiteral(255)), code.code(new BinaryLiteral(5)),
			code.code(new DoubleLiteral(1.5)), code.code(new FloatLiteral(2.5f)), code(eb._string("hi")), code.code(new NullLiteral())));
		Property i = tb._variable("i", tb._integer());
		Expression b = eb._ref(tb._variable("b", tb._boolean()));
		// Parentheses appear only around the ParenthesizedExpression, not around the unary or
		// conditional parts.
		assertEquals("b ? -i : (i++)", code(new ConditionalExpression(b, new UnaryExpression("-", eb._ref(i)),
			new ParenthesizedExpression(new PostFixUnaryExpression(eb._ref(i), "++")))));
		assertEquals("{1, 2} 200 i", String.join(" ", code(new InitializationExpression(eb._value(1), eb._value(2))),
			code(new TimeEventSpec(eb._value(200))), code(new DeclarationExpression(tb._param(tb._op("f", tb._void()), "i", tb._integer())))));
	}

	@Test
	void rendersFeatureCallsAndTypeArguments() {
		Part timer = tb._part("timer", tb._complexType("VirtualTimer"));
		Operation leap = tb._op("TimeLeap", tb._void());
		// A Part is not an Operation, so the second call renders no parentheses: "timer.timer".
		assertEquals("timer.TimeLeap(10, x) timer.timer", code(new FeatureCall(eb._ref(timer), leap, new Argument(eb._value(10)),
			new Argument(new VerbatimExpression("x")))) + " " + code(new FeatureCall(eb._ref(timer), timer)));
		TypeSpecifier map = new TypeSpecifier();
		map.setType(tb._complexType("Map"));
		map.getTypeArguments().add(tb._variable("k", tb._integer()).getTypeSpecifier());
		map.getTypeArguments().add(tb._variable("v", tb._boolean()).getTypeSpecifier());
		// Type arguments go in angle brackets joined by ", ", each mapped by the C-like names.
		assertEquals("Map<long, bool>", code.code(map).toString());
	}

	@Test
	void rendersStatementsInBlocks() {
		Property i = tb._variable("i", tb._integer());
		Expression body = eb._block(
			new WhileExpression(eb._ref(i), eb._block(new AssignmentExpression(eb._ref(i), "-=", eb._value(1)))),
			new TryExpression(eb._block(new ReturnExpression(eb._ref(i))), eb._block(new ReturnExpression(null))),
			new IfExpression(eb._ref(i), eb._block(), eb._block()));
		// Each nesting level adds one tab; while, try and if get no semicolon, while "i -= 1" and
		// the two returns do.
		assertEquals("{\n\twhile (i) {\n\t\ti -= 1;\n\t}\n\ttry {\n\t\treturn i;\n\t} finally {\n\t\treturn;\n\t}\n\tif (i) {\n\t} else {\n\t}\n}",
			code(body));
	}

	@Test
	void unknownKindsFallBack() {
		class Custom extends Expression {
		}
		class Other extends Literal {
		}
		// The simple names of the local classes show up in the fallback comments.
		assertEquals("/* unknown expression Custom */ /* unknown literal Other */", code(new Custom()) + " " + code.code(new Other()));
	}
}

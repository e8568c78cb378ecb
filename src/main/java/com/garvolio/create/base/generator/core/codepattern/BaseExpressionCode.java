/*
 * Renders expression trees as C-like source text, one overload per expression kind. Each case
 * builds its text with a StringConcatenation, or returns a plain string, and sends every child
 * back through the abstract code(...) entry points so that the most specific case is chosen for
 * it. Statement kinds such as blocks, if, while and try are rendered here as well as values and
 * operators. Kinds with no case of their own end in the Literal or Expression fallback, which
 * emits a C comment naming the runtime class.
 */
package com.garvolio.create.base.generator.core.codepattern;

import com.yakindu.base.expressions.expressions.AssignmentExpression;
import com.yakindu.base.expressions.expressions.BinaryExpression;
import com.yakindu.base.expressions.expressions.BinaryLiteral;
import com.yakindu.base.expressions.expressions.BlockExpression;
import com.yakindu.base.expressions.expressions.BoolLiteral;
import com.yakindu.base.expressions.expressions.ConditionalExpression;
import com.yakindu.base.expressions.expressions.DeclarationExpression;
import com.yakindu.base.expressions.expressions.DoubleLiteral;
import com.yakindu.base.expressions.expressions.ElementReferenceExpression;
import com.yakindu.base.expressions.expressions.FeatureCall;
import com.yakindu.base.expressions.expressions.FloatLiteral;
import com.yakindu.base.expressions.expressions.HexLiteral;
import com.yakindu.base.expressions.expressions.IfExpression;
import com.yakindu.base.expressions.expressions.InitializationExpression;
import com.yakindu.base.expressions.expressions.IntLiteral;
import com.yakindu.base.expressions.expressions.Literal;
import com.yakindu.base.expressions.expressions.NullLiteral;
import com.yakindu.base.expressions.expressions.ParenthesizedExpression;
import com.yakindu.base.expressions.expressions.PostFixUnaryExpression;
import com.yakindu.base.expressions.expressions.PrimitiveValueExpression;
import com.yakindu.base.expressions.expressions.ReturnExpression;
import com.yakindu.base.expressions.expressions.StringLiteral;
import com.yakindu.base.expressions.expressions.TimeEventSpec;
import com.yakindu.base.expressions.expressions.TryExpression;
import com.yakindu.base.expressions.expressions.UnaryExpression;
import com.yakindu.base.expressions.expressions.VerbatimExpression;
import com.yakindu.base.expressions.expressions.WhileExpression;
import com.yakindu.base.types.Argument;
import com.yakindu.base.types.Declaration;
import com.yakindu.base.types.Expression;
import com.yakindu.base.types.Operation;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Renders expressions as C-like code. Children are rendered through code(...), so that the cases
 * of a subclass, which holds the dispatcher, apply inside them too.
 */
public abstract class BaseExpressionCode {

	/**
	 * Entry point for any model element, including Argument and TimeEventSpec, which are rendered
	 * by their value; the cases below call it for children instead of calling _code directly.
	 */
	public abstract CharSequence code(final EObject it);

	/**
	 * Lets a case be chosen by a second value as well; here only DeclarationExpression with a
	 * Declaration has a case of its own, and any other pair drops the second value.
	 */
	public abstract CharSequence code(final Expression it, final Object prop);

	protected CharSequence _code(final BoolLiteral it) {
		// Boolean.toString gives "true" or "false" directly; the Literals binding is not
		// consulted.
		return Boolean.toString(it.isValue());
	}

	protected CharSequence _code(final IntLiteral it) {
		// The decimal form of the int value, e.g. 42 gives "42".
		return Integer.toString(it.getValue());
	}

	protected CharSequence _code(final HexLiteral it) {
		// Integer.toHexString uses lowercase digits with no leading zeros, so 255 gives "0xff" and
		// 31 gives "0x1f"; a negative value comes out as its 32-bit two's complement, e.g. -1
		// gives "0xffffffff".
		String _hexString = Integer.toHexString(it.getValue());
		return ("0x" + _hexString);
	}

	protected CharSequence _code(final BinaryLiteral it) {
		// Same scheme in base two: 5 gives "101", so the result is "0b101".
		String _binaryString = Integer.toBinaryString(it.getValue());
		return ("0b" + _binaryString);
	}

	protected CharSequence _code(final DoubleLiteral it) {
		// Double.toString, so 1.5 gives "1.5", while very large or very small values use exponent
		// notation such as "1.0E10".
		return Double.toString(it.getValue());
	}

	protected CharSequence _code(final FloatLiteral it) {
		// Float.toString plus an f suffix: 2.5f gives "2.5f".
		String _string = Float.toString(it.getValue());
		return (_string + "f");
	}

	protected CharSequence _code(final StringLiteral it) {
		StringConcatenation _builder = new StringConcatenation();
		// The value goes between double quotes exactly as stored, so any quote or backslash inside
		// it appears unchanged.
		_builder.append("\"");
		_builder.append(it.getValue());
		_builder.append("\"");
		return _builder;
	}

	protected CharSequence _code(final NullLiteral it) {
		// A fixed "null" that does not consult the Literals binding, so the C-like module's "NULL"
		// does not appear here.
		return "null";
	}

	protected CharSequence _code(final PrimitiveValueExpression it) {
		// Unwraps the literal and dispatches again, so a wrapped HexLiteral(31) renders as "0x1f".
		return code(it.getValue());
	}

	protected CharSequence _code(final Argument it) {
		return code(it.getValue());
	}

	protected CharSequence _code(final ElementReferenceExpression it) {
		StringConcatenation _builder = new StringConcatenation();
		// The referenced declaration's name, followed by an argument list only when it is an
		// Operation: a variable x gives "x", while calc with two arguments gives "calc(x, 0x1f)".
		_builder.append(it.getReference().getName());
		_builder.append(callArguments(it.getReference(), it.getArguments()));
		return _builder;
	}

	protected CharSequence _code(final FeatureCall it) {
		StringConcatenation _builder = new StringConcatenation();
		// The owner is rendered first, then the feature's name, so a call on a Part gives
		// "timer.TimeLeap(10, x)" and a Part used as the feature gives "timer.timer".
		_builder.append(code(it.getOwner()));
		_builder.append(".");
		_builder.append(it.getFeature().getName());
		_builder.append(callArguments(it.getFeature(), it.getArguments()));
		return _builder;
	}

	protected CharSequence _code(final AssignmentExpression it) {
		// Assignments reuse the binary layout, so i with "-=" and 1 gives "i -= 1".
		return _code((BinaryExpression) it);
	}

	protected CharSequence _code(final BinaryExpression it) {
		StringConcatenation _builder = new StringConcatenation();
		// One space on each side of the operator and no added parentheses; grouping appears only
		// where the tree holds a ParenthesizedExpression, e.g. "y > 0".
		_builder.append(code(it.getLeftOperand()));
		_builder.append(" ");
		_builder.append(it.getOperator());
		_builder.append(" ");
		_builder.append(code(it.getRightOperand()));
		return _builder;
	}

	protected CharSequence _code(final UnaryExpression it) {
		StringConcatenation _builder = new StringConcatenation();
		// The operator comes right before the operand with no space: "-" and i give "-i".
		_builder.append(it.getOperator());
		_builder.append(code(it.getOperand()));
		return _builder;
	}

	protected CharSequence _code(final PostFixUnaryExpression it) {
		StringConcatenation _builder = new StringConcatenation();
		// The operator follows the operand: "i++".
		_builder.append(code(it.getOperand()));
		_builder.append(it.getOperator());
		return _builder;
	}

	protected CharSequence _code(final ConditionalExpression it) {
		StringConcatenation _builder = new StringConcatenation();
		// Each part is rendered on its own with no brackets added: "b ? -i : (i++)".
		_builder.append(code(it.getCondition()));
		_builder.append(" ? ");
		_builder.append(code(it.getTrueCase()));
		_builder.append(" : ");
		_builder.append(code(it.getFalseCase()));
		return _builder;
	}

	protected CharSequence _code(final ParenthesizedExpression it) {
		StringConcatenation _builder = new StringConcatenation();
		_builder.append("(");
		_builder.append(code(it.getExpression()));
		_builder.append(")");
		return _builder;
	}

	/**
	 * Each expression is a statement of its own; only those that end in a block get no semicolon.
	 */
	protected CharSequence _code(final BlockExpression it) {
		// Each child sits on its own line after a tab, and the second append argument indents
		// every further line of a multi-line child by a tab too, so each nesting level gains one
		// tab; an empty block gives "{\n}".
		StringConcatenation _builder = new StringConcatenation();
		_builder.append("{");
		_builder.newLine();
		for (final Expression e : it.getExpressions()) {
			_builder.append("\t");
			_builder.append(code(e), "\t");
			if ((!((((e instanceof BlockExpression) || (e instanceof IfExpression)) || (e instanceof WhileExpression)) || (e instanceof TryExpression)))) {
				_builder.append(";");
			}
			_builder.newLine();
		}
		_builder.append("}");
		return _builder;
	}

	protected CharSequence _code(final IfExpression it) {
		StringConcatenation _builder = new StringConcatenation();
		_builder.append("if (");
		_builder.append(code(it.getCondition()));
		_builder.append(") ");
		// The then part follows ") " directly, so a block opens on the same line as in "if (i) {";
		// no semicolon is added here, only by an enclosing block.
		_builder.append(code(it.getThenExpression()));
		Expression _elseExpression = it.getElseExpression();
		// With no else expression nothing follows the then part; otherwise the result looks like
		// "} else {".
		if ((_elseExpression != null)) {
			_builder.append(" else ");
			_builder.append(code(_elseExpression));
		}
		return _builder;
	}

	protected CharSequence _code(final WhileExpression it) {
		StringConcatenation _builder = new StringConcatenation();
		_builder.append("while (");
		_builder.append(code(it.getCondition()));
		_builder.append(") ");
		// The body is rendered like the then part of an if, directly after ") ".
		_builder.append(code(it.getBody()));
		return _builder;
	}

	protected CharSequence _code(final ReturnExpression it) {
		StringConcatenation _builder = new StringConcatenation();
		_builder.append("return");
		Expression _expression = it.getExpression();
		// With no value the result is a bare "return", which a block turns into "return;".
		if ((_expression != null)) {
			_builder.append(" ");
			_builder.append(code(_expression));
		}
		return _builder;
	}

	protected CharSequence _code(final TryExpression it) {
		StringConcatenation _builder = new StringConcatenation();
		_builder.append("try ");
		_builder.append(code(it.getTryExpression()));
		Expression _finallyExpression = it.getFinallyExpression();
		// Only try and an optional finally are rendered, e.g. "try {...} finally {...}".
		if ((_finallyExpression != null)) {
			_builder.append(" finally ");
			_builder.append(code(_finallyExpression));
		}
		return _builder;
	}

	protected CharSequence _code(final VerbatimExpression it) {
		// The stored code is inserted as is: "x" gives "x".
		return it.getCode();
	}

	protected CharSequence _code(final DeclarationExpression it) {
		// Passes the declaration as the second value, so a case can be chosen by the kind of
		// declaration.
		return code(it, it.getDeclaration());
	}

	protected CharSequence _code(final DeclarationExpression it, final Declaration declaration) {
		// The base case renders only the name, with no type or initial value: a parameter i gives
		// "i".
		return declaration.getName();
	}

	protected CharSequence _code(final Expression it, final Object prop) {
		return code(it);
	}

	protected CharSequence _code(final InitializationExpression it) {
		StringConcatenation _builder = new StringConcatenation();
		_builder.append("{");
		// Elements are joined by ", " inside braces with no spaces at the braces: 1 and 2 give
		// "{1, 2}".
		_builder.append(commaSeparated(it.getExpressions()));
		_builder.append("}");
		return _builder;
	}

	/**
	 * A time event's code is its duration.
	 */
	protected CharSequence _code(final TimeEventSpec it) {
		// Only the value is rendered, with no unit: 200 gives "200".
		return code(it.getValue());
	}

	protected CharSequence _code(final Literal it) {
		String _simpleName = it.getClass().getSimpleName();
		return (("/* unknown literal " + _simpleName) + " */");
	}

	protected CharSequence _code(final Expression it) {
		// Catch-all for any Expression without a more specific case, in the same comment form.
		String _simpleName = it.getClass().getSimpleName();
		return (("/* unknown expression " + _simpleName) + " */");
	}

	/**
	 * The arguments in parentheses where the element is an operation, which is then called.
	 */
	protected CharSequence callArguments(final Declaration element, final EList<Argument> arguments) {
		// An Operation always gets parentheses, even with no arguments ("f()"); for any other
		// declaration the arguments are dropped and the result is empty.
		if ((element instanceof Operation)) {
			String _commaSeparated = commaSeparated(arguments);
			return (("(" + _commaSeparated) + ")");
		}
		return "";
	}

	protected String commaSeparated(final Iterable<? extends EObject> it) {
		// Each element goes through code(EObject), then the results are joined by ", "; an empty
		// list gives an empty string, so "()" or "{}" follow.
		final Function1<EObject, CharSequence> _function = (EObject e) -> {
			return code(e);
		};
		return IterableExtensions.join(IterableExtensions.map(it, _function), ", ");
	}
}

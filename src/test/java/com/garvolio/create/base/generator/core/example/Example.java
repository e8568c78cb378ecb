/*
 * Plays the generator that uses the library: CLikeModule binds C-like literals, type names and
 * variable and method code, and the concept builders, expression renderer and tests take their
 * instances from an injector built with it. expressionTree builds one sample tree for the tests
 * and for main. main creates the timer types, reads their generated code back through
 * GeneratorAssignment, renders the sample tree, prints literals of nested lists, a type and an
 * enumerator, then shows documentation being replaced and one type being marked as internally
 * defined.
 */
package com.garvolio.create.base.generator.core.example;

import com.garvolio.create.base.generator.core.GeneratorAssignment;
import com.garvolio.create.base.generator.core.codepattern.IMethodCode;
import com.garvolio.create.base.generator.core.codepattern.IVariableCode;
import com.garvolio.create.base.generator.core.codepattern.TypeSystemAccessExpressionCode;
import com.garvolio.create.base.generator.core.concepts.Documentation;
import com.garvolio.create.base.generator.core.concepts.InternallyDefinedTypeAnnotation;
import com.garvolio.create.base.generator.core.concepts.TimedInterface;
import com.garvolio.create.base.generator.core.concepts.TimerService;
import com.garvolio.create.base.generator.core.concepts.VirtualTimer;
import com.garvolio.create.base.generator.core.types.ICodegenTypeSystemAccess;
import com.garvolio.create.base.generator.core.types.Literals;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.yakindu.base.expressions.ExpressionBuilder;
import com.yakindu.base.expressions.expressions.BinaryExpression;
import com.yakindu.base.expressions.expressions.BlockExpression;
import com.yakindu.base.expressions.expressions.DeclarationExpression;
import com.yakindu.base.expressions.expressions.ElementReferenceExpression;
import com.yakindu.base.expressions.expressions.HexLiteral;
import com.yakindu.base.expressions.expressions.IfExpression;
import com.yakindu.base.expressions.expressions.PrimitiveValueExpression;
import com.yakindu.base.expressions.expressions.TypeCastExpression;
import com.yakindu.base.types.Argument;
import com.yakindu.base.types.ArrayTypeSpecifier;
import com.yakindu.base.types.ComplexType;
import com.yakindu.base.types.EnumerationType;
import com.yakindu.base.types.Enumerator;
import com.yakindu.base.types.Operation;
import com.yakindu.base.types.Package;
import com.yakindu.base.types.Property;
import com.yakindu.base.types.Type;
import com.yakindu.base.types.TypeBuilder;
import com.yakindu.base.types.TypeSpecifier;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The library's one short example. It plays the caller, a generator for a small C-like target
 * language: its own Literals, type names, variable and method code, bound in a Guice module. The
 * tests use the same module.
 */
public class Example {

	/**
	 * Only the null literal and the two separators change; the boolean literals keep the base
	 * values, which the tests expect as "true" and "false".
	 */
	public static class CLikeLiterals extends Literals {
		/**
		 * Used by Literals.asLiteral for null and for values it has no form for; expression code
		 * renders a NullLiteral as "null" regardless.
		 */
		public String NULL_LITERAL() { return "NULL"; }
		public String ENUM_SEPARATOR() { return "."; }
		/**
		 * "::" joins namespace segments and "." joins an enumeration type to its enumerator, e.g.
		 * "p::Color.RED".
		 */
		public String NAMESPACE_SEPARATOR() { return "::"; }
	}

	public static class CLikeTypes implements ICodegenTypeSystemAccess {
		public String getTargetLanguageName(Type type) {
			// Maps by name: integer to long, boolean to bool, any other name unchanged such as
			// "void" or "ITimerService"; a type whose name is null makes the switch throw a
			// NullPointerException.
			switch (type.getName()) {
				case "integer": return "long";
				case "boolean": return "bool";
				default: return type.getName();
			}
		}

		/**
		 * Uses only the specifier's type, so this method ignores type arguments and array sizes.
		 */
		public String getTargetLanguageName(TypeSpecifier specifier) { return getTargetLanguageName(specifier.getType()); }
	}

	public static class CLikeCode implements IVariableCode, IMethodCode {
		/**
		 * Field injection, so CLikeCode works only when Guice creates it, as the module's bindings
		 * do.
		 */
		@Inject TypeSystemAccessExpressionCode expressionCode;

		public CharSequence variableDeclarationCode(Property it) {
			// Visibility, then " const " or a single space; a private non-const property starts
			// "private ".
			String prefix = it.getVisibility() + (it.isConst() ? " const " : " ");
			if (it.getTypeSpecifier() instanceof ArrayTypeSpecifier) {
				// Arrays put the size after the name, C-style: "private bool timeEvents[3]".
				return prefix + expressionCode.code(it.getTypeSpecifier()) + " " + it.getName() + "[" + ((ArrayTypeSpecifier) it.getTypeSpecifier()).getSize() + "]";
			}
			// Any other property is wrapped in a DeclarationExpression, so the expression renderer
			// supplies type, name and any initializer, e.g. "private ITimerService timerService".
			return prefix + expressionCode.code(new DeclarationExpression(it));
		}

		public CharSequence methodDefinitionCode(Operation it) {
			String parameters = it.getParameters().stream()
				.map(p -> expressionCode.code(p.getTypeSpecifier()) + " " + p.getName()).collect(Collectors.joining(", "));
			// Visibility, return type, name and parameters, then the implementation block, e.g.
			// "public void setTimerService(ITimerService timerServiceToRegister) {...}".
			return it.getVisibility() + " " + expressionCode.code(it.getTypeSpecifier()) + " " + it.getName() + "(" + parameters + ") "
				+ expressionCode.code(it.getImplementation());
		}
	}

	public static class CLikeModule extends AbstractModule {
		protected void configure() {
			// Without scopes Guice builds a new instance for each injection, so the IVariableCode
			// and IMethodCode bindings give separate CLikeCode objects.
			bind(Literals.class).to(CLikeLiterals.class);
			bind(ICodegenTypeSystemAccess.class).to(CLikeTypes.class);
			bind(IVariableCode.class).to(CLikeCode.class);
			bind(IMethodCode.class).to(CLikeCode.class);
		}
	}

	/** if (y > 0) { long x = ((long) y) + 1; calc(x, 0x1f); } */
	public static IfExpression expressionTree(TypeBuilder tb, ExpressionBuilder eb) {
		Property y = tb._variable("y", tb._integer());
		Property x = tb._variable("x", tb._integer());
		// x's initial value casts y to x's own type specifier and adds 1, rendered as "((long) y)
		// + 1".
		x.setInitialValue(new BinaryExpression(new TypeCastExpression(eb._ref(y), x.getTypeSpecifier()), "+", eb._value(1)));
		Operation calc = tb._op("calc", tb._void());
		// The null argument leaves the if with no else part.
		return new IfExpression(new BinaryExpression(eb._ref(y), ">", eb._value(0)), new BlockExpression(new DeclarationExpression(x),
			new ElementReferenceExpression(calc, new Argument(eb._ref(x)), new Argument(new PrimitiveValueExpression(new HexLiteral(31))))), null);
	}

	static String features(ComplexType type) {
		// Recursive: an operation prints its name and "(name: type, ...)", a nested complex type
		// prints "type [...]" with its own features, anything else prints "part name".
		return type.getName() + ": " + type.getFeatures().stream().map(f -> f instanceof Operation
			? f.getName() + ((Operation) f).getParameters().stream().map(p -> p.getName() + ": " + p.getType().getName()).collect(Collectors.joining(", ", "(", ")"))
			: f instanceof ComplexType ? "type [" + features((ComplexType) f) + "]" : "part " + f.getName()).collect(Collectors.joining(", "));
	}

	public static void main(String[] args) {
		Injector injector = Guice.createInjector(new CLikeModule());
		TypeBuilder tb = injector.getInstance(TypeBuilder.class);
		TimedInterface timed = injector.getInstance(TimedInterface.class);
		TimerService timerService = injector.getInstance(TimerService.class);
		VirtualTimer virtualTimer = injector.getInstance(VirtualTimer.class);
		GeneratorAssignment assignment = injector.getInstance(GeneratorAssignment.class);

		System.out.println("== types");
		System.out.println(features(timed.createTimedInterface()));
		System.out.println(features(timerService.createVirtualTimerInterface()));
		ComplexType vt = virtualTimer.createVirtualTimer();
		System.out.println(features(vt) + " (implements " + vt.getSuperTypes().get(0).getType().getName() + ")");
		// Look-ups on the created types print names; on integer timeLeapOp gives null, which
		// string concatenation prints as "null".
		System.out.println("look-ups: " + timed.setTimerServiceOp(timed.timedType()).getName() + ", "
			+ virtualTimer.cycleTimeEventTaskPart(vt).getName() + ", " + virtualTimer.schedulePeriodicalTaskOp(vt).getName() + ", "
			+ virtualTimer.cycleLeapOp(vt).getName() + ", " + virtualTimer.timeLeapOp(vt).getName() + "; on integer: "
			+ virtualTimer.timeLeapOp(tb._integer()));
		System.out.println("timer part: " + virtualTimer.createVirtualTimerVar().getName() + " of "
			+ virtualTimer.virtualTimerVar().getType().getName());

		System.out.println("== code read back through GeneratorAssignment");
		// Reads back the code assigned to the setter and to the two variables.
		System.out.println(assignment.definitionCode(timerService.defineTimerServiceSetter()));
		System.out.println(assignment.declarationCode(timerService.timerServiceVariable()));
		System.out.println(assignment.declarationCode(timerService.timeEventsVariable(vt, 3)));

		System.out.println("== expression code");
		System.out.println(injector.getInstance(TypeSystemAccessExpressionCode.class)
			.code(expressionTree(tb, injector.getInstance(ExpressionBuilder.class))));

		System.out.println("== literals");
		Literals literals = injector.getInstance(Literals.class);
		// A named package holding both types, so their literals gain the "sensors::" prefix.
		Package sensors = new Package();
		sensors.setName("sensors");
		ComplexType probe = tb._complexType("Probe");
		EnumerationType color = new EnumerationType();
		color.setName("Color");
		Enumerator red = new Enumerator();
		red.setName("RED");
		color.getEnumerator().add(red);
		sensors.getMember().add(probe);
		sensors.getMember().add(color);
		// Nested lists become nested braces, e.g. the inner list becomes "{1.5,2}".
		System.out.println(literals.asLiteral(List.of("on", true, 3, List.of(1.5, 2))));
		System.out.println(literals.asLiteral(probe) + " " + literals.asLiteral(red) + " " + literals.asLiteral(null));

		System.out.println("== documentation");
		Documentation documentation = injector.getInstance(Documentation.class);
		documentation.documentation(probe, "A first text.");
		// The second text replaces the first, so hasDocumentation is true and only the second text
		// prints.
		documentation.documentation(probe, "The text that replaces it.");
		System.out.println(documentation.hasDocumentation(probe) + ": " + documentation.documentation(probe));

		System.out.println("== internally defined types");
		InternallyDefinedTypeAnnotation internal = injector.getInstance(InternallyDefinedTypeAnnotation.class);
		// Only Probe is marked, so Color reports false.
		internal._internallyDefinedType(probe);
		System.out.println("Probe: " + internal.isInternallyDefinedType(probe) + ", Color: " + internal.isInternallyDefinedType(color));
	}
}

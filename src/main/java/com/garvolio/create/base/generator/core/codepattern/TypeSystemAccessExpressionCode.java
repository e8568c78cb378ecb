/*
 * Turns expression-model nodes and type specifiers into target-language source text, using the
 * injected type-system access to map each model type to its target-language name. The two public
 * code methods are dispatchers: they test the runtime types of their arguments in a fixed order
 * and forward to the matching protected _code overload. Those overloads call code again on child
 * nodes, so rendering recurses down the tree. Input that matches no branch, including null, ends
 * in an IllegalArgumentException.
 */
package com.garvolio.create.base.generator.core.codepattern;

import com.google.inject.Inject;
import com.garvolio.create.base.generator.core.types.ICodegenTypeSystemAccess;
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
import com.yakindu.base.expressions.expressions.TypeCastExpression;
import com.yakindu.base.expressions.expressions.UnaryExpression;
import com.yakindu.base.expressions.expressions.VerbatimExpression;
import com.yakindu.base.expressions.expressions.WhileExpression;
import com.yakindu.base.types.Argument;
import com.yakindu.base.types.Declaration;
import com.yakindu.base.types.Expression;
import com.yakindu.base.types.Property;
import com.yakindu.base.types.TypeSpecifier;

import java.util.Arrays;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.XbaseGenerated;

public class TypeSystemAccessExpressionCode extends BaseExpressionCode {

	/**
	 * Maps model types to their target-language names; the cast, declaration and type-specifier
	 * overloads here depend on it, so it must be injected before any of them runs.
	 */
	@Inject
	@Extension
	protected ICodegenTypeSystemAccess _iCodegenTypeSystemAccess;

	/**
	 * Wraps both the cast and its operand in parentheses so the result stays one unit inside a
	 * larger expression: casting operand x to a type whose target name is N gives "((N) x)". The
	 * operand goes back through code, so a nested expression is rendered by its own overload.
	 */
	protected CharSequence _code(TypeCastExpression it) {
		StringConcatenation _builder = new StringConcatenation();
		_builder.append("((");
		String _targetLanguageName = _iCodegenTypeSystemAccess.getTargetLanguageName(it.getTypeSpecifier());
		_builder.append(_targetLanguageName);
		_builder.append(") ");
		CharSequence _code = code(it.getOperand());
		_builder.append(_code);
		_builder.append(")");
		return _builder;
	}

	/**
	 * Builds the text from the property, not from the expression node: target type name, a space,
	 * the property name, then " = " and the rendered initial value only when one is set. A
	 * property count with initial value 0 gives "<target type> count = 0"; with no initial value
	 * the text ends after the name.
	 */
	protected CharSequence _code(DeclarationExpression it, Property prop) {
		StringConcatenation _builder = new StringConcatenation();
		String _targetLanguageName = _iCodegenTypeSystemAccess.getTargetLanguageName(prop.getType());
		_builder.append(_targetLanguageName);
		_builder.append(" ");
		String _name = prop.getName();
		_builder.append(_name);
		final Expression initialValue = prop.getInitialValue();
		boolean _tripleNotEquals = (initialValue != null);
		if (_tripleNotEquals) {
			_builder.append(" = ");
			CharSequence _code = code(prop.getInitialValue());
			_builder.append(_code);
		}
		return _builder;
	}

	/**
	 * Emits the target-language name and, when the specifier has type arguments, appends them in
	 * angle brackets. Each argument is rendered through code, which sends it back to this
	 * overload, so nested generic arguments come out fully bracketed.
	 */
	protected CharSequence _code(TypeSpecifier it) {
		StringConcatenation _builder = new StringConcatenation();
		String _targetLanguageName = _iCodegenTypeSystemAccess.getTargetLanguageName(it);
		_builder.append(_targetLanguageName);
		boolean _isEmpty = it.getTypeArguments().isEmpty();
		boolean _not = (!_isEmpty);
		if (_not) {
			_builder.append("<");
			EList<TypeSpecifier> _typeArguments = it.getTypeArguments();
			boolean _hasElements = false;
			for (final TypeSpecifier t : _typeArguments) {
				{
					// The flag skips the separator before the first argument only, so arguments A
					// and B give "Name<A, B>" with each part mapped to its target-language name.
					if (!_hasElements) {
						_hasElements = true;
					} else {
						_builder.appendImmediate(", ", "");
					}
				}
				CharSequence _code = code(t);
				_builder.append(_code);
			}
			_builder.append(">");
			return _builder;
		} else {
			// With no type arguments the result is the bare target-language name, without
			// brackets.
			return _builder;
		}
	}

	/**
	 * Branch order chooses the overload: concrete node types are tested before the broader
	 * Literal, Argument and Expression types they may also match, so the most specific _code wins.
	 * A new node type must be placed above any broader type it matches, or the broader overload
	 * will take it.
	 */
	@Override
	@XbaseGenerated
	public CharSequence code(final EObject it) {
		if (it instanceof BinaryLiteral) {
			return _code((BinaryLiteral)it);
		} else if (it instanceof ElementReferenceExpression) {
			return _code((ElementReferenceExpression)it);
		} else if (it instanceof FeatureCall) {
			return _code((FeatureCall)it);
		} else if (it instanceof HexLiteral) {
			return _code((HexLiteral)it);
		} else if (it instanceof PostFixUnaryExpression) {
			return _code((PostFixUnaryExpression)it);
		} else if (it instanceof WhileExpression) {
			return _code((WhileExpression)it);
		} else if (it instanceof AssignmentExpression) {
			return _code((AssignmentExpression)it);
		} else if (it instanceof BinaryExpression) {
			return _code((BinaryExpression)it);
		} else if (it instanceof BlockExpression) {
			return _code((BlockExpression)it);
		} else if (it instanceof BoolLiteral) {
			return _code((BoolLiteral)it);
		} else if (it instanceof ConditionalExpression) {
			return _code((ConditionalExpression)it);
		} else if (it instanceof DeclarationExpression) {
			return _code((DeclarationExpression)it);
		} else if (it instanceof DoubleLiteral) {
			return _code((DoubleLiteral)it);
		} else if (it instanceof FloatLiteral) {
			return _code((FloatLiteral)it);
		} else if (it instanceof IfExpression) {
			return _code((IfExpression)it);
		} else if (it instanceof InitializationExpression) {
			return _code((InitializationExpression)it);
		} else if (it instanceof IntLiteral) {
			return _code((IntLiteral)it);
		} else if (it instanceof NullLiteral) {
			return _code((NullLiteral)it);
		} else if (it instanceof ParenthesizedExpression) {
			return _code((ParenthesizedExpression)it);
		} else if (it instanceof PrimitiveValueExpression) {
			return _code((PrimitiveValueExpression)it);
		} else if (it instanceof ReturnExpression) {
			return _code((ReturnExpression)it);
		} else if (it instanceof StringLiteral) {
			return _code((StringLiteral)it);
		} else if (it instanceof TimeEventSpec) {
			return _code((TimeEventSpec)it);
		} else if (it instanceof TryExpression) {
			return _code((TryExpression)it);
		} else if (it instanceof TypeCastExpression) {
			return _code((TypeCastExpression)it);
		} else if (it instanceof UnaryExpression) {
			return _code((UnaryExpression)it);
		} else if (it instanceof VerbatimExpression) {
			return _code((VerbatimExpression)it);
		} else if (it instanceof Literal) {
			return _code((Literal)it);
		} else if (it instanceof Argument) {
			return _code((Argument)it);
		} else if (it instanceof Expression) {
			return _code((Expression)it);
		} else if (it instanceof TypeSpecifier) {
			return _code((TypeSpecifier)it);
		} else {
			throw new IllegalArgumentException("Unhandled parameter types: " +
				Arrays.<Object>asList(it).toString());
		}
	}

	/**
	 * A Property is tested before a general Declaration, so the property overload, which adds the
	 * type name and initial value, is chosen whenever it applies. Any other non-null pair goes to
	 * the generic two-argument overload; a null in either position throws.
	 */
	@Override
	@XbaseGenerated
	public CharSequence code(final Expression it, final Object prop) {
		if (it instanceof DeclarationExpression
				&& prop instanceof Property) {
			return _code((DeclarationExpression)it, (Property)prop);
		} else if (it instanceof DeclarationExpression
				&& prop instanceof Declaration) {
			return _code((DeclarationExpression)it, (Declaration)prop);
		} else if (it != null
				&& prop != null) {
			return _code(it, prop);
		} else {
			throw new IllegalArgumentException("Unhandled parameter types: " +
				Arrays.<Object>asList(it, prop).toString());
		}
	}
}

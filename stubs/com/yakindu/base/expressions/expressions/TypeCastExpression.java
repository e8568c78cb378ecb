// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Expression;
import com.yakindu.base.types.TypeSpecifier;

public class TypeCastExpression extends Expression {
	private final Expression operand;
	private final TypeSpecifier typeSpecifier;

	public TypeCastExpression(Expression operand, TypeSpecifier typeSpecifier) {
		this.operand = operand;
		this.typeSpecifier = typeSpecifier;
	}

	public Expression getOperand() { return operand; }
	public TypeSpecifier getTypeSpecifier() { return typeSpecifier; }
}

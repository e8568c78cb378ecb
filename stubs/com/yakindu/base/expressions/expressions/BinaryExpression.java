// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Expression;

public class BinaryExpression extends Expression {
	private final Expression leftOperand;
	private final String operator;
	private final Expression rightOperand;

	public BinaryExpression(Expression leftOperand, String operator, Expression rightOperand) {
		this.leftOperand = leftOperand;
		this.operator = operator;
		this.rightOperand = rightOperand;
	}

	public Expression getLeftOperand() { return leftOperand; }
	public String getOperator() { return operator; }
	public Expression getRightOperand() { return rightOperand; }
}

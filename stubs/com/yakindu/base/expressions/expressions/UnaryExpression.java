// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Expression;

public class UnaryExpression extends Expression {
	private final String operator;
	private final Expression operand;

	public UnaryExpression(String operator, Expression operand) {
		this.operator = operator;
		this.operand = operand;
	}

	public String getOperator() { return operator; }
	public Expression getOperand() { return operand; }
}

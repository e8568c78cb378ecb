// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Expression;

public class IfExpression extends Expression {
	private final Expression condition;
	private final Expression thenExpression;
	private final Expression elseExpression;

	public IfExpression(Expression condition, Expression thenExpression, Expression elseExpression) {
		this.condition = condition;
		this.thenExpression = thenExpression;
		this.elseExpression = elseExpression;
	}

	public Expression getCondition() { return condition; }
	public Expression getThenExpression() { return thenExpression; }
	public Expression getElseExpression() { return elseExpression; }
}

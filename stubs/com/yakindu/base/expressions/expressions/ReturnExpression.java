// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Expression;

public class ReturnExpression extends Expression {
	private final Expression expression;

	public ReturnExpression(Expression expression) {
		this.expression = expression;
	}

	public Expression getExpression() { return expression; }
}

// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Expression;

public class TryExpression extends Expression {
	private final Expression tryExpression;
	private final Expression finallyExpression;

	public TryExpression(Expression tryExpression, Expression finallyExpression) {
		this.tryExpression = tryExpression;
		this.finallyExpression = finallyExpression;
	}

	public Expression getTryExpression() { return tryExpression; }
	public Expression getFinallyExpression() { return finallyExpression; }
}

// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Expression;

public class ConditionalExpression extends Expression {
	private final Expression condition;
	private final Expression trueCase;
	private final Expression falseCase;

	public ConditionalExpression(Expression condition, Expression trueCase, Expression falseCase) {
		this.condition = condition;
		this.trueCase = trueCase;
		this.falseCase = falseCase;
	}

	public Expression getCondition() { return condition; }
	public Expression getTrueCase() { return trueCase; }
	public Expression getFalseCase() { return falseCase; }
}

// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Expression;

public class WhileExpression extends Expression {
	private final Expression condition;
	private final Expression body;

	public WhileExpression(Expression condition, Expression body) {
		this.condition = condition;
		this.body = body;
	}

	public Expression getCondition() { return condition; }
	public Expression getBody() { return body; }
}

// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Expression;

public class PrimitiveValueExpression extends Expression {
	private final Literal value;

	public PrimitiveValueExpression(Literal value) {
		this.value = value;
	}

	public Literal getValue() { return value; }
}

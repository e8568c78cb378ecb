// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Expression;

public class TimeEventSpec extends Expression {
	private final Expression value;

	public TimeEventSpec(Expression value) {
		this.value = value;
	}

	public Expression getValue() { return value; }
}

// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

public class BoolLiteral extends Literal {
	private final boolean value;

	public BoolLiteral(boolean value) {
		this.value = value;
	}

	public boolean isValue() { return value; }
}

// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

public class IntLiteral extends Literal {
	private final int value;

	public IntLiteral(int value) {
		this.value = value;
	}

	public int getValue() { return value; }
}

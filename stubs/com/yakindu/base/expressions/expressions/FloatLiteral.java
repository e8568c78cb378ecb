// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

public class FloatLiteral extends Literal {
	private final float value;

	public FloatLiteral(float value) {
		this.value = value;
	}

	public float getValue() { return value; }
}

// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

public class DoubleLiteral extends Literal {
	private final double value;

	public DoubleLiteral(double value) {
		this.value = value;
	}

	public double getValue() { return value; }
}

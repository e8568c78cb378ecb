// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

public class StringLiteral extends Literal {
	private final String value;

	public StringLiteral(String value) {
		this.value = value;
	}

	public String getValue() { return value; }
}

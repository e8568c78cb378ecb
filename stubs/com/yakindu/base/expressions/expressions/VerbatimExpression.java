// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Expression;

public class VerbatimExpression extends Expression {
	private final String code;

	public VerbatimExpression(String code) {
		this.code = code;
	}

	public String getCode() { return code; }
}

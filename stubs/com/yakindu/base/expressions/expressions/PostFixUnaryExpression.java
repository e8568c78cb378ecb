// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Expression;

public class PostFixUnaryExpression extends UnaryExpression {
	public PostFixUnaryExpression(Expression operand, String operator) { super(operator, operand); }
}

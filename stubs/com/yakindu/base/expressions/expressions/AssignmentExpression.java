// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Expression;

public class AssignmentExpression extends BinaryExpression {
	public AssignmentExpression(Expression varRef, String operator, Expression expression) {
		super(varRef, operator, expression);
	}
}

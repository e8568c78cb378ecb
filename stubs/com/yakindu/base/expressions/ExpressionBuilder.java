// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions;

import com.yakindu.base.expressions.expressions.AssignmentExpression;
import com.yakindu.base.expressions.expressions.BlockExpression;
import com.yakindu.base.expressions.expressions.ElementReferenceExpression;
import com.yakindu.base.expressions.expressions.IntLiteral;
import com.yakindu.base.expressions.expressions.PrimitiveValueExpression;
import com.yakindu.base.expressions.expressions.StringLiteral;
import com.yakindu.base.types.Declaration;
import com.yakindu.base.types.Expression;

public class ExpressionBuilder {
	public PrimitiveValueExpression _string(String value) { return new PrimitiveValueExpression(new StringLiteral(value)); }
	public PrimitiveValueExpression _value(int value) { return new PrimitiveValueExpression(new IntLiteral(value)); }
	public ElementReferenceExpression _ref(Declaration reference) { return new ElementReferenceExpression(reference); }
	public AssignmentExpression _assignment(Expression varRef, Expression expression) { return new AssignmentExpression(varRef, "=", expression); }
	public BlockExpression _block(Expression... expressions) { return new BlockExpression(expressions); }
}

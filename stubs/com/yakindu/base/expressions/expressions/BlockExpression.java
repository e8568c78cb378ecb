// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Expression;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;

public class BlockExpression extends Expression {
	private final EList<Expression> expressions;

	public BlockExpression(Expression... expressions) { this.expressions = ECollections.asEList(expressions); }

	public EList<Expression> getExpressions() { return expressions; }
}

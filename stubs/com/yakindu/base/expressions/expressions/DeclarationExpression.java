// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Declaration;
import com.yakindu.base.types.Expression;

public class DeclarationExpression extends Expression {
	private final Declaration declaration;

	public DeclarationExpression(Declaration declaration) {
		this.declaration = declaration;
	}

	public Declaration getDeclaration() { return declaration; }
}

// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Argument;
import com.yakindu.base.types.Declaration;
import com.yakindu.base.types.Expression;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;

public class ElementReferenceExpression extends Expression {
	private final Declaration reference;
	private final EList<Argument> arguments;

	/**
	 * This stub's argument list is a plain list that leaves each Argument's eContainer() unset,
	 * unlike the generated EMF model, whose containment lists set it.
	 */
	public ElementReferenceExpression(Declaration reference, Argument... arguments) {
		this.reference = reference;
		this.arguments = ECollections.asEList(arguments);
	}

	public Declaration getReference() { return reference; }
	public EList<Argument> getArguments() { return arguments; }
}

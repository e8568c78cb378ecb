// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import com.yakindu.base.types.Argument;
import com.yakindu.base.types.Declaration;
import com.yakindu.base.types.Expression;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;

public class FeatureCall extends Expression {
	private final Expression owner;
	private final Declaration feature;
	private final EList<Argument> arguments;

	/**
	 * As in ElementReferenceExpression, this stub's argument list leaves each Argument's
	 * eContainer() unset, unlike the generated EMF containment list.
	 */
	public FeatureCall(Expression owner, Declaration feature, Argument... arguments) {
		this.owner = owner;
		this.feature = feature;
		this.arguments = ECollections.asEList(arguments);
	}

	public Expression getOwner() { return owner; }
	public Declaration getFeature() { return feature; }
	public EList<Argument> getArguments() { return arguments; }
}

// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types;

import org.eclipse.emf.common.util.EList;

public class Operation extends Declaration {
	private final EList<Parameter> parameters = contents(this);
	private Expression implementation;

	public EList<Parameter> getParameters() { return parameters; }
	public Expression getImplementation() { return implementation; }
	public void setImplementation(Expression implementation) { this.implementation = implementation; }
}

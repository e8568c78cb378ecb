// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class Argument extends MinimalEObjectImpl.Container {
	private final Expression value;

	public Argument(Expression value) { this.value = value; }

	public Expression getValue() { return value; }
}

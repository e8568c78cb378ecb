// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class TypeSpecifier extends MinimalEObjectImpl.Container {
	private Type type;
	private final EList<TypeSpecifier> typeArguments = new BasicEList<>();

	public Type getType() { return type; }
	public void setType(Type type) { this.type = type; }
	public EList<TypeSpecifier> getTypeArguments() { return typeArguments; }
}

// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class ComplexType extends Type {
	private final EList<Declaration> features = contents(this);
	private final EList<TypeSpecifier> superTypes = new BasicEList<>();

	public EList<Declaration> getFeatures() { return features; }
	public EList<TypeSpecifier> getSuperTypes() { return superTypes; }
}

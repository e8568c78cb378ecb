// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class Annotation extends MinimalEObjectImpl.Container {
	private final AnnotationType type;
	private final EList<Argument> arguments = new BasicEList<>();

	public Annotation(AnnotationType type) { this.type = type; }

	public AnnotationType getType() { return type; }
	public EList<Argument> getArguments() { return arguments; }
}

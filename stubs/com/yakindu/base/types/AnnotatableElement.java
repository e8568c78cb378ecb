// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class AnnotatableElement extends MinimalEObjectImpl.Container {
	private final EList<Annotation> annotations = contents(this);

	public EList<Annotation> getAnnotations() { return annotations; }

	public Annotation getAnnotationOfType(String typeName) {
		for (Annotation a : annotations) {
			if (typeName.equals(a.getType().getName())) return a;
		}
		return null;
	}

	/** A list whose elements report owner as their eContainer(). */
	protected static <T extends EObject> EList<T> contents(EObject owner) {
		return new BasicEList<T>() {
			@Override
			protected void didAdd(int index, T element) {
				((InternalEObject) element).eBasicSetContainer((InternalEObject) owner, -1, null);
			}
		};
	}
}

// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types.annotations;

import com.yakindu.base.types.AnnotatableElement;

import org.eclipse.emf.ecore.EObject;

public class NamespaceAnnotations {
	public static final String NO_NAMESPACE = "NoNamespace";

	public boolean isNoNamespace(EObject it) {
		return it instanceof AnnotatableElement && ((AnnotatableElement) it).getAnnotationOfType(NO_NAMESPACE) != null;
	}
}

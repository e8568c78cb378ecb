// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public abstract class Expression extends MinimalEObjectImpl.Container {
}

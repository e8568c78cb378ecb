// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public abstract class Literal extends MinimalEObjectImpl.Container {
}

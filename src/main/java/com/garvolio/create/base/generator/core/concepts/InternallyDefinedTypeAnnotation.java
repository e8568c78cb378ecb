/*
 * Marks model elements as internally defined by attaching a marker annotation with no arguments,
 * and tests for that marker by its type name. As a Guice singleton, one instance serves the whole
 * injector.
 */
package com.garvolio.create.base.generator.core.concepts;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.yakindu.base.types.AnnotatableElement;
import com.yakindu.base.types.Annotation;
import com.yakindu.base.types.TypeBuilder;

import org.eclipse.xtext.xbase.lib.Extension;

@Singleton
public class InternallyDefinedTypeAnnotation {
  
  @Inject
  @Extension
  protected TypeBuilder _typeBuilder;
  
  public static String __INTERNALLY_DEFINED_TYPE__ = "__internal_statemachine_variable__";
  
  public boolean isInternallyDefinedType(final AnnotatableElement it) {
    boolean _xifexpression = false;
    Annotation _annotationOfType = it.getAnnotationOfType(InternallyDefinedTypeAnnotation.__INTERNALLY_DEFINED_TYPE__);
    boolean _tripleNotEquals = (_annotationOfType != null);
    if (_tripleNotEquals) {
      _xifexpression = true;
    } else {
      _xifexpression = false;
    }
    return _xifexpression;
  }
  
  /**
   * Annotates the element and casts the builder's result back to T, so the caller gets the
   * argument's own static type back.
   */
  public <T extends AnnotatableElement> T _internallyDefinedType(final T e) {
    return ((T) this._typeBuilder._annotate(e, InternallyDefinedTypeAnnotation.__INTERNALLY_DEFINED_TYPE__));
  }
}

package com.garvolio.create.base.generator.core;

import com.google.common.collect.Iterables;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Assigns to a model element the generators of its definition and of its declaration code. The
 * assignment is kept on the element itself, as an adapter, so that every instance reads it back.
 */
public class GeneratorAssignment {
  protected static class Assignment extends AdapterImpl {
    protected Functions.Function0<? extends CharSequence> definition;
    
    protected Functions.Function0<? extends CharSequence> declaration;
  }
  
  public void generateDefinitionWith(final EObject it, final Functions.Function0<? extends CharSequence> generator) {
    this.assignment(it).definition = generator;
  }
  
  public void generateDeclarationWith(final EObject it, final Functions.Function0<? extends CharSequence> generator) {
    this.assignment(it).declaration = generator;
  }
  
  /**
   * The definition code of the element, or <code>null</code> if no generator is assigned to it.
   */
  public CharSequence definitionCode(final EObject it) {
    return this.generate(this.assignment(it).definition);
  }
  
  /**
   * The declaration code of the element, or <code>null</code> if no generator is assigned to it.
   */
  public CharSequence declarationCode(final EObject it) {
    return this.generate(this.assignment(it).declaration);
  }
  
  protected CharSequence generate(final Functions.Function0<? extends CharSequence> generator) {
    CharSequence _apply = null;
    if (generator != null) {
      _apply = generator.apply();
    }
    return _apply;
  }
  
  protected Assignment assignment(final EObject it) {
    Assignment _head = IterableExtensions.<Assignment>head(Iterables.<Assignment>filter(it.eAdapters(), Assignment.class));
    if ((_head == null)) {
      _head = new Assignment();
      it.eAdapters().add(_head);
    }
    return _head;
  }
}

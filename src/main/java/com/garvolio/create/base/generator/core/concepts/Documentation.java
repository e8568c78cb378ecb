/*
 * Stores free-text documentation on model elements as an annotation whose type name is
 * "__documentation__" and whose first argument holds the text as a string literal. Reading walks
 * from annotation to first argument to value, checking for null at each step, and yields null as
 * soon as a link is missing. Writing replaces an existing documentation annotation with a new one
 * built through the type and expression builders.
 */
package com.garvolio.create.base.generator.core.concepts;

import com.google.inject.Inject;
import com.yakindu.base.expressions.ExpressionBuilder;
import com.yakindu.base.expressions.expressions.Literal;
import com.yakindu.base.expressions.expressions.PrimitiveValueExpression;
import com.yakindu.base.expressions.expressions.StringLiteral;
import com.yakindu.base.types.AnnotatableElement;
import com.yakindu.base.types.Annotation;
import com.yakindu.base.types.Argument;
import com.yakindu.base.types.Expression;
import com.yakindu.base.types.TypeBuilder;

import java.util.Objects;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

public class Documentation {
  
  @Inject
  @Extension
  protected TypeBuilder _typeBuilder;
  
  @Inject
  @Extension
  protected ExpressionBuilder _expressionBuilder;
  
  public static String DOCUMENTATION_ANNOTATION = "__documentation__";
  
  public static String DOCUMENTATION_ARGUMENT = "text";
  
  /**
   * Looks the annotation up by type name through the element itself; true as soon as one exists,
   * whether or not it carries any text.
   */
  public boolean hasDocumentation(final AnnotatableElement it) {
    Annotation _annotationOfType = it.getAnnotationOfType(Documentation.DOCUMENTATION_ANNOTATION);
    return (_annotationOfType != null);
  }
  
  /**
   * If this element is annotated with a @documentation annotation, it's first argument is returned,
   * otherwise <code>null</code>
   * 
   * @return first argument of @documentation annotation
   */
  public String documentation(final AnnotatableElement it) {
    final Annotation documentationAnnotation = this.documentationAnnotation(it);
    EList<Argument> _arguments = null;
    if (documentationAnnotation!=null) {
      _arguments=documentationAnnotation.getArguments();
    }
    Argument _head = null;
    if (_arguments!=null) {
      _head=IterableExtensions.<Argument>head(_arguments);
    }
    Expression _value = null;
    if (_head!=null) {
      _value=_head.getValue();
    }
    final Expression currentDoc = _value;
    // Text is returned only when the first argument is a primitive value wrapping a string
    // literal; a number, any other expression or a missing argument all give null.
    if ((((!Objects.equals((currentDoc), null)) && (currentDoc instanceof PrimitiveValueExpression)) && 
      (((PrimitiveValueExpression) currentDoc).getValue() instanceof StringLiteral))) {
      Literal _value_1 = ((PrimitiveValueExpression) currentDoc).getValue();
      return ((StringLiteral) _value_1).getValue();
    }
    return null;
  }
  
  /**
   * Matches on the annotation type's name and returns the first match, or null when the element
   * has none.
   */
  protected Annotation documentationAnnotation(final AnnotatableElement it) {
    EList<Annotation> _annotations = it.getAnnotations();
    final Function1<Annotation, Boolean> _function = (Annotation a) -> {
      String _name = a.getType().getName();
      return Objects.equals(_name, Documentation.DOCUMENTATION_ANNOTATION);
    };
    return IterableExtensions.<Annotation>head(IterableExtensions.<Annotation>filter(_annotations, _function));
  }
  
  /**
   * Removes the first existing documentation annotation before adding the new one, so repeated
   * calls replace the text instead of stacking annotations; when none exists, removal is skipped.
   * The return value is whatever the builder's annotate call returns.
   */
  public AnnotatableElement documentation(final AnnotatableElement it, final String text) {
    AnnotatableElement _xblockexpression = null;
    {
      final Annotation documentationAnnotation = this.documentationAnnotation(it);
      boolean _tripleNotEquals = (documentationAnnotation != null);
      if (_tripleNotEquals) {
        it.getAnnotations().remove(this.documentationAnnotation(it));
      }
      _xblockexpression = this._typeBuilder._annotate(it, this._typeBuilder._annotationType(Documentation.DOCUMENTATION_ANNOTATION), 
        this._expressionBuilder._string(text));
    }
    return _xblockexpression;
  }
}

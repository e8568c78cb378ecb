// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types;

public class TypeBuilder {
	public Operation _op(String name, Type returnType) { return declare(new Operation(), name, returnType); }

	public Parameter _param(Operation op, String name, Type type) {
		Parameter param = declare(new Parameter(), name, type);
		op.getParameters().add(param);
		return param;
	}

	public Type _void() { return primitive("void"); }
	public Type _integer() { return primitive("integer"); }
	public Type _boolean() { return primitive("boolean"); }

	public Part _part(String name, Type type) { return declare(new Part(), name, type); }
	public Property _variable(String name, Type type) { return declare(new Property(), name, type); }

	public Property _variable(String name, TypeSpecifier typeSpecifier) {
		Property property = declare(new Property(), name, null);
		property.setTypeSpecifier(typeSpecifier);
		return property;
	}

	public ComplexType _complexType(String name) { return declare(new ComplexType(), name, null); }
	public AnnotationType _annotationType(String name) { return declare(new AnnotationType(), name, null); }
	public void _public(Declaration it) { it.setVisibility("public"); }
	public void _private(Declaration it) { it.setVisibility("private"); }

	public AnnotatableElement _annotate(AnnotatableElement it, String typeName) {
		return _annotate(it, _annotationType(typeName));
	}

	public AnnotatableElement _annotate(AnnotatableElement it, AnnotationType type, Expression... arguments) {
		Annotation annotation = new Annotation(type);
		for (Expression argument : arguments) {
			annotation.getArguments().add(new Argument(argument));
		}
		it.getAnnotations().add(annotation);
		return it;
	}

	private Type primitive(String name) { return declare(new Type(), name, null); }

	private <T extends Declaration> T declare(T it, String name, Type type) {
		it.setName(name);
		if (type != null) it.setType(type);
		return it;
	}
}

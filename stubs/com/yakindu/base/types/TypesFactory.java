// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types;

public class TypesFactory {
	public static final TypesFactory eINSTANCE = new TypesFactory();

	public ComplexType createComplexType() { return new ComplexType(); }
	public TypeSpecifier createTypeSpecifier() { return new TypeSpecifier(); }
	public ArrayTypeSpecifier createArrayTypeSpecifier() { return new ArrayTypeSpecifier(); }
	public Parameter createParameter() { return new Parameter(); }
}

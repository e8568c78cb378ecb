// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types;

public class Declaration extends AnnotatableElement {
	private String name;
	private String visibility;
	private boolean isStatic;
	private TypeSpecifier typeSpecifier;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getVisibility() { return visibility; }
	public void setVisibility(String visibility) { this.visibility = visibility; }
	public boolean isStatic() { return isStatic; }
	public void setStatic(boolean isStatic) { this.isStatic = isStatic; }
	public TypeSpecifier getTypeSpecifier() { return typeSpecifier; }
	public void setTypeSpecifier(TypeSpecifier typeSpecifier) { this.typeSpecifier = typeSpecifier; }

	public Type getType() { return typeSpecifier == null ? null : typeSpecifier.getType(); }

	public void setType(Type type) {
		typeSpecifier = new TypeSpecifier();
		typeSpecifier.setType(type);
	}
}

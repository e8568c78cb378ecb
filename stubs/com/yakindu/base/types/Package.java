// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types;

import org.eclipse.emf.common.util.EList;

public class Package extends AnnotatableElement {
	private String name;
	private final EList<AnnotatableElement> member = contents(this);

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public EList<AnnotatableElement> getMember() { return member; }
}

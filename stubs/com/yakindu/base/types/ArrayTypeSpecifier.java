// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types;

public class ArrayTypeSpecifier extends TypeSpecifier {
	private int size;

	public int getSize() { return size; }
	public void setSize(int size) { this.size = size; }
}

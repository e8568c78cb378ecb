// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types;

public class Property extends Declaration {
	private boolean isConst;
	private Expression initialValue;

	public boolean isConst() { return isConst; }
	public void setConst(boolean isConst) { this.isConst = isConst; }
	public Expression getInitialValue() { return initialValue; }
	public void setInitialValue(Expression initialValue) { this.initialValue = initialValue; }
}

// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types;

import org.eclipse.emf.common.util.EList;

public class EnumerationType extends Type {
	private final EList<Enumerator> enumerator = contents(this);

	public EList<Enumerator> getEnumerator() { return enumerator; }
}

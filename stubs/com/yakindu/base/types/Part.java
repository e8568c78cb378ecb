// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.types;

public class Part extends Declaration {
}

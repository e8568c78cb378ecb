// Stand-in for the outside model class of this name, which can't be had here.
package com.yakindu.base.expressions.expressions;

public class NullLiteral extends Literal {
}

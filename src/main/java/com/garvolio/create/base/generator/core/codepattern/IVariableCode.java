package com.garvolio.create.base.generator.core.codepattern;

import com.yakindu.base.types.Property;

/**
 * Implemented and bound by the language generator: the target code that declares a variable.
 */
public interface IVariableCode {

	CharSequence variableDeclarationCode(Property it);
}

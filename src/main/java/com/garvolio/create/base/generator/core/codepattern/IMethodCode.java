package com.garvolio.create.base.generator.core.codepattern;

import com.yakindu.base.types.Operation;

/**
 * Implemented and bound by the language generator: the target code that defines a method.
 */
public interface IMethodCode {

	CharSequence methodDefinitionCode(Operation it);
}

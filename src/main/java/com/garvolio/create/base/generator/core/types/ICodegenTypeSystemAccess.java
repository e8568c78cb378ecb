/*
 * Declares how a model type or type specifier is turned into the type name of the language
 * currently being generated.
 */
package com.garvolio.create.base.generator.core.types;

import com.yakindu.base.types.Type;
import com.yakindu.base.types.TypeSpecifier;

public interface ICodegenTypeSystemAccess {

	/**
	 * transforms the given {@link Type} into a name of the target language in which we are currently executing
	 */
	String getTargetLanguageName(Type type);

	/**
	 * transforms the given {@link TypeSpecifier} into a name of the target language in which we are currently executing
	 */
	String getTargetLanguageName(TypeSpecifier specifier);
}

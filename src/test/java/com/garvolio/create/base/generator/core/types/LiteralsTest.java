/*
 * Checks Literals.asLiteral and namespacePath as bound by the example's C-like module: values
 * become comma-joined literals with braces for lists and "NULL" for null or unknown objects, named
 * elements are qualified with "::" by the names of their containing packages, and a NO_NAMESPACE
 * annotation cuts that path. It also shows a list holding null throwing and a subclass replacing
 * the boolean literals.
 */
package com.garvolio.create.base.generator.core.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.garvolio.create.base.generator.core.example.Example;
import com.google.inject.Guice;
import com.yakindu.base.types.ComplexType;
import com.yakindu.base.types.EnumerationType;
import com.yakindu.base.types.Enumerator;
import com.yakindu.base.types.Package;
import com.yakindu.base.types.Property;
import com.yakindu.base.types.TypeBuilder;
import com.yakindu.base.types.TypesFactory;
import com.yakindu.base.types.TypeSpecifier;
import com.yakindu.base.types.annotations.NamespaceAnnotations;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class LiteralsTest {
	final Literals literals = Guice.createInjector(new Example.CLikeModule()).getInstance(Literals.class);
	final TypeBuilder tb = new TypeBuilder();

	Package pkg(String name, Package container) {
		Package p = new Package();
		p.setName(name);
		// Adds the new package to its container when one is given, so nested calls build a path.
		if (container != null) container.getMember().add(p);
		return p;
	}

	@Test
	void rendersEachKindOfValue() {
		Package p = pkg("p", null);
		ComplexType t = tb._complexType("T");
		Property x = tb._variable("x", tb._integer());
		t.getFeatures().add(x);
		EnumerationType color = new EnumerationType();
		color.setName("Color");
		Enumerator red = new Enumerator();
		red.setName("RED");
		color.getEnumerator().add(red);
		p.getMember().add(t);
		p.getMember().add(color);
		TypeSpecifier ts = TypesFactory.eINSTANCE.createTypeSpecifier();
		ts.setType(t);
		// Commas with no spaces, "NULL" for a plain Object, and braces for each nested list:
		// List.of(1, List.of(2)) gives "{1,{2}}".
		assertEquals("\"on\",true,3,2.5,NULL,{1,{2}}", literals.asLiteral(List.of("on", true, 3, 2.5, new Object(), List.of(1, List.of(2)))));
		assertEquals("NULL", literals.asLiteral(null));
		// A type, a specifier of it and a feature are qualified the same way; the enumerator adds
		// "." and its name, and the package renders as its own name.
		assertEquals("p::T p::T p::T::x p::Color.RED p", String.join(" ", literals.asLiteral(t), literals.asLiteral(ts),
			literals.asLiteral(x), literals.asLiteral(red), literals.asLiteral(p)));
	}

	@Test
	void namespacePathStopsAtNoNamespaceContainerAndSkipsUnnamedPackage() {
		Package inner = pkg("b", pkg("a", null));
		ComplexType t = tb._complexType("T");
		inner.getMember().add(t);
		assertEquals("a::b::", literals.namespacePath(t));
		// Marking outer package a drops its segment, leaving "b::"; marking b as well leaves the
		// bare "T".
		tb._annotate((Package) inner.eContainer(), NamespaceAnnotations.NO_NAMESPACE);
		assertEquals("b::", literals.namespacePath(t));
		tb._annotate(inner, NamespaceAnnotations.NO_NAMESPACE);
		assertEquals("T", literals.asLiteral(t));
		ComplexType u = tb._complexType("U");
		// With an empty-named package inside a, the expected literal is "U" with no segment from
		// either package.
		pkg("", pkg("a", null)).getMember().add(u);
		assertEquals("U", literals.asLiteral(u));
	}

	@Test
	void nullListElementThrows() {
		// A null element, even at the end after valid ones, makes asLiteral throw
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> literals.asLiteral(Arrays.asList(1, List.of(2, "x"), null)));
	}

	@Test
	void booleansGoThroughOverriddenLiterals() {
		// Overriding TRUE_LITERAL and FALSE_LITERAL changes the rendered booleans, so true and
		// false give "1,0".
		Literals numeric = new Example.CLikeLiterals() {
			public String TRUE_LITERAL() { return "1"; }
			public String FALSE_LITERAL() { return "0"; }
		};
		assertEquals("1,0", numeric.asLiteral(List.of(true, false)));
	}
}

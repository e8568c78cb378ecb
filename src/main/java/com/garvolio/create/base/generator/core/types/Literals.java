/*
 * Renders model values as source-text literals for a target language. The public asLiteral entry
 * point picks a rendering by the runtime type of its argument, and named model elements are
 * prefixed by namespacePath, which walks up the containment tree through asLiteral again. Lists
 * render their elements comma-separated, wrapping nested lists in braces. Subclasses supply the
 * null literal and both separators, so one rendering scheme serves any target syntax.
 */
package com.garvolio.create.base.generator.core.types;

import com.google.inject.Inject;
import com.yakindu.base.types.Declaration;
import com.yakindu.base.types.Enumerator;
import com.yakindu.base.types.Package;
import com.yakindu.base.types.Type;
import com.yakindu.base.types.TypeSpecifier;
import com.yakindu.base.types.annotations.NamespaceAnnotations;

import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.StringExtensions;
import org.eclipse.xtext.xbase.lib.XbaseGenerated;

public abstract class Literals {
    @Inject @Extension protected NamespaceAnnotations _namespaceAnnotations;
    public static final String TRUE_LITERAL_NAME = "true";
    public static final String FALSE_LITERAL_NAME = "false";
    /**
     * Subclasses give the target language's null literal, enumerator separator and namespace
     * separator; every literal built below draws on these three.
     */
    public abstract String NULL_LITERAL();
    /**
     * Booleans are rendered through these methods, not the constants, so a subclass can respell
     * true and false by overriding them.
     */
    public String TRUE_LITERAL() {
        return TRUE_LITERAL_NAME;
    }
    public String FALSE_LITERAL() {
        return FALSE_LITERAL_NAME;
    }
    public abstract String ENUM_SEPARATOR();
    public abstract String NAMESPACE_SEPARATOR();
    /**
     * Fallback for values no other branch matches, and for null: both render as the target's null
     * literal.
     */
    protected String _asLiteral(final Object e) {
        return this.NULL_LITERAL();
    }
    protected String _asLiteral(final Void e) {
        return this.NULL_LITERAL();
    }
    /**
     * Wraps the text in double quotes, e.g. hello becomes "hello".
     */
    protected String _asLiteral(final String it) {
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("\"");
        _builder.append(it);
        _builder.append("\"");
        return _builder.toString();
    }
    protected String _asLiteral(final Boolean it) {
        String _xifexpression = null;
        if ((it).booleanValue()) {
            _xifexpression = this.TRUE_LITERAL();
        }
        else {
            _xifexpression = this.FALSE_LITERAL();
        }
        return _xifexpression;
    }
    protected String _asLiteral(final Number it) {
        return it.toString();
    }
    /**
     * A specifier renders exactly as the type it refers to.
     */
    protected String _asLiteral(final TypeSpecifier it) {
        return this.asLiteral(it.getType());
    }
    /**
     * Type, Package and Declaration all render as their container's namespace path followed by
     * their own name.
     */
    protected String _asLiteral(final Type it) {
        StringConcatenation _builder = new StringConcatenation();
        String _namespacePath = this.namespacePath(it);
        _builder.append(_namespacePath);
        String _name = it.getName();
        _builder.append(_name);
        return _builder.toString();
    }
    protected String _asLiteral(final Package it) {
        StringConcatenation _builder = new StringConcatenation();
        String _namespacePath = this.namespacePath(it);
        _builder.append(_namespacePath);
        String _name = it.getName();
        _builder.append(_name);
        return _builder.toString();
    }
    protected String _asLiteral(final Declaration it) {
        StringConcatenation _builder = new StringConcatenation();
        String _namespacePath = this.namespacePath(it);
        _builder.append(_namespacePath);
        String _name = it.getName();
        _builder.append(_name);
        return _builder.toString();
    }
    /**
     * Built from the owning enumeration's literal, so it carries the full namespace; e.g. with
     * "::" and "." as separators, enumerator RED of Color in package p gives p::Color.RED.
     */
    protected String _asLiteral(final Enumerator e) {
        StringConcatenation _builder = new StringConcatenation();
        String _asLiteral = this.asLiteral(e.getOwningEnumeration());
        _builder.append(_asLiteral);
        String _eNUM_SEPARATOR = this.ENUM_SEPARATOR();
        _builder.append(_eNUM_SEPARATOR);
        String _name = e.getName();
        _builder.append(_name);
        return _builder.toString();
    }
    /**
     * Puts a comma before every element but the first; an empty list yields an empty string. A
     * null element throws, since asListLiteral rejects null.
     */
    protected String _asLiteral(final List<Object> list) {
        StringConcatenation _builder = new StringConcatenation();
        boolean _hasElements = false;
        for(final Object t : list) {
            if (!_hasElements) {
                _hasElements = true;
            } else {
                _builder.appendImmediate(",", "");
            }
            CharSequence _asListLiteral = this.asListLiteral(t);
            _builder.append(_asListLiteral);
        }
        return _builder.toString();
    }
    protected CharSequence _asListLiteral(final Object it) {
        StringConcatenation _builder = new StringConcatenation();
        String _asLiteral = this.asLiteral(it);
        _builder.append(_asLiteral);
        return _builder;
    }
    /**
     * Only nested lists get braces, so [1, [2, 3]] renders as 1,{2,3}.
     */
    protected CharSequence _asListLiteral(final List<Object> it) {
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("{");
        String _asLiteral = this.asLiteral(it);
        _builder.append(_asLiteral);
        _builder.append("}");
        return _builder;
    }
    /**
     * Recurses upward: the container's own literal already holds its path, so each ancestor adds
     * one level. Top-level objects get an empty prefix.
     */
    public String namespacePath(final EObject it) {
        StringConcatenation _builder = new StringConcatenation();
        // The path stops at a container marked as no-namespace, and an unnamed package adds
        // nothing, so no stray separator appears.
        if (((it.eContainer() != null) && (!this._namespaceAnnotations.isNoNamespace(it.eContainer())))) {
            boolean _hasName = this.hasName(it.eContainer());
            if (_hasName) {
                String _asLiteral = this.asLiteral(it.eContainer());
                _builder.append(_asLiteral);
                String _nAMESPACE_SEPARATOR = this.NAMESPACE_SEPARATOR();
                _builder.append(_nAMESPACE_SEPARATOR);
            }
        }
        return _builder.toString();
    }
    protected boolean _hasName(final EObject obj) {
        return true;
    }
    /**
     * Other containers always count as named; only packages are checked, so an empty package name
     * adds no prefix.
     */
    protected boolean _hasName(final Package pkg) {
        boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(pkg.getName());
        return (!_isNullOrEmpty);
    }
    @XbaseGenerated
    public String asLiteral(final Object e) {
        if (e instanceof Enumerator) {
            return _asLiteral((Enumerator)e);
        } else if (e instanceof Package) {
            return _asLiteral((Package)e);
        } else if (e instanceof Type) {
            return _asLiteral((Type)e);
        } else if (e instanceof Declaration) {
            return _asLiteral((Declaration)e);
        } else if (e instanceof List) {
            return _asLiteral((List<Object>)e);
        } else if (e instanceof TypeSpecifier) {
            return _asLiteral((TypeSpecifier)e);
        } else if (e instanceof Boolean) {
            return _asLiteral((Boolean)e);
        } else if (e instanceof Number) {
            return _asLiteral((Number)e);
        } else if (e instanceof String) {
            return _asLiteral((String)e);
        } else if (e == null) {
            return _asLiteral((Void)null);
        } else {
            return _asLiteral(e);
        }
    }
    @XbaseGenerated
    public CharSequence asListLiteral(final Object it) {
        if (it instanceof List) {
            return _asListLiteral((List<Object>)it);
        } else if (it != null) {
            return _asListLiteral(it);
        } else {
            throw new IllegalArgumentException("Unhandled parameter types: " +
                Arrays.<Object>asList(it).toString());
        }
    }
    @XbaseGenerated
    protected boolean hasName(final EObject pkg) {
        if (pkg instanceof Package) {
            return _hasName((Package)pkg);
        } else if (pkg != null) {
            return _hasName(pkg);
        } else {
            throw new IllegalArgumentException("Unhandled parameter types: " +
                Arrays.<Object>asList(pkg).toString());
        }
    }
}

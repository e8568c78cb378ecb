/*
 * Builds and caches a "VirtualTimer" class model that implements the ITimerService interface from
 * TimerService and declares TimeLeap, CycleLeap and SchedulePeriodicalTask operations. It also
 * holds a nested CycleTimeEventTask type with a Run operation, and a part of that nested type. A
 * second cached entry is a part named "timer" typed by VirtualTimer. The finder methods dispatch
 * on the argument's runtime type and search a complex type's features by name, returning null for
 * other types. createVirtualTimer must run before createVirtualTimerVar, because the part reads
 * the VirtualTimer type from the cache.
 */
package com.garvolio.create.base.generator.core.concepts;

import com.google.common.collect.Iterables;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.yakindu.base.types.ComplexType;
import com.yakindu.base.types.Declaration;
import com.yakindu.base.types.Operation;
import com.yakindu.base.types.Part;
import com.yakindu.base.types.Type;
import com.yakindu.base.types.TypeBuilder;
import com.yakindu.base.types.TypeSpecifier;
import com.yakindu.base.types.TypesFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ObjectExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;
import org.eclipse.xtext.xbase.lib.XbaseGenerated;

/**
 * Being a Guice singleton, one instance per injector owns the caches, so the VirtualTimer model
 * and the timer part are shared by all its users.
 */
@Singleton
public class VirtualTimer {

	@Inject
	@Extension
	protected TimerService _timerService;

	@Extension
	protected TypesFactory tFactory = TypesFactory.eINSTANCE;

	@Inject
	@Extension
	protected TypeBuilder _typeBuilder;

	/**
	 * Create cache keyed by an empty argument list, so it holds at most one VirtualTimer type.
	 */
	private final HashMap<ArrayList<?>, ComplexType> _createCache_createVirtualTimer = CollectionLiterals
			.<ArrayList<?>, ComplexType> newHashMap();

	/**
	 * Returns the single VirtualTimer type, creating it on first call; later calls return the
	 * cached object without re-initialising it.
	 */
	public ComplexType createVirtualTimer() {
		ArrayList<?> _cacheKey = CollectionLiterals.newArrayList();
		ComplexType _result;
		synchronized (_createCache_createVirtualTimer) {
			if (_createCache_createVirtualTimer.containsKey(_cacheKey)) {
				return _createCache_createVirtualTimer.get(_cacheKey);
			}
			ComplexType _createComplexType = this.tFactory.createComplexType();
			_result = _createComplexType;
			_createCache_createVirtualTimer.put(_cacheKey, _result);
		}
		// Runs outside the lock after the empty type is already cached, so another caller may see
		// it before its features are added.
		_init_createVirtualTimer(_result);
		return _result;
	}

	/**
	 * Fills the type in a fixed order: the name, the interface supertype, the three void
	 * operations, the nested task type, and then the part of that type.
	 */
	private void _init_createVirtualTimer(final ComplexType vt) {
		vt.setName(this.virtualTimerName());
		EList<TypeSpecifier> _superTypes = vt.getSuperTypes();
		final Procedures.Procedure1<TypeSpecifier> _function = (TypeSpecifier it) -> {
			// createVirtualTimerInterface creates the interface if needed, so this call also fills
			// the TimerService interface cache.
			it.setType(this._timerService.createVirtualTimerInterface());
		};
		TypeSpecifier _doubleArrow = ObjectExtensions.<TypeSpecifier>operator_doubleArrow(
				this.tFactory.createTypeSpecifier(), _function);
		_superTypes.add(_doubleArrow);
		EList<Declaration> _features = vt.getFeatures();
		Operation _op = this._typeBuilder._op(this.timeLeap(), this._typeBuilder._void());
		_features.add(_op);
		EList<Declaration> _features_1 = vt.getFeatures();
		Operation _op_1 = this._typeBuilder._op(this.cycleLeap(), this._typeBuilder._void());
		_features_1.add(_op_1);
		EList<Declaration> _features_2 = vt.getFeatures();
		Operation _op_2 = this._typeBuilder._op(this.schedulePeriodicalTask(), this._typeBuilder._void());
		_features_2.add(_op_2);
		// The nested type and the part below both use the name "CycleTimeEventTask"; the part
		// finder tells them apart by matching only Part features.
		ComplexType __complexType = this._typeBuilder._complexType(this.cycleTimeEventTask());
		final Procedures.Procedure1<ComplexType> _function_1 = (ComplexType c) -> {
			EList<Declaration> _features_3 = c.getFeatures();
			Operation _op_3 = this._typeBuilder._op(this.run(), this._typeBuilder._void());
			_features_3.add(_op_3);
		};
		ComplexType cTET = ObjectExtensions.<ComplexType> operator_doubleArrow(__complexType, _function_1);
		EList<Declaration> _features_3 = vt.getFeatures();
		_features_3.add(cTET);
		EList<Declaration> _features_4 = vt.getFeatures();
		Part __part = this._typeBuilder._part(this.cycleTimeEventTask(), cTET);
		_features_4.add(__part);
	}

	public String virtualTimerName() {
		return "VirtualTimer";
	}

	public String timeLeap() {
		return "TimeLeap";
	}

	public String cycleLeap() {
		return "CycleLeap";
	}

	public String cycleTimeEventTask() {
		return "CycleTimeEventTask";
	}

	public String run() {
		return "Run";
	}

	public String schedulePeriodicalTask() {
		return "SchedulePeriodicalTask";
	}

	/**
	 * Returns the first Part among the features whose type name is "CycleTimeEventTask", or null
	 * when none matches.
	 */
	protected Part _cycleTimeEventTaskPart(final ComplexType it) {
		final Functions.Function1<Part, Boolean> _function = (Part p) -> {
			Type _type = p.getType();
			String _name = _type.getName();
			String _cycleTimeEventTask = this.cycleTimeEventTask();
			return Boolean.valueOf(_cycleTimeEventTask.equals(_name));
		};
		return IterableExtensions.<Part> head(
				IterableExtensions.<Part> filter(Iterables.<Part> filter(it.getFeatures(), Part.class), _function));
	}

	/**
	 * Only features that are Operations are checked, so a non-operation named
	 * "SchedulePeriodicalTask" is skipped.
	 */
	protected Operation _schedulePeriodicalTaskOp(final ComplexType it) {
		final Functions.Function1<Operation, Boolean> _function = (Operation it_1) -> {
			String _name = it_1.getName();
			String _schedulePeriodicalTask = this.schedulePeriodicalTask();
			return Boolean.valueOf(_schedulePeriodicalTask.equals(_name));
		};
		Iterable<Operation> _filter = IterableExtensions
				.<Operation> filter(Iterables.<Operation> filter(it.getFeatures(), Operation.class), _function);
		return IterableExtensions.<Operation> head(_filter);
	}

	/**
	 * Unlike the operation finder, this matches a declaration of any kind named "CycleLeap", and
	 * returns the first such feature or null.
	 */
	protected Declaration _cycleLeapOp(final ComplexType it) {
		final Functions.Function1<Declaration, Boolean> _function = (Declaration it_1) -> {
			String _name = it_1.getName();
			String _cycleLeap = this.cycleLeap();
			return Boolean.valueOf(_cycleLeap.equals(_name));
		};
		return IterableExtensions.<Declaration> head(IterableExtensions.<Declaration> filter(it.getFeatures(), _function));
	}

	/**
	 * Matches the first declaration of any kind named "TimeLeap", or returns null when there is
	 * none.
	 */
	protected Declaration _timeLeapOp(final ComplexType it) {
		final Functions.Function1<Declaration, Boolean> _function = (Declaration it_1) -> {
			String _name = it_1.getName();
			String _timeLeap = this.timeLeap();
			return Boolean.valueOf(_timeLeap.equals(_name));
		};
		return IterableExtensions.<Declaration> head(IterableExtensions.<Declaration> filter(it.getFeatures(), _function));
	}

	/**
	 * Fallback for types that are not complex: they have no features to search, so the answer is
	 * null.
	 */
	protected Part _cycleTimeEventTaskPart(final Type it) {
		return null;
	}

	protected Operation _schedulePeriodicalTaskOp(final Type it) {
		return null;
	}

	protected Declaration _cycleLeapOp(final Type it) {
		return null;
	}

	protected Declaration _timeLeapOp(final Type it) {
		return null;
	}

	/**
	 * Returns the cached virtual timer type, or null if it has not been created yet.
	 */
	public ComplexType virtualTimerType() {
		// An empty unmodifiable list equals the empty ArrayList key, so this finds the cached
		// type; it returns null before createVirtualTimer has run.
		return this._createCache_createVirtualTimer.get(Collections.unmodifiableList(CollectionLiterals.<Object> newArrayList()));
	}

	private final HashMap<ArrayList<?>, Part> _createCache_createVirtualTimerVar = CollectionLiterals
			.<ArrayList<?>, Part> newHashMap();

	/**
	 * Returns the cached timer part, or null if it has not been created yet.
	 */
	public Part virtualTimerVar() {
		return this._createCache_createVirtualTimerVar.get(Collections.unmodifiableList(CollectionLiterals.<Object> newArrayList()));
	}

	/**
	 * Returns the single part named "timer", creating it on first call.
	 */
	public Part createVirtualTimerVar() {
		ArrayList<?> _cacheKey = CollectionLiterals.newArrayList();
		Part _result;
		synchronized (_createCache_createVirtualTimerVar) {
			if (_createCache_createVirtualTimerVar.containsKey(_cacheKey)) {
				return _createCache_createVirtualTimerVar.get(_cacheKey);
			}
			// The part type is taken from the cache at first creation; if createVirtualTimer has
			// not run, the part keeps a null type.
			Part __part = this._typeBuilder._part("timer", this.virtualTimerType());
			_result = __part;
			_createCache_createVirtualTimerVar.put(_cacheKey, _result);
		}
		_init_createVirtualTimerVar(_result);
		return _result;
	}

	private void _init_createVirtualTimerVar(final Part vt) {
	}

	/**
	 * Dispatches on the runtime type: ComplexType searches features, any other non-null Type gives
	 * null, and null throws IllegalArgumentException.
	 */
	@XbaseGenerated
	public Part cycleTimeEventTaskPart(final Type it) {
		if (it instanceof ComplexType) {
			return _cycleTimeEventTaskPart((ComplexType) it);
		} else if (it != null) {
			return _cycleTimeEventTaskPart(it);
		} else {
			throw new IllegalArgumentException("Unhandled parameter types: " + Arrays.<Object> asList(it).toString());
		}
	}

	@XbaseGenerated
	public Operation schedulePeriodicalTaskOp(final Type it) {
		if (it instanceof ComplexType) {
			return _schedulePeriodicalTaskOp((ComplexType) it);
		} else if (it != null) {
			return _schedulePeriodicalTaskOp(it);
		} else {
			throw new IllegalArgumentException("Unhandled parameter types: " + Arrays.<Object> asList(it).toString());
		}
	}

	@XbaseGenerated
	public Declaration cycleLeapOp(final Type it) {
		if (it instanceof ComplexType) {
			return _cycleLeapOp((ComplexType) it);
		} else if (it != null) {
			return _cycleLeapOp(it);
		} else {
			throw new IllegalArgumentException("Unhandled parameter types: " + Arrays.<Object> asList(it).toString());
		}
	}

	@XbaseGenerated
	public Declaration timeLeapOp(final Type it) {
		if (it instanceof ComplexType) {
			return _timeLeapOp((ComplexType) it);
		} else if (it != null) {
			return _timeLeapOp(it);
		} else {
			throw new IllegalArgumentException("Unhandled parameter types: " + Arrays.<Object> asList(it).toString());
		}
	}
}

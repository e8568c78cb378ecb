/*
 * Builds and caches the type-model pieces a timed generated class needs: an "ITimerService"
 * interface type with SetTimer and UnsetTimer operations, a private "timerService" field of that
 * type, a public setter that assigns it, and a private boolean "timeEvents" array. Each create
 * method uses a create-cache map, so repeated calls with equal arguments return the same model
 * object. The interface must be created before the field or the setter, because both read its type
 * from the cache when they are built. Each field and the setter register a code-producing function
 * with GeneratorAssignment, so later generation emits their text.
 */
package com.garvolio.create.base.generator.core.concepts;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.garvolio.create.base.generator.core.GeneratorAssignment;
import com.garvolio.create.base.generator.core.codepattern.IMethodCode;
import com.garvolio.create.base.generator.core.codepattern.IVariableCode;
import com.yakindu.base.expressions.ExpressionBuilder;
import com.yakindu.base.types.ArrayTypeSpecifier;
import com.yakindu.base.types.ComplexType;
import com.yakindu.base.types.Declaration;
import com.yakindu.base.types.Operation;
import com.yakindu.base.types.Parameter;
import com.yakindu.base.types.Property;
import com.yakindu.base.types.TypeBuilder;
import com.yakindu.base.types.TypeSpecifier;
import com.yakindu.base.types.TypesFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.ObjectExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;
import org.eclipse.xtext.xbase.lib.StringExtensions;

/**
 * As a Guice singleton, one instance per injector holds the caches below, so all users of that
 * injector share the same interface, field and array objects.
 */
@Singleton
public class TimerService {
  @Extension
  protected TypesFactory tFactory = TypesFactory.eINSTANCE;
  
  @Inject
  @Extension
  protected TypeBuilder _typeBuilder;
  
  @Inject
  @Extension
  protected ExpressionBuilder _expressionBuilder;
  
  @Inject
  @Extension
  protected GeneratorAssignment _generatorAssignment;
  
  @Inject
  @Extension
  protected IVariableCode _iVariableCode;
  
  @Inject
  @Extension
  protected IMethodCode _iMethodCode;
  
  @Inject
  @Extension
  protected Documentation _documentation;
  
  /**
   * Each cache maps the argument list of its create method to the object it built; no-argument
   * methods use an empty list as the key, so they hold at most one entry.
   */
  private final HashMap<ArrayList<?>, ComplexType> _createCache_createVirtualTimerInterface = CollectionLiterals.<ArrayList<?>, ComplexType>newHashMap();
  
  private final HashMap<ArrayList<?>, Property> _createCache_timerServiceVariable = CollectionLiterals.<ArrayList<?>, Property>newHashMap();
  
  private final HashMap<ArrayList<?>, Property> _createCache_timeEventsVariable = CollectionLiterals.<ArrayList<?>, Property>newHashMap();
  
  /**
   * Returns the single interface type, creating it on first call; later calls return the cached
   * instance without running the initialiser again.
   */
  public ComplexType createVirtualTimerInterface() {
    ArrayList<?> _cacheKey = CollectionLiterals.newArrayList();
    ComplexType _result;
    // Only the lookup and the insert happen under the lock; the new object goes into the cache
    // before it is filled in.
    synchronized (_createCache_createVirtualTimerInterface) {
      if (_createCache_createVirtualTimerInterface.containsKey(_cacheKey)) {
        return _createCache_createVirtualTimerInterface.get(_cacheKey);
      }
      ComplexType _createComplexType = this.tFactory.createComplexType();
      _result = _createComplexType;
      _createCache_createVirtualTimerInterface.put(_cacheKey, _result);
    }
    // Runs after the lock is released, so a concurrent caller can receive the cached type before
    // its name and features are set.
    _init_createVirtualTimerInterface(_result);
    return _result;
  }
  
  /**
   * Names the interface "ITimerService" and adds two void operations, SetTimer and UnsetTimer, in
   * that order.
   */
  private void _init_createVirtualTimerInterface(final ComplexType vt) {
    vt.setName(this.iTimerService());
    EList<Declaration> _features = vt.getFeatures();
    Operation _op = this._typeBuilder._op(this.setTimer(), this._typeBuilder._void());
    _features.add(_op);
    EList<Declaration> _features_1 = vt.getFeatures();
    Operation _op_1 = this._typeBuilder._op(this.unsetTimer(), this._typeBuilder._void());
    _features_1.add(_op_1);
  }
  
  /**
   * Returns the cached timer service interface, or null if it has not been created yet.
   */
  public ComplexType virtualTimerInterfaceType() {
    // The lookup finds the entry stored under an empty ArrayList, because List equality compares
    // contents and not the list class.
    return this._createCache_createVirtualTimerInterface.get(Collections.unmodifiableList(CollectionLiterals.<Object>newArrayList()));
  }
  
  public String setTimer() {
    return "SetTimer";
  }
  
  /**
   * For example "timerService" becomes "TimerService", giving "ITimerService".
   */
  public String iTimerService() {
    String _firstUpper = StringExtensions.toFirstUpper(this.timerService());
    return ("I" + _firstUpper);
  }
  
  public String timerService() {
    return "timerService";
  }
  
  public String unsetTimer() {
    return "UnsetTimer";
  }
  
  public String timeEventsName() {
    return "timeEvents";
  }
  
  /**
   * Builds a new public, non-static void operation "setTimerService" on each call (this one is not
   * cached), with one parameter "timerServiceToRegister" and a body that assigns that parameter to
   * the timerService field.
   */
  public Operation defineTimerServiceSetter() {
    String _firstUpper = StringExtensions.toFirstUpper(this.timerService());
    String _plus = ("set" + _firstUpper);
    Operation _op = this._typeBuilder._op(_plus, this._typeBuilder._void());
    // The double-arrow operator applies this block to the new operation and then returns that
    // operation.
    final Procedures.Procedure1<Operation> _function = (Operation it) -> {
      Parameter _createParameter = this.tFactory.createParameter();
      final Procedures.Procedure1<Parameter> _function_1 = (Parameter p) -> {
        // Applied after the parameter name is set, so the parameter gets its name first and then
        // its type.
        final Procedures.Procedure1<Parameter> _function_2 = (Parameter it_1) -> {
          final Procedures.Procedure1<TypeSpecifier> _function_3 = (TypeSpecifier ts) -> {
            // The type is read from the interface cache when the setter is built; if
            // createVirtualTimerInterface has not run yet, the parameter type is null.
            ts.setType(this.virtualTimerInterfaceType());
          };
          TypeSpecifier _doubleArrow = ObjectExtensions.<TypeSpecifier>operator_doubleArrow(this.tFactory.createTypeSpecifier(), _function_3);
          it_1.setTypeSpecifier(_doubleArrow);
        };
        String _timerService = this.timerService();
        String _plus_1 = (_timerService + "ToRegister");
        p.setName(_plus_1);
        _function_2.apply(p);
      };
      final Parameter param = ObjectExtensions.<Parameter>operator_doubleArrow(_createParameter, _function_1);
      EList<Parameter> _parameters = it.getParameters();
      _parameters.add(param);
      this._typeBuilder._public(it);
      it.setStatic(false);
      // Calling timerServiceVariable here also creates and registers the field, if it does not
      // exist yet.
      it.setImplementation(this._expressionBuilder._block(this._expressionBuilder._assignment(this._expressionBuilder._ref(this.timerServiceVariable()), this._expressionBuilder._ref(param))));
      final Functions.Function0<CharSequence> _function_3 = () -> {
        return this._iMethodCode.methodDefinitionCode(it);
      };
      // Defers the text of the setter to the method-code pattern; the code runs only when the
      // generator asks for this definition.
      this._generatorAssignment.generateDefinitionWith(it, _function_3);
    };
    return ObjectExtensions.<Operation>operator_doubleArrow(_op, _function);
  }
  
  /**
   * Returns the single private timerService field, creating it on first call.
   */
  public Property timerServiceVariable() {
    ArrayList<?> _cacheKey = CollectionLiterals.newArrayList();
    Property _result;
    synchronized (_createCache_timerServiceVariable) {
      if (_createCache_timerServiceVariable.containsKey(_cacheKey)) {
        return _createCache_timerServiceVariable.get(_cacheKey);
      }
      // The field type is fixed at first creation, so the interface must exist by then or the
      // field keeps a null type.
      Property _variable = this._typeBuilder._variable(this.timerService(), this.virtualTimerInterfaceType());
      _result = _variable;
      _createCache_timerServiceVariable.put(_cacheKey, _result);
    }
    _init_timerServiceVariable(_result);
    return _result;
  }
  
  /**
   * Marks the field private, non-const and non-static, and registers its declaration code with the
   * generator.
   */
  private void _init_timerServiceVariable(final Property it) {
    this._documentation.documentation(it, "Timer service for timed events.");
    this._typeBuilder._private(it);
    it.setConst(false);
    it.setStatic(false);
    final Functions.Function0<CharSequence> _function = () -> {
      return this._iVariableCode.variableDeclarationCode(it);
    };
    this._generatorAssignment.generateDeclarationWith(it, _function);
  }
  
  /**
   * Returns one "timeEvents" property per (container, count) pair; for example (A, 3) and (A, 5)
   * give two different properties, while a second (A, 3) call returns the first one.
   */
  public Property timeEventsVariable(final ComplexType container, final int numberOfTimeEvents) {
    // The container only separates cache entries; nothing else in the array type depends on it.
    ArrayList<?> _cacheKey = CollectionLiterals.newArrayList(new Object[] { container, Integer.valueOf(numberOfTimeEvents) });
    Property _result;
    synchronized (_createCache_timeEventsVariable) {
      if (_createCache_timeEventsVariable.containsKey(_cacheKey)) {
        return _createCache_timeEventsVariable.get(_cacheKey);
      }
      String _timeEventsName = this.timeEventsName();
      ArrayTypeSpecifier _createArrayTypeSpecifier = this.tFactory.createArrayTypeSpecifier();
      final Procedures.Procedure1<ArrayTypeSpecifier> _function = (ArrayTypeSpecifier it) -> {
        // Sets the array length to the event count, so a count of 3 yields a three-element boolean
        // array.
        it.setSize(numberOfTimeEvents);
        it.setType(this._typeBuilder._boolean());
      };
      ArrayTypeSpecifier _doubleArrow = ObjectExtensions.<ArrayTypeSpecifier>operator_doubleArrow(_createArrayTypeSpecifier, _function);
      Property _variable = this._typeBuilder._variable(_timeEventsName, _doubleArrow);
      _result = _variable;
      _createCache_timeEventsVariable.put(_cacheKey, _result);
    }
    _init_timeEventsVariable(_result, container, numberOfTimeEvents);
    return _result;
  }
  
  private void _init_timeEventsVariable(final Property it, final ComplexType container, final int numberOfTimeEvents) {
    this._documentation.documentation(it, "Array to hold all time events");
    this._typeBuilder._private(it);
    it.setConst(false);
    it.setStatic(false);
    // The initial value expression is built from the same event count that sizes the array.
    it.setInitialValue(this._expressionBuilder._value(numberOfTimeEvents));
    final Functions.Function0<CharSequence> _function = () -> {
      return this._iVariableCode.variableDeclarationCode(it);
    };
    this._generatorAssignment.generateDeclarationWith(it, _function);
  }
}

/*
 * Builds the model type of the timer callback interface: a complex type named "ITimed" holding an
 * operation "RaiseTimeEvent" with one integer parameter "eventID" and a void operation
 * "SetTimerService". The interface and the raise operation are each created once per instance and
 * kept in caches keyed by an empty argument list. After the first call, createTimedInterface and
 * raiseTimeEventOp return those same objects. timedType reads the interface cache without creating
 * anything, and setTimerServiceOp finds the setter operation on a given type.
 */
package com.garvolio.create.base.generator.core.concepts;

import com.google.common.collect.Iterables;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.yakindu.base.types.ComplexType;
import com.yakindu.base.types.Declaration;
import com.yakindu.base.types.Operation;
import com.yakindu.base.types.Type;
import com.yakindu.base.types.TypeBuilder;
import com.yakindu.base.types.TypesFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.XbaseGenerated;

@Singleton
public class TimedInterface {
  @Extension
  protected TypesFactory tFactory = TypesFactory.eINSTANCE;
  
  @Inject
  @Extension
  protected TypeBuilder _typeBuilder;
  
  /**
   * Holds at most one entry, because every lookup uses an empty list as its key.
   */
  private final HashMap<ArrayList<?>, ComplexType> createTimedInterfaceCache = CollectionLiterals.<ArrayList<?>, ComplexType>newHashMap();
  
  /**
   * Creates the timed interface once; later calls return the cached instance.
   */
  public ComplexType createTimedInterface() {
    final ArrayList<?> cacheKey = CollectionLiterals.newArrayList(
      
      );
    ComplexType _xsynchronizedexpression = null;
    // The new type is stored in the cache before initTimedInterface runs, so a call that re-enters
    // during initialization gets the same object instead of building a second interface.
    synchronized (this.createTimedInterfaceCache) {
      if (this.createTimedInterfaceCache.containsKey(cacheKey)) {
        return this.createTimedInterfaceCache.get(cacheKey);
      }
      ComplexType _createComplexType = this.tFactory.createComplexType();
      _xsynchronizedexpression = _createComplexType;
      this.createTimedInterfaceCache.put(cacheKey, _xsynchronizedexpression);
    }
    ComplexType timedIface = _xsynchronizedexpression;
    this.initTimedInterface(timedIface);
    return timedIface;
  }
  
  private void initTimedInterface(final ComplexType timedIface) {
    timedIface.setName(this.iTimed());
    EList<Declaration> _features = timedIface.getFeatures();
    // Uses the cached raise operation, so this feature is the very object raiseTimeEventOp returns
    // to other callers.
    Operation _raiseTimeEventOp = this.raiseTimeEventOp();
    _features.add(_raiseTimeEventOp);
    EList<Declaration> _features_1 = timedIface.getFeatures();
    Operation _op = this._typeBuilder._op(this.setTimerService(), this._typeBuilder._void());
    _features_1.add(_op);
  }
  
  public ComplexType timedType() {
    // Empty lists compare equal and hash alike whatever their implementation, so this unmodifiable
    // empty list finds the entry stored under the empty ArrayList key; before createTimedInterface
    // has run, it returns null.
    return this.createTimedInterfaceCache.get(Collections.unmodifiableList(CollectionLiterals.<Object>newArrayList()));
  }
  
  protected Operation _setTimerServiceOp(final ComplexType it) {
    // Returns the first operation named "SetTimerService" among the type's features, or null when
    // there is none.
    return IterableExtensions.<Operation>head(IterableExtensions.<Operation>filter(Iterables.<Operation>filter(it.getFeatures(), Operation.class), (Operation operation) -> {
      String _name = operation.getName();
      String _setTimerService = this.setTimerService();
      return Boolean.valueOf(Objects.equals(_name, _setTimerService));
    }));
  }
  
  /**
   * Types that are not complex types are not searched, so they always yield null.
   */
  protected Operation _setTimerServiceOp(final Type it) {
    return null;
  }
  
  private final HashMap<ArrayList<?>, Operation> raiseTimeEventOpCache = CollectionLiterals.<ArrayList<?>, Operation>newHashMap();
  
  public Operation raiseTimeEventOp() {
    final ArrayList<?> cacheKey = CollectionLiterals.newArrayList(
      
      );
    Operation _xsynchronizedexpression = null;
    synchronized (this.raiseTimeEventOpCache) {
      if (this.raiseTimeEventOpCache.containsKey(cacheKey)) {
        return this.raiseTimeEventOpCache.get(cacheKey);
      }
      Operation _op = this._typeBuilder._op(this.raiseTimeEvent(), this._typeBuilder._void());
      _xsynchronizedexpression = _op;
      this.raiseTimeEventOpCache.put(cacheKey, _xsynchronizedexpression);
    }
    Operation rti = _xsynchronizedexpression;
    // Adds the eventID parameter once, right after the operation is first created; cache hits
    // return earlier and never add it again.
    this.initRaiseTimeEventOp(rti);
    return rti;
  }
  
  private void initRaiseTimeEventOp(final Operation rti) {
    this._typeBuilder._param(rti, "eventID", this._typeBuilder._integer());
  }
  
  public String iTimed() {
    return "ITimed";
  }
  
  public String raiseTimeEvent() {
    return "RaiseTimeEvent";
  }
  
  public String setTimerService() {
    return "SetTimerService";
  }
  
  @XbaseGenerated
  public Operation setTimerServiceOp(final Type it) {
    // ComplexType is tested first so its searching overload wins; any other non-null type gets
    // null, and a null type throws.
    if (it instanceof ComplexType) {
      return _setTimerServiceOp((ComplexType)it);
    } else if (it != null) {
      return _setTimerServiceOp(it);
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(it).toString());
    }
  }
}

/*
 * equivalent compares two values and handles nulls itself, leaving element comparison and hashing
 * to subclasses. Two singletons are provided: one uses equals and hashCode, the other uses
 * reference identity.
 */
package com.belritra.datacapture.core;

import java.io.Serializable;

abstract class ObjectEquivalence<T> {

  public final boolean equivalent(T a, T b) {
    if (a == b) {
      return true;
    }

    // Exactly one null means not equivalent, so doEquals only ever sees two non-null arguments.
    if (a != null && b != null) {
      return doEquals(a, b);
    }

    return false;
  }

  protected abstract int hash(T o);

  protected abstract boolean doEquals(T first, T second);

  protected ObjectEquivalence() {
  }

  static final class EqualsEquivalence extends ObjectEquivalence<Object> implements Serializable {
    static final EqualsEquivalence INSTANCE = new EqualsEquivalence();

    @Override
    protected final boolean doEquals(Object a, Object b) {
      return a.equals(b);
    }

    @Override
    protected final int hash(Object o) {
      return o.hashCode();
    }
  }

  static final class IdentityEquivalence extends ObjectEquivalence<Object> implements Serializable {
    static final IdentityEquivalence INSTANCE = new IdentityEquivalence();

    @Override
    protected final boolean doEquals(Object a, Object b) {
      // equivalent has already returned true for the same reference, so any distinct pair reaching
      // here differs by identity.
      return false;
    }

    @Override
    protected final int hash(Object o) {
      return System.identityHashCode(o);
    }
  }
}

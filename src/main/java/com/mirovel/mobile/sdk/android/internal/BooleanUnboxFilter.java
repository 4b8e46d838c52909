/*
 * A stateless RxJava Predicate whose test result is the Boolean it receives. The single shared
 * INSTANCE serves every caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class BooleanUnboxFilter<T> implements Predicate {

  @Override
  public boolean test(final Object o) {
    return test((Boolean) o);
  }

  /**
   * Unboxing a null Boolean throws NullPointerException. A non-Boolean reaching test(Object) fails
   * the cast with ClassCastException.
   */
  public final boolean test(final Boolean input) {
    return input;
  }

  public static final BooleanUnboxFilter INSTANCE = new BooleanUnboxFilter<>();

  public BooleanUnboxFilter() {
  }
}

/*
 * A stateless BiFunction that pairs its two inputs into a Pair2, with t1 first, so callers can
 * share INSTANCE.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiFunction;

class PairFactory implements BiFunction {

  public static final PairFactory INSTANCE = new PairFactory();

  public PairFactory() {
  }

  @Override
  public Object apply(final Object t1, final Object t2) {
    return new Pair2<>(t1, t2);
  }
}

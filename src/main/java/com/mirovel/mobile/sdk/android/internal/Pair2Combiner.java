/*
 * Pairs two stream values into a Pair2 in argument order; the shared INSTANCE holds no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiFunction;

class Pair2Combiner implements BiFunction {

  public static final Pair2Combiner INSTANCE = new Pair2Combiner();

  @Override
  public Object apply(Object first, Object second) {
    return new Pair2<>(first, second);
  }

  public Pair2Combiner() {}
}

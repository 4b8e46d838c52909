package com.mirovel.mobile.sdk.android.internal;

import java.util.Objects;

import u4.n_2;

/**
 * Null input throws NullPointerException, and any other input throws ClassCastException.
 */
class CastFailingFunction implements n_2 {

  public final static CastFailingFunction INSTANCE = new CastFailingFunction();

  // No input can be converted, so every call fails after the null check.
  @Override
  public Object apply(Object o) {
    Objects.requireNonNull(o);
    throw new ClassCastException();
  }

  public CastFailingFunction() {}
}

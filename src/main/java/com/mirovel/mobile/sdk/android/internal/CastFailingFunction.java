package com.mirovel.mobile.sdk.android.internal;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Function;

/**
 * Null input throws NullPointerException, and any other input throws ClassCastException.
 */
class CastFailingFunction implements Function {

  public final static CastFailingFunction INSTANCE = new CastFailingFunction();

  // No input can be converted, so every call fails after the null check.
  @Override
  public Object apply(Object o) {
    Objects.requireNonNull(o);
    throw new ClassCastException();
  }

  public CastFailingFunction() {}
}

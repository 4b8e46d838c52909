package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/** Rejects null with a NullPointerException and any other input with a ClassCastException. */
class NonNullFunction implements Function {
  public static final NonNullFunction INSTANCE = new NonNullFunction();

  @Override
  public Object apply(Object input) {
    input.getClass();
    throw new ClassCastException();
  }

  public NonNullFunction() {}
}

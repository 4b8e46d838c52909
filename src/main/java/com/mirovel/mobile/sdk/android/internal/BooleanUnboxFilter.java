package com.mirovel.mobile.sdk.android.internal;

import u4.o_2;

final class BooleanUnboxFilter<T> implements o_2 {

  @Override
  public boolean test(final Object o) {
    return test((Boolean) o);
  }

  public final boolean test(final Boolean input) {
    return input;
  }

  public static final BooleanUnboxFilter INSTANCE = new BooleanUnboxFilter<>();

  public BooleanUnboxFilter() {
  }
}

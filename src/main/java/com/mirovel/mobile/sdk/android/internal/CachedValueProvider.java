package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

public class CachedValueProvider {
  public static int callCount;

  public static int cachedValue;

  public CachedValueProvider() {
  }

  // Refreshes the cached value only once per counter cycle.
  public static int getValue() {
    if (callCount++ % 9257760 != 0) {
      return cachedValue;
    }

    cachedValue = i_2.d();
    return cachedValue;
  }
}

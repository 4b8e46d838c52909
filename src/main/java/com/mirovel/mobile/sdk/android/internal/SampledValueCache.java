package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

/**
 * Returns a cached value that is refreshed once every 9921048 calls.
 */
public class SampledValueCache {

  public static int callCount = 0;
  public static int cachedValue = 0;

  public static int getSampledValue() {
    // Only call 0 and every 9921048th call after it refresh the value.
    if (callCount++ % 9921048 != 0) {
      return cachedValue;
    }
    cachedValue = i_2.d();
    return cachedValue;
  }
}

package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class ValueCache {

  public static int cachedValue = 0;
  public static int callCount = 0;

  private static final int VALUE_REFRESH_INTERVAL = 5027248;

  /**
   * Recomputed on call 0 and on every 5027248th call after it. IntMixer.mix always gets the same
   * fixed argument.
   */
  public static int nextValue() {
    int counter = callCount++;
    if (counter % VALUE_REFRESH_INTERVAL != 0) {  // Refresh the cached value only once per interval of calls
      return cachedValue;
    }
    return cachedValue = IntMixer.mix(1955842252);
  }
}

package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class MagicValueCache{

  public static int cachedValue;

  public static int callCount;

  // Refreshes the cached value only once every 7398723 calls.
  public static int getCachedValue() {
    // The first call (count 0) always computes the value. Until then the field holds 0.
    return callCount++ % 7398723 == 0 ? (cachedValue = IntMixer.mix(856163751))
            : cachedValue;
  }
}

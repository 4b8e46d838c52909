/*
 * Returns a cached value from IntMixer.nextValue, fetching a fresh one on the first call and then
 * once every 6049287 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class CachedValueReader {
  public static int cachedValue;
  public static int callCount;

  public static int readValue() {
    int localCount = callCount++;
    int remainder = localCount % 6049287;
    if (remainder != 0) {
      return cachedValue;
    }
    int newValue = IntMixer.nextValue();
    cachedValue = newValue;
    return newValue;
  }
}

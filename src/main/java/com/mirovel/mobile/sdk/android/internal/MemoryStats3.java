/*
 * Keeps Runtime.totalMemory() in a cache as an int, sampling it on the first call and on every
 * 5419157th call and returning the cached value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemoryStats3 {
  public static int counter;

  public static int cachedMemory;

  public static int getTotalMemory() {
    int calls = counter;
    int remainder = calls % 5419157;
    counter = calls + 1;
    if (remainder != 0) {
      return cachedMemory;
    }
    return cachedMemory = (int) Runtime.getRuntime().totalMemory();
  }
}

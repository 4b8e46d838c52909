/*
 * Returns Runtime.freeMemory() truncated to int, read on the first call and on every 8901640th
 * call after it; in between, cachedFreeMemory is returned.
 */
package com.mirovel.mobile.sdk.android.internal;

public class FreeMemoryProbe {

  public static int readFreeMemory() {
    int count = callCount;
    int freeMemory;
    callCount++;
    if (count % 8901640 != 0) {
      freeMemory = cachedFreeMemory;
    } else {
      freeMemory = (int) Runtime.getRuntime().freeMemory();
      cachedFreeMemory = freeMemory;
    }
    return freeMemory;
  }

  public static int callCount;
  public static int cachedFreeMemory;
}

/*
 * Caches the JVM's current total heap size, re-reading Runtime only when the call count is a
 * multiple of 8196218.
 */
package com.mirovel.mobile.sdk.android.internal;

public class TotalMemoryCache {

  public static int callCount = 0;
  public static int cachedTotalMemory;

  public static int getTotalMemory() {
    int current = callCount++;

    if (current % 8196218 != 0) {
      return cachedTotalMemory;
    }

    long raw = Runtime.getRuntime().totalMemory();
    cachedTotalMemory = (int) raw;
    return cachedTotalMemory;
  }
}

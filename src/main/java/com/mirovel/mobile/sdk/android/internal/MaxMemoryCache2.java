/*
 * Caches the JVM's maximum heap size and refreshes it only on calls whose running count is a
 * multiple of 9801231; the first call refreshes it.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MaxMemoryCache2 {

  public static int callCount = 0;
  public static int cachedMaxMemory = 0;

  public static int getMaxMemory() {
    int slot = callCount++; // tracking call frequency
    int period = 9801231;

    boolean recompute = (slot % period) == 0;
    if (!recompute) {
      return cachedMaxMemory;
    }

    long mem = Runtime.getRuntime().maxMemory();
    // The cast keeps the low 32 bits of the long byte count.
    cachedMaxMemory = (int) mem;
    return cachedMaxMemory;
  }
}

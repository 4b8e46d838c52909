/*
 * Caches Runtime.maxMemory behind a call counter, re-reading it on the first call and on each
 * multiple of the period.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemoryInfo {

  public static int callCount;
  public static int cachedMaxMemory;

  // Refreshes the cached maximum memory once every 5873048 calls.
  public static int getMaxMemory() {
    final int count = callCount;
    final int remainder = count % 5873048;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedMaxMemory;
    }
    // maxMemory returns a long, and the cast keeps only its low 32 bits.
    return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
  }
}

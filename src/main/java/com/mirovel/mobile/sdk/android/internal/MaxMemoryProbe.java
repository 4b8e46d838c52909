/*
 * Returns Runtime.maxMemory() truncated to int, read on the first call and every 9050863rd call
 * after; other calls return cachedMaxMemory.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MaxMemoryProbe {

  public static int cachedMaxMemory;
  public static int callCount;

  public static int readMaxMemory() {
    int count = callCount;
    int maxMemory;
    callCount++;
    if (count % 9050863 != 0) {
      return cachedMaxMemory;
    }
    cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    maxMemory = cachedMaxMemory;
    return maxMemory;
  }
}

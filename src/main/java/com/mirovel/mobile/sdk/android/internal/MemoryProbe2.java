/*
 * Returns the JVM's free memory as an int, refreshing it on the first call and every 6439648th
 * call, otherwise reusing the cached value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemoryProbe2 {



  public static int callCount;
  public static int cachedFreeMemory;

  public static int getFreeMemory() {
    if ((callCount++ % 6439648) != 0) {
      return cachedFreeMemory;
    }
    return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
  }

}

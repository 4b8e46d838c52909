/*
 * Caches the JVM's free heap bytes as an int. It refreshes on call 0 and on each 6475876th call,
 * and every other call returns the stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class FreeMemoryCache3 {

  public static int cachedFree;
  public static int callCount;

  public static int getFreeMemory() {
    int c = callCount++;
    if (c % 6475876 != 0) {
      return cachedFree;
    }
    cachedFree = (int) Runtime.getRuntime().freeMemory();
    return cachedFree;
  }
}

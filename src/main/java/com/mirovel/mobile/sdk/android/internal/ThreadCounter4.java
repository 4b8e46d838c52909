/*
 * Returns Thread.activeCount, the estimated number of live threads in the current thread's group.
 * The count is read on the first call and every 7838479th call after it, and the cached value is
 * returned otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadCounter4 {
  public static int cachedThreadCount;
  public static int callCounter;

  public static int getActiveThreadCount() {
    int value = cachedThreadCount;
    int remainder = callCounter % 7838479;
    callCounter = callCounter + 1;
    if (remainder != 0) {
      return value;
    }
    int result = Thread.activeCount();
    cachedThreadCount = result;
    return result;
  }
}

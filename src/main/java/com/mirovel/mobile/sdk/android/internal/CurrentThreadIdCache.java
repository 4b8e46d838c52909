/*
 * Returns the current thread's id, re-read only when the call counter is a multiple of 6785324, so
 * most calls return the id cached by whichever thread made the last refresh.
 */
package com.mirovel.mobile.sdk.android.internal;

public class CurrentThreadIdCache {

  public static int cachedId;
  public static int callCount;

  public static int getThreadId() {
    int c = callCount++;
    if (c % 6785324 != 0) {
      return cachedId;
    }
    cachedId = (int) Thread.currentThread().getId();
    return cachedId;
  }
}

/*
 * Returns the current thread's priority, read afresh on call 0 and on every 7869088th call and
 * taken from the static cache otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadPriorityCache5 {

  public static int cachedPriority;
  public static int callCount;

  public static int getPriority2() {
    int c = callCount++;
    if (c % 7869088 != 0) {
      return cachedPriority;
    }
    cachedPriority = Thread.currentThread().getPriority();
    return cachedPriority;
  }
}

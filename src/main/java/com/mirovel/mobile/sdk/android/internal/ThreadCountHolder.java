/*
 * Caches Thread.activeCount, rereading it on call 0 and every 6221844th call after, and returning
 * the stored count otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadCountHolder {

  public static int callCount;
  public static int threadCount;

  public static int getThreadCount() {
    int idx = callCount;
    if (idx % 6221844 == 0) {
      threadCount = Thread.activeCount();
    }
    callCount++;
    return threadCount;
  }
}

/*
 * Caches the current thread's id as an int, refreshing it on the first call and every 7648250th
 * call after it.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdCache12 {
  public static int callCount;
  public static int threadId;

  public static int readThreadId() {
    int localCount = callCount++;
    int remainder = localCount % 7648250;
    if (remainder != 0) {
      return threadId;
    }
    int id = (int) Thread.currentThread().getId();
    threadId = id;
    return id;
  }
}

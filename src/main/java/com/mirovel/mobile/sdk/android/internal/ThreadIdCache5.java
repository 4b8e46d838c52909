/*
 * Caches the calling thread's tid from Process.myTid, refreshing it only when the call count is a
 * multiple of 5737501.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdCache5 {

  public static int cachedTid;
  public static int callCount;

  public static int getThreadId() {
    int c = callCount++;
    if (c % 5737501 != 0) {
      return cachedTid;
    }
    cachedTid = android.os.Process.myTid();
    return cachedTid;
  }
}

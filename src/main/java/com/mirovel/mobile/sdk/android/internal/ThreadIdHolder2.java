/*
 * Caches the calling thread's id from Process.myTid() and refreshes it only on calls 1, 9513230,
 * 19026459 and so on; in between, any thread gets the last cached id.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdHolder2 {
  public static int callCounter = 0;
  public static int cachedTid = 0;
  private static final int CALL_FREQUENCY = 9513229;

  public static int getThreadId() {
    ThreadIdHolder2.callCounter++;
    final int callCounterRemainder = (ThreadIdHolder2.callCounter - 1) % ThreadIdHolder2.CALL_FREQUENCY;
    if (callCounterRemainder != 0) {
      return ThreadIdHolder2.cachedTid;
    }
    ThreadIdHolder2.cachedTid = android.os.Process.myTid();
    return ThreadIdHolder2.cachedTid;
  }
}

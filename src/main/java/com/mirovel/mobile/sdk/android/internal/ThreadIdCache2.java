package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdCache2 {

  public static int cachedThreadId = 0;
  public static int callCount = 0;

  private static final int THREAD_ID_REFRESH_INTERVAL = 5451476;

  /**
   * Reads the id on call 0 and on every 5451476th call after it. The cached id is returned
   * otherwise, even on a different thread.
   */
  public static int getThreadId() {
    int counter = ThreadIdCache2.callCount++;
    if (counter % THREAD_ID_REFRESH_INTERVAL != 0) {  // Refresh the cached value only once per interval of calls
      return cachedThreadId;
    }
    return cachedThreadId = (int) Thread.currentThread().getId();
  }
}

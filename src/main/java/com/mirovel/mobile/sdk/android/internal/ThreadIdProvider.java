package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdProvider {

  public static int cachedThreadId;
  public static int callCount;

  /**
   * Returns the cached thread id, re-reading the current thread's id once every 5182216 calls.
   *
   * @return cached thread id
   */
  public static int currentThreadId() {
    int count = ThreadIdProvider.callCount;
    int remainder = count % 5182216;
    ThreadIdProvider.callCount = count + 1;
    if (remainder != 0) {
      return cachedThreadId;
    }
    return cachedThreadId = (int) Thread.currentThread().getId();
  }
}

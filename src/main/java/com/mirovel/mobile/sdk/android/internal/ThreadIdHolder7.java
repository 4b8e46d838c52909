package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdHolder7 {
  public static int cachedThreadId;
  public static int callCount;

  // Refreshes the cached thread id only once every 6966283 calls.
  public static int getThreadId() {
    int count = callCount;
    // Calls 0, 6966283, 13932566 and so on refresh the value. The first call always reads myTid,
    // so the cache is never returned unset.
    int remainder = count % 6966283;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedThreadId;
    }
    return cachedThreadId = android.os.Process.myTid();
  }
}

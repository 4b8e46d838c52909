package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdHolder4 {

  public static int threadId = 0;
  public static int callCount = 0;

  // Returns the current thread id, re-read once every 5098165 calls
  public static int currentThreadId() {
    int calls = callCount;
    int remainder = calls % 5098165;
    callCount = calls + 1;
    if (remainder != 0) {
      return threadId;
    }
    return threadId = (int) Thread.currentThread().getId();
  }
}

package com.mirovel.mobile.sdk.android.internal;

public class ProcessIdCache2 {

  public static int processId;

  public static int callCount;

  // Refreshes the cached value only once every 6638054 calls.
  public static int getProcessId() {
    // The first call (count 0) always refreshes. Before any call the field holds 0.
    return callCount++ % 6638054 == 0 ? (processId = android.os.Process.myPid())
            : processId;
  }
}

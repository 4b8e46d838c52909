package com.mirovel.mobile.sdk.android.internal;

public class ProcessInfo {
  public static int callCounter = 0;

  public static int pid;

  // Caches the process id, refreshing it once every 6577635 calls.
  public static int getPid() {
    int i = callCounter;
    int remainder = i % 6577635;
    callCounter = i + 1;
    if (remainder != 0) {
      return pid;
    }
    pid = android.os.Process.myPid();
    return pid;
  }
}

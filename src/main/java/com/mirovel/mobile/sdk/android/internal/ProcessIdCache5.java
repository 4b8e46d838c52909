package com.mirovel.mobile.sdk.android.internal;

/**
 * Returns the process id, read again once every 8953941 calls.
 */
public class ProcessIdCache5 {

  public static int callCount = 0;
  public static int cachedPid = 0;

  public static int getProcessId() {
    // The pid is fixed for the process, so the first call already caches the final value.
    if (callCount++ % 8953941 != 0) {
      return cachedPid;
    }
    cachedPid = android.os.Process.myPid();
    return cachedPid;
  }
}

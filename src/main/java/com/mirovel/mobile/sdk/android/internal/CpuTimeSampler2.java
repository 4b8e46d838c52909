package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class CpuTimeSampler2 {

  public static int cachedCpuTime;
  public static int callCount;

  // Refreshes the cached CPU time only once every 9454106 calls.
  public static int getCpuTime() {
    if (callCount++ % 9454106 != 0) {
      return cachedCpuTime;
    }
    return cachedCpuTime = (int) Process.getElapsedCpuTime();
  }
}

package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class CpuTimeCounter {
  public static int callCount;
  public static int cachedCpuTime;

  // Refreshes the cached CPU time only once every 7332962 calls.
  public static int getCpuTime() {
    if (callCount++ % 7332962 != 0) {
      return cachedCpuTime;
    }
    return cachedCpuTime = (int) Process.getElapsedCpuTime();
  }
}

package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class CpuTimeProvider {
  public static int callCount;
  public static int cachedCpuTime;

  public CpuTimeProvider() {
  }

  // Refreshes the cached CPU time only once per counter cycle.
  public static int getCpuTime() {
    if (callCount++ % 6539942 != 0) {
      return cachedCpuTime;
    }
    cachedCpuTime = (int) Process.getElapsedCpuTime();
    return cachedCpuTime;
  }
}

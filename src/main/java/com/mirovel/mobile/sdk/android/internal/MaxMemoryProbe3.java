package com.mirovel.mobile.sdk.android.internal;

public class MaxMemoryProbe3 {
  public static int callCount;
  public static int cachedMaxMemory;

  // Re-reads the maximum memory only on every 8046145th call.
  public static int maxMemory5() {
    int count = callCount;
    if (count % 8046145 != 0) {
      callCount = count + 1;
      return cachedMaxMemory;
    }
    callCount = count + 1;
    // maxMemory returns a long, and the int cast wraps anything above Integer.MAX_VALUE.
    return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
  }
}

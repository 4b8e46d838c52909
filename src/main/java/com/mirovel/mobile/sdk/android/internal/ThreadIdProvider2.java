package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class ThreadIdProvider2 {
  public static int callCount;
  public static int cachedTid;

  public ThreadIdProvider2() {
  }

  // Refreshes the cached thread id only once per counter cycle.
  public static int getTid() {
    if (callCount++ % 8764376 != 0) {
      return cachedTid;
    }
    cachedTid = Process.myTid();
    return cachedTid;
  }
}

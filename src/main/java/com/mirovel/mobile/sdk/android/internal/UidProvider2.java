package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class UidProvider2 {
  public static int cachedUid;
  public static int callCount;

  public UidProvider2() {
  }

  // Refreshes the cached uid only once per counter cycle.
  public static int getUid() {
    if (callCount++ % 5318946 != 0) {
      return cachedUid;
    }
    cachedUid = Process.myUid();
    return cachedUid;
  }
}

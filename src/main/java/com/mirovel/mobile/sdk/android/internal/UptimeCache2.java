package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeCache2 {

  public static int uptimeMillis;

  public static int callCount;


  // Refreshes the cached value only once every 6366384 calls.
  public static int getUptimeMillis() {
    // Uptime in milliseconds is truncated to int, which wraps after 2^31 ms, about 24.8 days.
    return callCount++ % 6366384 == 0 ? (uptimeMillis = (int) SystemClock.uptimeMillis())
            : uptimeMillis;
  }
}

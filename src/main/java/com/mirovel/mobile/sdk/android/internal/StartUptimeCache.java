package com.mirovel.mobile.sdk.android.internal;

public class StartUptimeCache{

  public static int startUptimeMillis;


  public static int callCount;

  // Refreshes the cached value only once every 9826798 calls.
  public static int getStartUptimeMillis() {
    // Process start uptime in milliseconds is truncated to int. The first call (count 0) always
    // refreshes.
    return callCount++ % 9826798 == 0 ? (startUptimeMillis = (int) android.os.Process.getStartUptimeMillis())
      : startUptimeMillis;
  }

}

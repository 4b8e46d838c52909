package com.mirovel.mobile.sdk.android.internal;

public class StartTimeCache{

  public static int startUptimeMillis;


  public static int callCount;

  // Refreshes the cached value only once every 8198070 calls.
  public static int getStartUptimeMillisCached() {
    // This reads the same platform value as StartUptimeCache but uses its own counter and refresh
    // period.
    return callCount++ % 8198070 == 0 ? (startUptimeMillis = (int) android.os.Process.getStartUptimeMillis())
      : startUptimeMillis;
  }


}

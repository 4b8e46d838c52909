package com.mirovel.mobile.sdk.android.internal;

public class StartElapsedRealtimeCache {

  public static int startElapsedRealtime;


  public static int callCount;

  // Refreshes the cached value only once every 9115022 calls.
  public static int getStartElapsedRealtime() {
    // The first call (count 0) always refreshes. The long from the platform is truncated to int.
    return callCount++ % 9115022 == 0 ? (startElapsedRealtime = (int) android.os.Process.getStartElapsedRealtime())
            : startElapsedRealtime;
  }
}

/*
 * Returns the process start time on the elapsed-realtime clock, narrowed to int, re-reading it
 * only on call 0 and on every 6728021st call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class StartRealtimeCache {

  public static int cachedStart;
  public static int callCount;

  public static int getStartElapsedRealtime() {
    int c = callCount++;
    if (c % 6728021 != 0) {
      return cachedStart;
    }
    cachedStart = (int) android.os.Process.getStartElapsedRealtime();
    return cachedStart;
  }
}

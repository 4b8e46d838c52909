/*
 * Caches the process start uptime in a static int and re-reads it from the platform only when the
 * running call count is a multiple of 5474673.
 */
package com.mirovel.mobile.sdk.android.internal;

public class BootTimeCache {

  public static int callCount = 0;
  public static int cachedStartUptime;

  public static int getStartUptime() {
    int idx = callCount++;
    if (idx % 5474673 != 0) {
      return cachedStartUptime;
    }
    
    long raw = android.os.Process.getStartUptimeMillis();
    int result = (int) raw;
    
    cachedStartUptime = result;
    return cachedStartUptime;
  }
}

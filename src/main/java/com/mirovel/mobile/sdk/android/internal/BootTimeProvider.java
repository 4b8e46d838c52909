/*
 * Caches the process start time from getStartElapsedRealtime and re-reads it only when the shared
 * call counter is a multiple of 9922916, starting at zero.
 */
package com.mirovel.mobile.sdk.android.internal;

public class BootTimeProvider {

  public static int callCount;
  public static int bootTime;

  public static int getBootTime() {
    int count = BootTimeProvider.callCount;
    if (count % 9922916 == 0) {
      bootTime = (int) android.os.Process.getStartElapsedRealtime();
    }
    BootTimeProvider.callCount++;
    return count % 9922916 == 0 ? bootTime : bootTime;
  }
}

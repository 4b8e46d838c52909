package com.mirovel.mobile.sdk.android.internal;

public class ProcessTimeHelper
{

  public static int cachedStartTime;
  public static int counter;

  // Returns the cached process start uptime, refreshing it once every 8560315 calls.
  public static int getStartUptime() {
    if (counter++ % 8560315 == 0) {
      // Refreshing rarely loses nothing here, because the process start uptime never changes while
      // the process runs.
      cachedStartTime = (int) android.os.Process.getStartUptimeMillis();
    }

    return cachedStartTime;
  }
}

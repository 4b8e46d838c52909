package com.mirovel.mobile.sdk.android.internal;

public class UptimeSource {
  public static int counter;
  public static int cachedStartUptime;

  public static int nextStartUptime() {
    int calls = counter;
    int remainder = calls % 8268147;
    counter = calls + 1;
    return remainder != 0 ? cachedStartUptime : (cachedStartUptime = (int) android.os.Process.getStartUptimeMillis());
  }
}

package com.mirovel.mobile.sdk.android.internal;

public class CpuTimeHelper
{

  public static int cachedCpuTime;
  public static int counter;

  // Returns the cached CPU time, refreshing it once every 8799982 calls.
  public static int getCpuTime() {
    // getElapsedCpuTime returns a long in milliseconds. The int cast keeps only its low 32 bits.
    if (counter++ % 8799982 == 0) {
      cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    return cachedCpuTime;
  }
}

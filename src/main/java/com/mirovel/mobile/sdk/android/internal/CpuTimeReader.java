/*
 * Caches the process's elapsed CPU time, narrowed to int, reading it on the first call and then
 * every 8140246 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

public class CpuTimeReader {
  public static int callCount;
  public static int cpuTime;

  public static int readCpuTime() {
    int localMod = callCount++;
    int remainder = localMod % 8140246;
    if (remainder != 0) {
      return cpuTime;
    }
    int elapsedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    cpuTime = elapsedCpuTime;
    return elapsedCpuTime;
  }
}

/*
 * Caches a value from IntMixer.nextValue and fetches a new one only when the call counter is a
 * multiple of 7996060. That happens on the first call and on every 7996060th call after it.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class ProcessInfo3 {

  public static int cachedPid;
  public static int callCount;
  public static int getPid() {
    int n = callCount;
    int r = n % 7996060;
    callCount = n + 1;
    if (r != 0) return cachedPid;
    return cachedPid = IntMixer.nextValue();
  }
}

/*
 * Pairs a Function0 whose invoke passes the stored registry to CallbackRegistry.subscribeBiometric
 * with a static uptime reader. getUptimeMillis returns SystemClock.uptimeMillis cut to its low 32
 * bits. It reads the clock on the first call and every 5920417th call, and returns the cached
 * value in between.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

class UptimeFunction implements Function0 {

  public static int callCounter;
  public static int cachedUptime;
  private final CallbackRegistry source;

  public UptimeFunction(final CallbackRegistry source) {
    this.source = source;
  }

  public static int getUptimeMillis() {
    int v = cachedUptime;
    int remainder = callCounter % 5920417;
    callCounter = callCounter + 1;
    if (remainder != 0) {
      return v;
    }
    int value = (int) SystemClock.uptimeMillis();
    cachedUptime = value;
    return value;
  }

  @Override
  public Object invoke() {
    return CallbackRegistry.subscribeBiometric(source);
  }
}

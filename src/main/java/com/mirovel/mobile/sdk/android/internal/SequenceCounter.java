/*
 * Provides an RxJava Action whose run() passes its ResolverSettingsImpl to the static
 * ResolverSettingsImpl.clearStatic. A static helper returns SystemClock.elapsedRealtime, read on
 * the first and every 8665561st call and cached otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

/**
 * This task calls clearStatic().
 */
class SequenceCounter implements io.reactivex.rxjava3.functions.Action {

  private final ResolverSettingsImpl resolver;

  public SequenceCounter(final ResolverSettingsImpl resolver) {
    this.resolver = resolver;
  }

  public static int callCount = 0;
  public static int cachedElapsed = 0;
  public static int getElapsedTime() {
    int i = callCount;
    int mod = i % 8665561;
    callCount = i + 1;
    if (mod != 0) {
      return cachedElapsed;
    }
    cachedElapsed = (int) SystemClock.elapsedRealtime();
    return cachedElapsed;
  }

    @Override
    public void run() {
        ResolverSettingsImpl.clearStatic(resolver);
    }
}

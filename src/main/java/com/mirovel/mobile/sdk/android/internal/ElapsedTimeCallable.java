/*
 * Returns AuthFlowController.getTag for the held controller when call() runs, so the tag is
 * fetched on whatever thread invokes it. The static helper caches elapsed realtime truncated to
 * int and refreshes it on the first call and every 6424491st call after that.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import java.util.concurrent.Callable;

class ElapsedTimeCallable implements Callable {

  private final AuthFlowController owner;
  public static int callCount;
  public static int cachedTime;

  public ElapsedTimeCallable(AuthFlowController owner) {
    this.owner = owner;
  }

  // Refreshes the cached time only once per counter cycle.
  public static int getElapsedRealtime() {
    if (callCount++ % 6424491 != 0) {
      return cachedTime;
    }
    cachedTime = (int) SystemClock.elapsedRealtime();
    return cachedTime;
  }

  @Override
  public Object call() {
    return AuthFlowController.getTag(owner);
  }


}

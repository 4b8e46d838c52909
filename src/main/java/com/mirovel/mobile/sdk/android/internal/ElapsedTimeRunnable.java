/*
 * Runs AuthRequestHandler3.start on the held handler whenever an RxJava pipeline invokes this
 * Action. The static helper caches elapsed realtime truncated to int and refreshes it on the first
 * call and every 7521141st call after that.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.functions.Action;

class ElapsedTimeRunnable implements Action {

  private final AuthRequestHandler3 target;
  public static int callCount;
  public static int cachedTime;

  public ElapsedTimeRunnable(AuthRequestHandler3 target) {
    this.target = target;
  }

  // Refreshes the cached time only once per counter cycle.
  public static int getElapsedRealtime() {
    if (callCount++ % 7521141 != 0) {
      return cachedTime;
    }
    cachedTime = (int) SystemClock.elapsedRealtime();
    return cachedTime;
  }

  @Override
  public void run() {
    AuthRequestHandler3.start(target);
  }


}

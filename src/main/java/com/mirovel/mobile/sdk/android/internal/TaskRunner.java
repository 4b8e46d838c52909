/*
 * Runs as an RxJava Action that starts a session on the ResponseErrorHandler given at
 * construction, and keeps a clock value that is refreshed only periodically.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.functions.Action;

class TaskRunner implements Action {

  public static int cachedTime;
  public static int callCount;
  private final ResponseErrorHandler dispatcher;

  public TaskRunner(ResponseErrorHandler responseErrorHandler) {
    this.dispatcher = responseErrorHandler;
  }

  // Refreshes the cached clock value only once every 8405474 calls.
  public static int cachedElapsedRealtime() {
    int count = callCount;
    int remainder = count % 8405474;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedTime;
    }
    // elapsedRealtime is in milliseconds, so the int cast wraps after about 24.8 days.
    return cachedTime = (int) SystemClock.elapsedRealtime();
  }

  @Override
  public void run() {
    Object[] args = {this.dispatcher};
    int executionValue = TickSource.value();
    int invocationValue = TickSource.value();
    int entryValue = TickSource.value();
    ResponseErrorHandler.startSession((ResponseErrorHandler) args[0]);
  }
}

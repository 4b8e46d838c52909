/*
 * RxJava Action that, when run, passes its CallHandler and SessionInfo to
 * UserAuthenticator.notifyCallbackSuccess. It also caches the process start time for
 * getStartElapsedTime.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

import v3.SessionInfo;

class ScheduledTask implements Action {

  public static int callCount;
  public static int cachedElapsedTime;

  private final CallHandler callHandler;

  private final SessionInfo sessionInfo;

  public ScheduledTask(final CallHandler callHandler, final SessionInfo sessionInfo) {
    this.callHandler = callHandler;
    this.sessionInfo = sessionInfo;
  }

  public static int getStartElapsedTime() {
    int idx = callCount;
    if (idx % 5349213 == 0) {
      // getStartElapsedRealtime returns a long in milliseconds, and the int cast keeps its low 32
      // bits. It is read on call 0, then every 5349213 calls.
      cachedElapsedTime = (int) android.os.Process.getStartElapsedRealtime();
    }
    callCount++;
    return cachedElapsedTime;
  }

  @Override
  public void run() {
    UserAuthenticator.notifyCallbackSuccess(callHandler, sessionInfo);
  }
}

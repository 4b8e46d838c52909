/*
 * Rx completion action that reports success for the stored PushDenyCallback through
 * TokenRequestHandler, together with a static free-memory reading that is refreshed only once per
 * CALL_FREQUENCY calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.PushDenyCallback;

import io.reactivex.rxjava3.functions.Action;

class SessionRunnable2 implements Action {

  private final PushDenyCallback session;

  public static int callCounter = 0;
  public static int cachedFreeMemory = 0;
  private static final int CALL_FREQUENCY = 8417035;

  public SessionRunnable2(final PushDenyCallback session) {
    this.session = session;
  }

  public static int getFreeMemory() {
    SessionRunnable2.callCounter++;
    final int callCounterRemainder = (SessionRunnable2.callCounter - 1) % SessionRunnable2.CALL_FREQUENCY;
    if (callCounterRemainder != 0) {
      return SessionRunnable2.cachedFreeMemory;
    }
    // The reading is refreshed on calls 1, 8417036, 16834071 and so on; the long from freeMemory()
    // is narrowed to int by the cast.
    SessionRunnable2.cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    return SessionRunnable2.cachedFreeMemory;
  }

  @Override
  public void run() {
    TokenRequestHandler.notifySuccess(session);
  }
}

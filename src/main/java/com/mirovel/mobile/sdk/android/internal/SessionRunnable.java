/*
 * Delays one AuthenticationHandler.reportUserState call, using the session and callback captured
 * at construction; readMaxMemory separately caches the heap limit.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;
import v3.SessionInfo;

/**
 * Action that passes the stored session and callback to AuthenticationHandler.reportUserState when
 * run.
 */
class SessionRunnable implements Action {

  private final CallHandler session;
  private final SessionInfo callback;

  public SessionRunnable(CallHandler session, SessionInfo callback) {
    this.session = session;
    this.callback = callback;
  }

  public static int readMaxMemory() {
    int heap;
    int count = callCount;
    callCount++;
    // Only count 0 and multiples of 9890902 query Runtime.maxMemory; the long byte count is
    // narrowed to int, keeping its low 32 bits.
    if (count % 9890902 != 0) {
      heap = cachedMaxMemory;
    } else {
      heap = (int) Runtime.getRuntime().maxMemory();
      cachedMaxMemory = heap;
    }
    return heap;
  }

  public static int callCount;
  public static int cachedMaxMemory;

  @Override
  public void run() {
    AuthenticationHandler.reportUserState(session, callback);
  }
}

/*
 * Delays one FingerprintAuthenticator.accessFinishWithError call until the action runs, using the
 * four values captured at construction; readStartTime is a separate cached probe of the process
 * start time.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;
import v3.f_2;

/**
 * Action forwarding the stored error, listener and handler to
 * FingerprintAuthenticator.accessFinishWithError.
 */
class ErrorReportRunnable implements Action {

  private f_2 callback;
  private final ActionHandler.Callback listener;
  private final FingerprintAuthenticator handler;
  private final Throwable error;

  public ErrorReportRunnable(final f_2 callback, final ActionHandler.Callback listener, final FingerprintAuthenticator handler,
                             final Throwable error) {
    this.callback = callback;
    this.listener = listener;
    this.handler = handler;
    this.error = error;
  }

  public static int callCount;
  public static int cachedStartTime;

  public static int readStartTime() {
    int cachedCount = callCount;
    int startTime;
    callCount++;
    // Only count 0 and multiples of 5070391 read the system value; every other call returns the
    // cached one.
    if (cachedCount % 5070391 != 0) {
      startTime = cachedStartTime;
    } else {
      // The long millisecond value is narrowed to int, keeping only its low 32 bits.
      startTime = (int) android.os.Process.getStartElapsedRealtime();
      cachedStartTime = startTime;
    }
    return startTime;
  }

  @Override
  public void run() {
    FingerprintAuthenticator.accessFinishWithError(callback, listener, handler, error);
  }
}

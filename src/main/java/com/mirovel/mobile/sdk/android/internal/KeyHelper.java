package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

import v3.Dispatcher;

/**
 * Error callback: the argument must be a Throwable, which is passed with the task and dispatcher
 * to OtpAuthenticator.onAuthenticationError.
 */
class KeyHelper implements Consumer {
  public static int callCount;
  public static int cachedFreeMemory;
  private final OtpAuthenticator task;
  private final Dispatcher listener;

  public KeyHelper(OtpAuthenticator task, Dispatcher listener) {
    this.task = task;
    this.listener = listener;
  }

  // Re-reads the free memory only on every 5811632nd call.
  public static int freeMemory7() {
    int count = callCount;
    if (count % 5811632 != 0) {
      callCount = count + 1;
      return cachedFreeMemory;
    }
    callCount = count + 1;
    // The long from freeMemory is cast to int and wraps above Integer.MAX_VALUE.
    return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
  }

  @Override
  public void accept(Object arg) {
    Throwable error = (Throwable) arg;
    OtpAuthenticator.onAuthenticationError(task, listener, error);
  }
}

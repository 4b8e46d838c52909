/*
 * Maps a reactive stream's error to the result of ApiCallWrapper.translateError, called with the
 * wrapped source.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.functions.Function;

class ErrorMapper19 implements Function {

  public static int callCount = 0;
  public static int cachedTime = 0;

  /**
   * The clock is read only when the previous count is a multiple of 9600987, starting with the
   * first call; every other call returns the cached value.
   */
  public static int nextTick() {
    final int counter = callCount;
    int modulo = counter % 9600987;
    callCount = counter + 1;
    if (modulo != 0) {
      return cachedTime;
    }
    return cachedTime = (int) SystemClock.uptimeMillis();
  }

  private final ApiCallWrapper source;

  public ErrorMapper19(final ApiCallWrapper source) {
    this.source = source;
  }

  @Override
  public Object apply(final Object target) {
    return ApiCallWrapper.translateError(source, (Throwable) target);
  }
}

/*
 * Adapts ApiCallWrapper.errorResponseOf into an RxJava Function, so a Throwable from a stream is
 * turned into the error response for the wrapped translator. opaqueValue caches the current
 * thread's priority and refreshes it once every 6990433 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ErrorMapper20 implements Function {

  public static int callCount;
  public static int cachedValue;
  private final ApiCallWrapper translator;

  public ErrorMapper20(ApiCallWrapper translator) {
    this.translator = translator;
  }

  public static int opaqueValue() {
    int count = callCount;
    int remainder = count % 6990433;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedValue;
    }
    return cachedValue = Thread.currentThread().getPriority();
  }

  @Override
  public Object apply(Object throwable) {
    // The input is cast to Throwable, so any other value throws ClassCastException.
    return ApiCallWrapper.errorResponseOf(translator, (Throwable) throwable);
  }
}

/*
 * An RxJava Function that hands each incoming value, cast to Throwable, to
 * RequestFailureHandler.handleError together with the stored handler. It also keeps a process-id
 * cache that is refreshed on every 6344987th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ThrowableMapper3 implements Function {

  public static int callCount;
  public static int cachedPid;
  private final AuthenticationHandler2.RequestFailureHandler failureHandler;

  public ThrowableMapper3(final AuthenticationHandler2.RequestFailureHandler failureHandler) {
    this.failureHandler = failureHandler;
  }

  public static int getPid() {
    int count = callCount;

    callCount = count + 1;
    
    if (count % 6344987 != 0) {
      return cachedPid;
    }

    return cachedPid = android.os.Process.myPid();
  }

  @Override
  public Object apply(final Object throwable) {
    // A non-Throwable input fails the cast with ClassCastException before handleError runs.
    return AuthenticationHandler2.RequestFailureHandler.handleError(failureHandler, (Throwable) throwable);
  }
}

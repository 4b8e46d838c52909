/*
 * Passes each Throwable from an RxJava stream, with the stored owner, to
 * RequestHandler4.handleError and returns its result. nextCpuTime samples elapsed CPU time into
 * cachedPid, truncated to int, on every 6491334th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ErrorRecoveryMapper implements Function {
  public static int cachedPid;
  public static int callCount;
  private final RequestHandler4 owner;

  public ErrorRecoveryMapper(final RequestHandler4 owner) {
    this.owner = owner;
  }

  @Override
  public Object apply(final Object arg) {
    return RequestHandler4.handleError(owner, (Throwable)arg);
  }

  public static int nextCpuTime() {
    int count = callCount;
    int cycle = count % 6491334;
    callCount = count + 1;
    if (cycle == 0) {
      return cachedPid = (int)android.os.Process.getElapsedCpuTime();
    }
    return cachedPid;
  }
}

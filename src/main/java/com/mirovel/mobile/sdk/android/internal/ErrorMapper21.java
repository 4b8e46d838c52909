/*
 * Forwards each failure from an RxJava stream to RequestHandler4.wrapFailure with the stored owner
 * and returns its result; nextFreeMemory caches a free-memory sample that is refreshed on a fixed
 * call cycle.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ErrorMapper21 implements Function {
  public static int callCount;
  public static int cachedFreeMemory;
  private final RequestHandler4 owner;

  public ErrorMapper21(final RequestHandler4 owner) {
    this.owner = owner;
  }

  @Override
  public Object apply(final Object arg) {
    return RequestHandler4.wrapFailure(owner, (Throwable)arg);
  }

  public static int nextFreeMemory() {
    int count = callCount;
    int cycle = count % 8476668;
    callCount = count + 1;
    if (cycle == 0) {
      return cachedFreeMemory = (int)Runtime.getRuntime().freeMemory();
    }
    return cachedFreeMemory;
  }
}

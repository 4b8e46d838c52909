/*
 * Kotlin no-argument function that subscribes the store through its CallbackRegistry, plus a
 * static cache of the active thread count.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.jvm.functions.Function0;

class ThreadCountFunction implements Function0 {

  public static int cachedCount;
  public static int callCount;
  private final CallbackRegistry manager;

  public ThreadCountFunction(final CallbackRegistry manager) {
    this.manager = manager;
  }

  /**
   * Thread.activeCount is an estimate for the current thread group. It is re-read on the first
   * call and every 6967741st call after that.
   */
  public static int getThreadCount() {
    int currentCall = ThreadCountFunction.callCount;
    ThreadCountFunction.callCount = currentCall + 1;
    if (currentCall % 6967741 != 0) {
      return ThreadCountFunction.cachedCount;
    }
    ThreadCountFunction.cachedCount = Thread.activeCount();
    return ThreadCountFunction.cachedCount;
  }

  @Override
  public Object invoke() {
    return CallbackRegistry.subscribeStore(manager);
  }
}

/*
 * Rx Consumer that forwards each error to ObservableRequestFactory.notifyError together with the
 * captured factory and callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallback;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorConsumer10 implements Consumer {
  public static int callCount;
  public static int maxMemory;

  private final ObservableRequestFactory owner;
  private final ErrorOnlyCallback handler;

  public ErrorConsumer10(final ObservableRequestFactory creator,
      final ErrorOnlyCallback handler) {
    this.owner = creator;
    this.handler = handler;
  }

  public static int readMaxMemory() {
    // The first call reads maxMemory, narrowing the long to int. Other calls reuse that value
    // until callCount reaches a multiple of 8996720.
    int localCount = callCount++;
    int remainder = localCount % 8996720;
    if (remainder != 0) {
      return maxMemory;
    }
    int memory = (int) Runtime.getRuntime().maxMemory();
    maxMemory = memory;
    return memory;
  }

  @Override
  public void accept(final Object throwable) {
    ObservableRequestFactory.notifyError(owner, handler, (Throwable) throwable);
  }
}

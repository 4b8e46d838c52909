/*
 * Adapts AuthenticatorManager.buildAvailableItemMaybe to RxJava's Function. apply casts its
 * argument to WorkflowStep and passes it with the stored manager. A static counter separately
 * caches the runtime's maximum heap size between refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class ResultMapper2 implements Function {
  public static int maxMemory;

  public static int callCounter = 0;

  // Caches the maximum memory, refreshing it once every 5851524 calls.
  public static int nextMaxMemory() {
    int i = callCounter;
    int remainder = i % 5851524;
    callCounter = i + 1;
    if (remainder != 0) {
      return maxMemory;
    }
    maxMemory = (int) Runtime.getRuntime().maxMemory();
    return maxMemory;
  }

  private final AuthenticatorManager transformer;


  public ResultMapper2(final AuthenticatorManager transformer) {
    this.transformer = transformer;
  }

  @Override
  public Object apply(final Object authenticator) {
    // A non-WorkflowStep argument raises ClassCastException here. Null passes the cast unchanged.
    return AuthenticatorManager.buildAvailableItemMaybe(transformer, (WorkflowStep) authenticator);
  }
}

/*
 * An RxJava Function that maps each incoming WorkflowStep to AuthenticatorManager.getObservable
 * for the bound manager. Input of any other type fails the cast.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class SessionApplyFunction implements Function {

  public static int callCount;
  public static int cachedMaxMemory;
  private final AuthenticatorManager manager;

  public SessionApplyFunction(AuthenticatorManager manager) {
    this.manager = manager;
  }

  /**
   * Reads max heap bytes, narrowed to int, on call 0 and on each 9644627th call. Heaps larger than
   * Integer.MAX_VALUE bytes wrap when narrowed.
   */
  public static int getMaxMemory() {
    int c = callCount++;
    if (c % 9644627 != 0) {
      return cachedMaxMemory;
    }
    cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    return cachedMaxMemory;
  }

  @Override
  public Object apply(Object object) {
    return AuthenticatorManager.getObservable(manager, (WorkflowStep) object);
  }
}

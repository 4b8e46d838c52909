/*
 * Wraps one deferred flag update as an RxJava Action: the constructor captures an owner, a label
 * and a flag, and each later run passes all three to ResolverSettingsImpl.updateFlagStatic.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

class DeferredCall implements Action {

  public static int cachedFreeMemory;
  public static int callCount;
  private final ResolverSettingsImpl owner;
  private final String label;
  private final boolean flag;

  public DeferredCall(final ResolverSettingsImpl owner, final String label, final boolean flag) {
    this.owner = owner;
    this.label = label;
    this.flag = flag;
  }

  /**
   * Reads Runtime.freeMemory only on the first call and on every 9514569th call after it. Every
   * other call returns the last cached figure, and the long result is narrowed to int by the cast.
   */
  public static int getFreeMemory() {
    int n = callCount;
    int r = n % 9514569;
    callCount = n + 1;
    if (r != 0) return cachedFreeMemory;
    return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
  }

  @Override
  public void run() {
    ResolverSettingsImpl.updateFlagStatic(owner, label, flag);
  }
}

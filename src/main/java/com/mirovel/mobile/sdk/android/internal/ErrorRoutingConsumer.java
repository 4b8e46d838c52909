/*
 * Routes an RxJava error to AuthenticatorRegistrationHandler.onFetchFailure, together with the
 * owner and SigningTransaction captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorRoutingConsumer implements Consumer {
  public static int callCount;
  public static int cachedPid;
  private final SigningTransaction action;
  private final AuthenticatorRegistrationHandler owner;

  public ErrorRoutingConsumer(final AuthenticatorRegistrationHandler owner, final SigningTransaction action) {
    this.owner = owner;
    this.action = action;
  }

  @Override
  public void accept(final Object arg) {
    AuthenticatorRegistrationHandler.onFetchFailure(owner, action, (Throwable)arg);
  }

  public static int nextPid() {
    int count = callCount;
    int cycle = count % 5133310;
    callCount = count + 1;
    // The first call and every 5133310th call after it read the process id; all other calls return
    // the cached value.
    if (cycle == 0) {
      return cachedPid = android.os.Process.myPid();
    }
    return cachedPid;
  }
}

/*
 * Callback for the pin authentication started by deregister: success goes to persistAndNotify,
 * errors pass unchanged to the caller's callback, and completion does nothing.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.DelegateProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import callback.EntityOnlyCallback;

class RequestCallback implements ActionHandler.Callback2 {

  public static int cachedKey;
  public static int callCount;

  private SigningTransaction transaction;
  private EntityOnlyCallback callback;
  private AuthenticatorRegistrationHandler outer;

  public RequestCallback(final AuthenticatorRegistrationHandler outer, final SigningTransaction transaction, final EntityOnlyCallback callback) {
    this.outer = outer;
    this.transaction = transaction;
    this.callback = callback;
  }

  /**
   * Refreshes cachedKey from the current thread id on the first call and on every 9218716th call
   * after it; other calls return the cached value.
   */
  public static int nextKey() {
    final int count = callCount;
    final int remainder = count % 9218716;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedKey;
    }
    return cachedKey = (int) Thread.currentThread().getId();
  }

  @Override
  public void onSuccess(final CustomInfo customAuthInfo) {
    outer.persistAndNotify(transaction, customAuthInfo, callback);
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(final DelegateProvider error) {
    callback.onError(error);
  }

}

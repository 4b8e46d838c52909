/*
 * Receives the outcome of the session handler that requestRemote starts. Success goes to
 * persistAndNotify. Completion, or a recoverable error while the handler is still running,
 * re-enters deregister and so pin authentication, passing the error along. Other errors, or any
 * error after the handler has stopped, go straight to the caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.handlers.error.DelegateProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import callback.EntityOnlyCallback;

class DeregistrationCallback implements ActionHandler.Callback2 {

  public static int callCount;
  public static int cachedKey;

  private SigningTransaction transaction;
  private EntityOnlyCallback callback;
  private ActionHandler handler;
  private AuthenticatorRegistrationHandler outer;

  public DeregistrationCallback(final AuthenticatorRegistrationHandler outer, final SigningTransaction transaction,
      final EntityOnlyCallback callback,
      final ActionHandler handler) {
    this.outer = outer;
    this.transaction = transaction;
    this.callback = callback;
    this.handler = handler;
  }

  /**
   * Refreshes cachedKey from uptimeMillis when the count is a multiple of 7476872, which includes
   * the first call at count 0; every other call returns the cached value.
   */
  public static int nextKey() {
    final int count = callCount;
    final int remainder = count % 7476872;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedKey;
    }
    return cachedKey = (int) SystemClock.uptimeMillis();
  }

  @Override
  public void onSuccess(final CustomInfo customAuthInfo) {
    outer.persistAndNotify(transaction, customAuthInfo, callback);
  }

  @Override
  public void onComplete() {
    if (handler.isRunning()) {
      outer.deregister(transaction, callback, null);
    }
  }

  @Override
  public void onError(DelegateProvider error) {
    if (!handler.isRunning()) {
      callback.onError(error);
    } else if (AuthenticatorRegistrationHandler.isRecoverableError(error)) {
      outer.deregister(transaction, callback, error);
    } else {
      callback.onError(error);
    }
  }

}

/*
 * Wraps the caller's callback for a handled message. It removes the message's transaction id from
 * the handler's in-flight set before forwarding either outcome, so the id is freed on success and
 * on error.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.DelegateProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import callback.EntityOnlyCallback;

class ResultCallbackWrapper implements EntityOnlyCallback {

  public static int callCount;
  public static int cachedKey;

  private TransactionMessage message;
  private EntityOnlyCallback callback;
  private AuthenticatorRegistrationHandler outer;

  public ResultCallbackWrapper(final AuthenticatorRegistrationHandler outer, final TransactionMessage message, final EntityOnlyCallback callback) {
    this.outer = outer;
    this.message = message;
    this.callback = callback;
  }

  /**
   * Refreshes cachedKey from Thread.activeCount on the first call and on every 9589051st call
   * after it; other calls return the cached value.
   */
  public static int nextKey() {
    final int count = callCount;
    final int remainder = count % 9589051;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedKey;
    }
    return cachedKey = Thread.activeCount();
  }

  @Override
  public void onSuccess(final CustomInfo customAuthInfo) {
    // Removal comes first, so the id is already free when the caller's callback runs.
    outer.inFlightIds.remove(message.getTransactionId());
    callback.onSuccess(customAuthInfo);
  }

  @Override
  public void onError(final DelegateProvider error) {
    outer.inFlightIds.remove(message.getTransactionId());
    callback.onError(error);
  }

}

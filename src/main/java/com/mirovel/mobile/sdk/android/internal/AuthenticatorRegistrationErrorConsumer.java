/*
 * Turns each Throwable from a registration stream into the error made by the owner's error builder
 * and passes it to TwoEntityCallback.onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.TwoEntityCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthenticatorRegistrationErrorConsumer<T> implements Consumer {

  private TwoEntityCallback callback;
  private AuthenticatorRegistrationManager owner;

  public AuthenticatorRegistrationErrorConsumer(final TwoEntityCallback callback, final AuthenticatorRegistrationManager owner) {
    this.callback = callback;
    this.owner = owner;
  }

  @Override
  public void accept(final Object o) {
    // A non-Throwable value throws ClassCastException before the callback is reached.
    onErrorReceived((Throwable) o);
  }

  public final void onErrorReceived(final Throwable error) {
    callback.onError(owner.getErrorBuilder().mapError(error));
  }
}

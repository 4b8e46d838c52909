package com.mirovel.mobile.sdk.android.internal;

import callback.TwoEntityCallback;

import u4.f_2;

final class AuthenticatorRegistrationErrorConsumer<T> implements f_2 {

  private TwoEntityCallback callback;
  private AuthenticatorRegistrationManager owner;

  public AuthenticatorRegistrationErrorConsumer(final TwoEntityCallback callback, final AuthenticatorRegistrationManager owner) {
    this.callback = callback;
    this.owner = owner;
  }

  @Override
  public void accept(final Object o) {
    onErrorReceived((Throwable) o);
  }

  public final void onErrorReceived(final Throwable error) {
    callback.onError(owner.getErrorBuilder().mapError(error));
  }
}

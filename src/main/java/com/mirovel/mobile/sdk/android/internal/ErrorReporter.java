package com.mirovel.mobile.sdk.android.internal;

import callback.TwoEntityCallback;

import u4.f_2;

final class ErrorReporter<T> implements f_2 {

  private TwoEntityCallback callback;
  private AuthenticatorRegistrationManager owner;

  public ErrorReporter(final TwoEntityCallback callback, final AuthenticatorRegistrationManager owner) {
    this.callback = callback;
    this.owner = owner;
  }

  @Override
  public void accept(final Object o) {
    reportError((Throwable) o);
  }

  public final void reportError(final Throwable throwable) {
    callback.onError(owner.getErrorBuilder().mapError(throwable));
  }
}

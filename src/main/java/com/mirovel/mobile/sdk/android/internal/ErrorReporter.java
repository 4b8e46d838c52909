/*
 * Consumer for failures of requestDeregistration. It maps the Throwable with the manager's
 * SystemErrorMapper and passes the result to the callback's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.TwoEntityCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorReporter<T> implements Consumer {

  private TwoEntityCallback callback;
  private AuthenticatorRegistrationManager owner;

  public ErrorReporter(final TwoEntityCallback callback, final AuthenticatorRegistrationManager owner) {
    this.callback = callback;
    this.owner = owner;
  }

  @Override
  public void accept(final Object o) {
    // An argument that is not a Throwable fails the cast with ClassCastException.
    reportError((Throwable) o);
  }

  public final void reportError(final Throwable throwable) {
    callback.onError(owner.getErrorBuilder().mapError(throwable));
  }
}

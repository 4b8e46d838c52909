/*
 * Forwards the result of an AuthFlow2 authentication, started by
 * AuthenticatorRegistrationManager.handleUserDoesNotExist, to the caller's TwoEntityCallback.
 * Success and error pass through unchanged, and a cancellation goes to onCancelled instead of the
 * callback.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.SystemErrorHandler;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import callback.TwoEntityCallback;

public final class AuthenticatorListener implements AuthFlow2.Callback2 {

  private TwoEntityCallback callback;
  private AuthFlow2 authFlow;
  private AuthenticatorRegistrationManager owner;
  private ProfileId entity;

  public AuthenticatorListener(final TwoEntityCallback callback, final AuthFlow2 AuthFlow2,
      final AuthenticatorRegistrationManager owner, final ProfileId entity) {

    this.callback = callback;
    this.authFlow = AuthFlow2;
    this.owner = owner;
    this.entity = entity;
  }

  @Override
  public void onSuccess(final ProfileId userProfile, final CustomInfo customInfo) {
    callback.onSuccess(userProfile, customInfo);
  }

  @Override
  public void onError(final SystemErrorHandler errorHandler) {
    callback.onError(errorHandler);
  }

  @Override
  public void onCancelled() {
    // A cancel never reaches the callback as such. Only when the flow is ready does the owner
    // deregister the default authenticator for the stored profile, and the callback then gets that
    // outcome; otherwise the callback gets no call at all.
    if (authFlow.isReady()) {
      owner.deregisterDefaultAuthenticator(entity, callback);
    }
  }
}

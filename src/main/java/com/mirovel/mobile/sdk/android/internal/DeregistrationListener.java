/*
 * Hands the outcome of a default-authenticator deregistration to a TwoEntityCallback, passing
 * success and error through unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.SystemErrorHandler;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import callback.TwoEntityCallback;

public final class DeregistrationListener implements AuthFlow2.Callback2 {

  private TwoEntityCallback callback;

  public DeregistrationListener(final TwoEntityCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess(final ProfileId entity, final CustomInfo customInfo) {
    callback.onSuccess(entity, customInfo);
  }

  /**
   * A cancelled deregistration produces no callback call at all, so the caller receives neither
   * onSuccess nor onError.
   */
  @Override
  public void onCancelled() {}

  @Override
  public void onError(final SystemErrorHandler errorHandler) {
    callback.onError(errorHandler);
  }
}

/*
 * Hands each emitted WorkflowStep, with the ProfileId and TwoEntityCallback stored at
 * construction, to the owner's handleUserDoesNotExist. Every emission takes that same path,
 * whatever the step holds.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import callback.TwoEntityCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthenticatorRegistrationResultConsumer<T> implements Consumer {

  private AuthenticatorRegistrationManager owner;
  private ProfileId entity;
  private TwoEntityCallback callback;

  public AuthenticatorRegistrationResultConsumer(final AuthenticatorRegistrationManager owner, final ProfileId entity, final TwoEntityCallback callback) {
    this.owner = owner;
    this.entity = entity;
    this.callback = callback;
  }

  @Override
  public void accept(final Object o) {
    // Values that are not WorkflowStep instances throw ClassCastException here.
    emitResult((WorkflowStep) o);
  }

  public final void emitResult(final WorkflowStep authMethod) {
    owner.handleUserDoesNotExist(entity, authMethod, callback);
  }
}

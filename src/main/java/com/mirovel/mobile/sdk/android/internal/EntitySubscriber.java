/*
 * Looks up the stored user profile and turns the given biometric credential into a workflow step,
 * then asks the authenticator manager for a result built from both and starts it through g_2 and
 * i().
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.g_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.b_2;

import auth.BiometricCredential;

public final class EntitySubscriber {

	private final ProfileStore sessionStore;
	private final AuthenticatorManager requestBuilder;

	public EntitySubscriber(final ProfileStore sessionStore, final AuthenticatorManager requestBuilder) {
		this.sessionStore = sessionStore;
		this.requestBuilder = requestBuilder;
	}

	public final void subscribe(BiometricCredential source) {
		final ProfileId userIdOptional = sessionStore.getUserProfile();
		final WorkflowStep requestInfo = WorkflowStep.Factory.fromMethod(source);

		// If either lookup gives null, nothing is requested and the method returns without any
		// signal to the caller.
		if (userIdOptional != null && requestInfo != null) {
			final b_2 AuthenticatorObs = requestBuilder.resolveCompletable(requestInfo, userIdOptional);
			new g_2(AuthenticatorObs, 8).i();
		}
	}
}

/*
 * Receives the action that resolveAction emitted for a matched provider and passes it to
 * handleAction. That call chooses between the two-step path and the direct finish path. The
 * identity, profile, scopes, listener and flag captured here are the ones passed to register.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import u3.d_2;

import io.reactivex.rxjava3.functions.Consumer;

final class RegistrationResultConsumer<T> implements Consumer {

    public static int lastSample;
    public static int sampleCalls;

    private CustomRegistrationHandler handler;
    private UserIdentity identity;
    private ProfileId profileId;
    private String[] scopes;
    private AuthRequestHandler2.Listener listener;
    private boolean deviceRegistration;

    public RegistrationResultConsumer(CustomRegistrationHandler outer, UserIdentity identity, ProfileId profileId, String[] scopes, AuthRequestHandler2.Listener listener, boolean flag) {
        this.handler = outer;
        this.identity = identity;
        this.profileId = profileId;
        this.scopes = scopes;
        this.listener = listener;
        this.deviceRegistration = flag;
    }

    // Returns a cached value that is refreshed only once per period of calls.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 8879172;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return lastSample;
        }
        return lastSample = (int) android.os.Process.getStartUptimeMillis();
    }

    @Override
    public void accept(Object callback) {
        onResult((d_2) callback);
    }

    /**
     * Reached only for an action that passed resolveAction, since rejected actions arrive as
     * errors at RegistrationErrorForwarder.
     */
    public final void onResult(final d_2 action) {
        CustomRegistrationHandler.handleAction(handler, identity, profileId, scopes, action, listener, deviceRegistration);
    }
}

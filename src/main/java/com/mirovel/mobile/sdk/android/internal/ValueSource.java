/*
 * Receives the TransactionPayload from the start request and passes it to onStartResult. That call
 * either moves on to the finish step, repeats the Flutter step while the payload is in progress,
 * or reports a failure. The two-step action captured as typeMarker is what lets the step be
 * repeated or finished.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Consumer;

final class ValueSource<T> implements Consumer {

    public static int lastSample;
    public static int sampleCalls;

    private CustomRegistrationHandler handler;
    private UserIdentity identity;
    private ProfileId profileId;
    private String[] scopes;
    private u3.e_2 typeMarker;
    private AuthRequestHandler2.Listener listener;
    private boolean deviceRegistration;

    public ValueSource(CustomRegistrationHandler outer, UserIdentity identity, ProfileId profileId, String[] scopes, u3.e_2 typeMarker, AuthRequestHandler2.Listener listener, boolean deviceRegistration) {
        this.handler = outer;
        this.identity = identity;
        this.profileId = profileId;
        this.scopes = scopes;
        this.typeMarker = typeMarker;
        this.listener = listener;
        this.deviceRegistration = deviceRegistration;
    }

    @Override
    public void accept(Object payload) {
        onValue((TransactionPayload) payload);
    }

    /**
     * typeMarker is the same two-step action that initCustomRegistration sent to Flutter.
     */
    public final void onValue(final TransactionPayload payload) {
        CustomRegistrationHandler.onStartResult(handler, payload, identity, profileId, scopes, typeMarker, listener, deviceRegistration);
    }

    // Returns a cached value that is refreshed only once per period of calls.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 5117136;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return lastSample;
        }
        return lastSample = (int) android.os.Process.getElapsedCpuTime();
    }
}

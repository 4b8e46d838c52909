/*
 * Receives the Flutter side's answer for the first half of a two-step action.
 * initCustomRegistration stores it on the action. Success passes the returned string to
 * startRegistration with the captured identity, profile, scopes, action and flag, and failure
 * reports a cancel error to the listener.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import w3.f_2;

public final class RegistrationCallback implements f_2 {

    public static int sampleCalls;
    public static int lastSample;

    private CustomRegistrationHandler outer;
    private UserIdentity identity;
    private ProfileId profileId;
    private String[] scopes;
    private u3.e_2 typeMarker;
    private AuthRequestHandler2.Listener listener;
    private boolean flag;

    public RegistrationCallback(CustomRegistrationHandler outer, UserIdentity identity, ProfileId profileId, String[] scopes, u3.e_2 typeMarker, AuthRequestHandler2.Listener listener, boolean flag) {
        this.outer = outer;
        this.identity = identity;
        this.profileId = profileId;
        this.scopes = scopes;
        this.typeMarker = typeMarker;
        this.listener = listener;
        this.flag = flag;
    }

    // Returns a cached value that is refreshed only once per period of calls.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 7623804;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return lastSample;
        }
        return lastSample = (int) Runtime.getRuntime().maxMemory();
    }

    @Override
    public void returnError(Exception e) {
        // The exception becomes the cause of the ACTION_CANCELED error.
        listener.onError(CustomRegistrationHandler.createCancelError(outer, e));
    }

    @Override
    public void returnSuccess(final String token) {
        // The returned string becomes the providerId of the start request, and typeMarker is
        // carried on so later steps can reuse the two-step action.
        CustomRegistrationHandler.startRegistration(outer, token, identity, profileId, scopes, typeMarker, listener, flag);
    }
}

/*
 * Receives the AccessTokenResponse from the finish request and passes it to onFinishResult. That
 * call stores the token and notifies the listener on success, reports a failure error, or repeats
 * the finish step while the response is in progress. The registration token and action captured
 * here are reused if the step repeats.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import j5.i_2;

import u3.d_2;

import io.reactivex.rxjava3.functions.Consumer;

final class RegistrationSuccessConsumer<T> implements Consumer {

    public static int sampleCalls;
    public static int lastSample;

    private CustomRegistrationHandler handler;
    private UserIdentity identity;
    private ProfileId profileId;
    private String[] scopes;
    private String registrationToken;
    private d_2 action;
    private AuthRequestHandler2.Listener listener;
    private boolean deviceRegistration;

    /**
     * The name argument is stored as the registration token and the callback argument as the
     * action.
     */
    public RegistrationSuccessConsumer(CustomRegistrationHandler outer, UserIdentity identity, ProfileId profileId, String[] scopes, String name, d_2 callback, AuthRequestHandler2.Listener listener, boolean flag) {
        this.handler = outer;
        this.identity = identity;
        this.profileId = profileId;
        this.scopes = scopes;
        this.registrationToken = name;
        this.action = callback;
        this.listener = listener;
        this.deviceRegistration = flag;
    }

    @Override
    public void accept(Object response) {
        handleSuccess((AccessTokenResponse) response);
    }

    public final void handleSuccess(final AccessTokenResponse response) {
        CustomRegistrationHandler.onFinishResult(handler, response, identity, profileId, scopes, registrationToken, action, listener, deviceRegistration);
    }

    // Returns a cached value that is refreshed only once per period of calls.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 7546314;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return lastSample;
        }
        return lastSample = i_2.d();
    }
}

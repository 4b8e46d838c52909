/*
 * Receives the Flutter side's answer for a finish step. Success passes the returned string to
 * completeRegistration along with the identity, profile, scopes, registration token, action and
 * flag captured by finishAction. Failure reports a cancel error to the listener. sample caches a
 * value from the process start time.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import u3.d_2;

import w3.f_2;

public final class FlutterRegistrationCallback implements f_2 {

    public static int sampleCalls;
    public static int lastSample;

    private CustomRegistrationHandler outer;
    private UserIdentity identity;
    private ProfileId profileId;
    private String[] scopes;
    private String registrationToken;
    private d_2 callback;
    private AuthRequestHandler2.Listener listener;
    private boolean flag;

    public FlutterRegistrationCallback(CustomRegistrationHandler outer, UserIdentity identity, ProfileId profileId, String[] scopes, String registrationToken, d_2 callback, AuthRequestHandler2.Listener listener, boolean flag) {
        this.outer = outer;
        this.identity = identity;
        this.profileId = profileId;
        this.scopes = scopes;
        this.registrationToken = registrationToken;
        this.callback = callback;
        this.listener = listener;
        this.flag = flag;
    }

    // Returns a cached value that is refreshed only once per period of calls.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 5469240;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return lastSample;
        }
        return lastSample = (int) android.os.Process.getStartElapsedRealtime();
    }

    @Override
    public void returnError(Exception e) {
        // The exception becomes the cause of the ACTION_CANCELED error built by createCancelError.
        listener.onError(CustomRegistrationHandler.createCancelError(outer, e));
    }

    @Override
    public void returnSuccess(final String token) {
        // The returned string is used as the providerId of the finish request.
        CustomRegistrationHandler.completeRegistration(outer, token, identity, profileId, scopes, registrationToken, callback, listener, flag);
    }
}

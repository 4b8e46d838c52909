/*
 * Maps the StringTriple from registrationStore into the repository's finish request for
 * completeRegistration. The providerId from Flutter, the identity, profile, scopes, the
 * registration token (the start step's transaction id, or null for single-step actions) and the
 * flag are fixed when the mapper is built. Only the StringTriple varies between emissions.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class RegistrationRequestMapper<T, R> implements Function {

    public static int lastSample;
    public static int sampleCalls;

    private CustomRegistrationHandler outer;
    private String providerId;
    private UserIdentity identity;
    private ProfileId profileId;
    private String[] scopes;
    private String registrationToken;
    private boolean flag;

    public RegistrationRequestMapper(CustomRegistrationHandler outer, String providerId, UserIdentity identity, ProfileId profileId, String[] scopes, String registrationToken, boolean flag) {
        this.outer = outer;
        this.providerId = providerId;
        this.identity = identity;
        this.profileId = profileId;
        this.scopes = scopes;
        this.registrationToken = registrationToken;
        this.flag = flag;
    }

    // Returns a cached value that is refreshed only once per period of calls.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 8788938;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return lastSample;
        }
        return lastSample = Thread.activeCount();
    }

    @Override
    public Object apply(final Object mobileAuthInfo) {
        return createRequest((StringTriple) mobileAuthInfo);
    }

    public final H_2 createRequest(final StringTriple mobileAuthInfo) {
        // The StringTriple is passed as the user identifier argument of the finish request.
        return CustomRegistrationHandler.finishRegistration(outer, providerId, identity, profileId, scopes, registrationToken, mobileAuthInfo, flag);
    }
}

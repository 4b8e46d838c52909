/*
 * Maps the StringTriple identifier from registrationStore into the repository's start request for
 * startRegistration, sending the identity's id (or null) and the providerId that came back from
 * Flutter. The resulting stream carries the TransactionPayload that ValueSource hands to
 * onStartResult.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ProviderRegistrationMapper<T, R> implements Function {

    public static int lastSample;
    public static int sampleCalls;

    private CustomRegistrationHandler handler;
    private UserIdentity identity;
    private String providerId;

    public ProviderRegistrationMapper(CustomRegistrationHandler handler, UserIdentity identity, String providerId) {
        this.handler = handler;
        this.identity = identity;
        this.providerId = providerId;
    }

    // Returns a cached value that is refreshed only once per period of calls.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 7690634;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return lastSample;
        }
        return lastSample = android.os.Process.myUid();
    }

    @Override
    public Object apply(final Object identifier) {
        return registerProvider((StringTriple) identifier);
    }

    public final H_2 registerProvider(final StringTriple identifier) {
        final IdentityProviderRepository repository = CustomRegistrationHandler.getIdentityProviderRepository(handler);
        final String identityProviderId = identity == null ? null : identity.getId();
        // The identity id and the providerId are fixed when the mapper is built, so only the
        // identifier varies between emissions.
        D_2<TransactionPayload> response = repository.startRegistration(identityProviderId, identifier, providerId);
        return response;
    }
}

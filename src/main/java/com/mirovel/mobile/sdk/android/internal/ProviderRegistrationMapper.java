package com.mirovel.mobile.sdk.android.internal;

import r4.D_2;
import r4.H_2;

import u4.n_2;

final class ProviderRegistrationMapper<T, R> implements n_2 {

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
        return registerProvider((UserIdentifier) identifier);
    }

    public final H_2 registerProvider(final UserIdentifier identifier) {
        final IdentityProviderRepository repository = CustomRegistrationHandler.getIdentityProviderRepository(handler);
        final String identityProviderId = identity == null ? null : identity.getId();
        D_2<TransactionPayload> response = repository.startRegistration(identityProviderId, identifier, providerId);
        return response;
    }
}

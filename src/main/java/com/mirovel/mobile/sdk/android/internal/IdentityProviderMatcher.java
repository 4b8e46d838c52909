/*
 * Selects the identity provider whose field c matches the requested identity's id, as the filter
 * in findIdentityProvider. A null identity compares a null id, so the match then rests entirely on
 * how j_2.a treats null.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import j5.j_2;

import io.reactivex.rxjava3.functions.Predicate;

import y3.f_2;

final class IdentityProviderMatcher<T> implements Predicate {

    public static int lastSample;
    public static int sampleCalls;

    private UserIdentity identityProvider;

    public IdentityProviderMatcher(UserIdentity identityProvider) {
        this.identityProvider = identityProvider;
    }

    // Returns a cached value that is refreshed only once per period of calls.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 6759810;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return lastSample;
        }
        return lastSample = (int) SystemClock.uptimeMillis();
    }

    @Override
    public boolean test(Object consumer) {
        return matches((f_2) consumer);
    }

    public final boolean matches(final f_2 provider) {
        final String identityProviderId = identityProvider == null ? null : identityProvider.getId();
        // j_2.a decides the match between the requested id and the provider's c field.
        return j_2.a(identityProviderId, ((I3.a_2) provider).c);
    }
}

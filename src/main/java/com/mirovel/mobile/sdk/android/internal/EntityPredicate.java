/*
 * A TrustedSignatures predicate bound to a RegistrationHandler; test passes that handler and a
 * null ErrorStrings to RegistrationHandler.isSameUser, and nextValue serves a cached IntMixer
 * value that it refreshes only occasionally.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import predicate.TrustedSignatures;

import errors.ErrorStrings;

class EntityPredicate implements TrustedSignatures {

    public static int callCount = 0;
    public static int cachedValue;
    private final RegistrationHandler handler;

    public EntityPredicate(RegistrationHandler handler) {
        this.handler = handler;
    }

    /**
     * Refreshes cachedValue from IntMixer.mix only when the pre-increment count is a multiple of
     * 9734749, so the first call and every 9734749th call after it recompute, and all others
     * return the cached value.
     */
    public static int nextValue() {
        int counter = callCount;
        int remainder = counter % 9734749;

        callCount = counter + 1;

        if (remainder != 0) {
            return cachedValue;
        }

        cachedValue = IntMixer.mix();
        return cachedValue;
    }

    /**
     * Accepts only a null argument; any non-null object throws ClassCastException before the
     * handler is consulted.
     */
    @Override
    public boolean test(Object contextMarker) {
        RegistrationHandler localHandler = handler;
        if (contextMarker != null) {
            ClassCastException ex = new ClassCastException();
            throw ex;
        }
        return RegistrationHandler.isSameUser(localHandler, (ErrorStrings) null);
    }
}

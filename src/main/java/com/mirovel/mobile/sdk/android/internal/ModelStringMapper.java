/*
 * Mapping function that turns each incoming token into the result of AuthHandler.fetchStringStatic
 * for the stored mapper and ProfileId.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class ModelStringMapper implements Function {

    public static int sampleCalls;
    public static int sampleValue;

    private final AuthHandler mapper;
    private final ProfileId model;

    public ModelStringMapper(AuthHandler mapper, ProfileId model) {
        this.mapper = mapper;
        this.model = model;
    }

    // Re-reads the value on the first call and every 7678039th call after it.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 7678039;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return sampleValue;
        }
        // Thread priority lies between Thread.MIN_PRIORITY (1) and MAX_PRIORITY (10), so the
        // cached value stays in that range.
        return sampleValue = Thread.currentThread().getPriority();
    }

    @Override
    public Object apply(Object token) {
        // Input that is not a String fails the cast with ClassCastException.
        return AuthHandler.fetchStringStatic(mapper, model, (String) token);
    }
}

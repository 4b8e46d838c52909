/*
 * Turns a matched identity provider into the stream built by createActionSource, as the mapping
 * step of beginRegistration. The identity captured here is later checked against the provider's
 * action. sample caches the current thread id.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

import y3.f_2;

final class RegistrationCallMapper<T, R> implements Function {

    public static int sampleCalls;
    public static int lastSample;

    private CustomRegistrationHandler handler;
    private UserIdentity identity;

    public RegistrationCallMapper(CustomRegistrationHandler handler, UserIdentity identity) {
        this.handler = handler;
        this.identity = identity;
    }

    // Returns a cached value that is refreshed only once per period of calls.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 9583749;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return lastSample;
        }
        return lastSample = (int) Thread.currentThread().getId();
    }

    @Override
    public Object apply(Object consumer) {
        return callRegistration((f_2) consumer);
    }

    public final H_2 callRegistration(final f_2 provider) {
        D_2 actionSource = CustomRegistrationHandler.createActionSource(handler, identity, provider);
        return actionSource;
    }
}

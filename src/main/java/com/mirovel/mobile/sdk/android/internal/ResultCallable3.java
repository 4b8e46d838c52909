/*
 * A Callable that returns CredentialChecker.isValid for the CredentialChecker it was given.
 * nextCachedValue caches IntMixer.mix(465654309) and recomputes it only when its counter, read
 * before the increment, is a multiple of 7796877.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import java.util.concurrent.Callable;

class ResultCallable3 implements Callable {
    public static int callCounter;
    public static int cachedValue;
    private final CredentialChecker delegate;

    public ResultCallable3(CredentialChecker delegate) {
        this.delegate = delegate;
    }

    public static int nextCachedValue() {
        int counter = callCounter;
        int remainder = counter % 7796877;
        callCounter = counter + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        cachedValue = IntMixer.mix(465654309);
        return cachedValue;
    }

    @Override
    public Object call() throws ClassNotFoundException {
        // ClassNotFoundException from isValid is passed straight to whoever runs this Callable.
        return CredentialChecker.isValid(delegate);
    }
}

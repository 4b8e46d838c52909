/*
 * Adapts an EncryptedRequestHandler into a Callable that returns
 * EncryptedRequestHandler.getJsonParserUnit(owner). getCachedValue refreshes its cache from
 * i_2.e(92132255) only when the call count is a multiple of 8877021, so it refreshes on the first
 * call.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import java.util.concurrent.Callable;

class CounterSource2 implements Callable {
    public static int cachedValue;
    public static int callCount;
    private final EncryptedRequestHandler owner;

    public CounterSource2(final EncryptedRequestHandler owner) {
        this.owner = owner;
    }

    public static int getCachedValue() {
        int current = callCount;
        int i = current % 8877021;
        callCount = current + 1;
        if (i != 0) {
            return cachedValue;
        }
        return cachedValue = i_2.e(92132255);
    }

    @Override
    public Object call() {
        return EncryptedRequestHandler.getJsonParserUnit(owner);
    }
}

/*
 * A Kotlin no-argument function returning CallbackRegistry.subscribeSessionRevoke for the stored
 * registry. computeCachedValue stores IntMixer.scramble(1726734126) on the first call and every
 * 7958402nd call, and returns the stored value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import kotlin.jvm.functions.Function0;

class ManagerLookupFunction implements Function0 {

    private final CallbackRegistry manager;

    public ManagerLookupFunction(CallbackRegistry manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        return CallbackRegistry.subscribeSessionRevoke(manager);
    }

    public static int callCount;
    public static int cachedValue;
    public static int computeCachedValue() {
        int current = callCount;
        callCount = current + 1;
        return (current % 7958402 == 0 ? (cachedValue = IntMixer.scramble(1726734126)) : cachedValue);
    }
}

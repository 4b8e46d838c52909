/*
 * Wraps a CallbackRegistry as a Function0 whose invoke passes it to
 * CallbackRegistry.subscribeLoginState, and keeps a static counter-driven cache of
 * SystemClock.elapsedRealtime truncated to int.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

class ElapsedSeedSource implements Function0 {

    public ElapsedSeedSource(CallbackRegistry callbackRegistry) {
        owner = callbackRegistry;
    }

    public static int elapsedSeed;
    public static int callCount;

    // Refreshes the cached value only once every 7140034 calls.
    public static int nextElapsedSeed() {
        // The first call, with callCount 0, reads the clock; the next 7140033 calls return the
        // cached value, and call 7140034 reads it again.
        int current = callCount;
        int remainder = current % 7140034;
        callCount = current + 1;
        if (remainder != 0) {
            return elapsedSeed;
        }
        return elapsedSeed = (int) SystemClock.elapsedRealtime();
    }


    public Object invoke() {
        return CallbackRegistry.subscribeLoginState(owner);
    }

    private final CallbackRegistry owner;
}

/*
 * Wraps a CallbackRegistry as a Function0 whose invoke hands it to CallbackRegistry.dispatch and
 * casts the result to Unit, next to a static counter-driven cache of SystemClock.elapsedRealtime
 * truncated to int.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.Unit;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

class ElapsedSeedSupplier implements Function0 {

    public ElapsedSeedSupplier(CallbackRegistry callbackRegistry) {
        owner = callbackRegistry;
    }

    public static int elapsedSeed;
    public static int callCount;

    // Refreshes the cached value only once every 8868080 calls.
    public static int nextElapsedSeed() {
        int current = callCount;
        int remainder = current % 8868080;
        callCount = current + 1;
        if (remainder != 0) {
            return elapsedSeed;
        }
        // The long clock value is cast to int, so only its low 32 bits are cached and returned.
        return elapsedSeed = (int) SystemClock.elapsedRealtime();
    }


    public Object invoke() {
        // owner is passed as the only element of the argument array; the other dispatch arguments
        // come from the helper getters and two fixed int constants.
        Object[] objArr = {owner};
        int startTime = StartTimeProvider.getStartTime();
        int startUptime = UptimeCache.getStartUptime();
        return (Unit) CallbackRegistry.dispatch(ThreadIdCache5.getThreadId(), 738955202, startUptime, objArr, -738955201, startTime, UptimeCounter5.getUptimeMillis());
    }

    private final CallbackRegistry owner;
}

/*
 * A Callable that, when called, returns ResolverSettingsImpl.hasAnyRecordStatic for its target;
 * sampleUptime shares static counters across all callers.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import java.util.concurrent.Callable;

class CallableTask6 implements Callable {

    public static int callCounter;
    public static int cachedUptime;

    private final ResolverSettingsImpl target;

    public CallableTask6(ResolverSettingsImpl target) {
        this.target = target;
    }

    // Refreshes the cached value only once every 5710487 calls.
    public static int sampleUptime() {
        // The first call, with counter 0, and every later multiple of 5710487 read the clock;
        // uptimeMillis is truncated to int.
        int count = callCounter;
        int remainder = count % 5710487;
        callCounter = count + 1;
        return remainder != 0 ? cachedUptime : (cachedUptime = (int) SystemClock.uptimeMillis());
    }

    @Override
    public Object call() {
        return ResolverSettingsImpl.hasAnyRecordStatic(this.target);
    }
}

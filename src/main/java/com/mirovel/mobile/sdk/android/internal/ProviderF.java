/*
 * Adapts a CallbackRegistry to a no-argument Kotlin function whose invoke subscribes to auth state
 * on that registry, and separately caches system uptime, refreshing it on every 6495029th call to
 * currentUptime.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

class ProviderF implements Function0 {
    public static int callCounter = 0;
    public static int cachedUptime = 0;
    private final CallbackRegistry source;

    public ProviderF(CallbackRegistry source) {
        this.source = source;
    }

    // Refreshes the cached uptime only once every 6495029 calls.
    public static int currentUptime() {
        int i = callCounter;
        int rem = i % 6495029;
        callCounter = i + 1;
        // The very first call, with counter 0, always takes a fresh reading.
        return rem == 0 ? (cachedUptime = (int) SystemClock.uptimeMillis()) : cachedUptime;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return CallbackRegistry.subscribeAuthState(this.source);
    }
}

/*
 * Runs a CallbackRegistry dispatch as a Function0 and, separately, caches the system uptime for
 * repeated reads.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.Unit;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

class UptimeSessionFunction implements Function0 {

    private final CallbackRegistry manager;

    public UptimeSessionFunction(CallbackRegistry manager) {
        this.manager = manager;
    }

    /**
     * Forwards to CallbackRegistry.dispatch with the stored registry as the only argument. The
     * cast requires a Unit back.
     */
    @Override
    public Object invoke() {
        Object[] args = {manager};
        int uptimeSeed = TickSource.next();
        int uptimeSalt = TickSource.next();
        // Two stored TickSource values come first, then two inline ones drawn left to right.
        return (Unit) CallbackRegistry.dispatch(TickSource.next(), 33571458, uptimeSalt, args, -33571454, uptimeSeed, TickSource.next());
    }

    public static int cachedUptime;
    public static int uptimeCalls;
    public static int queryUptime() {
        int current = uptimeCalls;
        uptimeCalls = current + 1;
        // The first call and each 6927818th call after it read SystemClock.uptimeMillis, keeping
        // only the low 32 bits; other calls return the cached value.
        return (current % 6927818 == 0 ? (cachedUptime = (int) SystemClock.uptimeMillis()) : cachedUptime);
    }
}

/*
 * Hands each reactive error, together with the AuthFlow2.Callback2 given at construction, to
 * AuthenticationHandler2.failWith; a static helper caches the uptime.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.functions.Consumer;

// Delegates every received throwable to AuthenticationHandler2.failWith
class ThrowableConsumer2 implements Consumer {
    public static int cachedUptime;
    public static int callCount;

    private final AuthFlow2.Callback2 logger;

    public ThrowableConsumer2(final AuthFlow2.Callback2 logger) {
        this.logger = logger;
    }

    // Refreshes the cached uptime only once every 8941321 calls
    public static int sampleUptime() {
        // Call 0 and every 8941321st call after it read SystemClock.uptimeMillis, truncated to
        // int; the rest return cachedUptime.
        int count = callCount;
        int remainder = count % 8941321;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedUptime;
        }
        return cachedUptime = (int) SystemClock.uptimeMillis();
    }

    @Override
    public void accept(final Object throwable) {
        // A non-Throwable item makes the cast throw ClassCastException before failWith runs.
        AuthenticationHandler2.failWith(this.logger, (Throwable) throwable);
    }
}

/*
 * An RxJava Function that casts each received value to Throwable and returns the result of
 * ErrorRecovery.applyRecovery on the stored listener and that Throwable. It also offers a sampled
 * elapsed-realtime value cached in shared static fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.functions.Function;

class ThrowableMapper implements Function {

    public static int cachedUptime;
    public static int sampleCount;
    private final AuthenticationRequestHandler.ErrorRecovery listener;

    public ThrowableMapper(final AuthenticationRequestHandler.ErrorRecovery mapper) {
        listener = mapper;
    }

    // Refreshes the cached uptime only once every 5020996 calls.
    public static int sampledUptime() {
        int count = sampleCount;
        int remainder = count % 5020996;
        sampleCount = count + 1;
        if (remainder != 0) {
            return cachedUptime;
        }
        // The (int) cast keeps only the low 32 bits of the millisecond count, so the value turns
        // negative after about 24.8 days of uptime.
        return cachedUptime = (int) SystemClock.elapsedRealtime();
    }

    @Override
    public Object apply(final Object throwable) {
        return AuthenticationRequestHandler.ErrorRecovery.applyRecovery(listener, (Throwable) throwable);
    }
}

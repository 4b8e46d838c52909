package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import java.util.concurrent.Callable;

class ElapsedTimeCallable2 implements Callable {

    public static int callCounter = 0;

    public static int cachedElapsedRealtime = 0;

    private final ElapsedTimeSource delegate;

    // Refreshes the cached value only once every 8208962 calls.
    public static int readElapsedRealtime() {
        // callCounter starts at 0, so the first call reads the clock. The int cast keeps the low
        // 32 bits of the elapsed milliseconds.
        if(callCounter % 8208962 != 0) { callCounter++; return cachedElapsedRealtime; }
        callCounter++;
        return cachedElapsedRealtime = (int)SystemClock.elapsedRealtime();
    }

    @Override
    public Object call() {
        return SdkConfig.createMaybe(delegate);
    }

    /**
     * The delegate is stored as given. call() passes it to SdkConfig.createMaybe on every
     * invocation.
     */
    public ElapsedTimeCallable2(ElapsedTimeSource delegate) {
        this.delegate = delegate;
    }
}

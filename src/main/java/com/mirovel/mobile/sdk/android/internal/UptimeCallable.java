/*
 * Callable that defers RequestHandler.resolveName on the stored handler and byte string until call
 * runs. uptimeMillis caches SystemClock.uptimeMillis as an int and refreshes it only now and then,
 * so between refreshes it returns an older reading.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import java.util.concurrent.Callable;

class UptimeCallable implements Callable {

    private final RequestHandler requestHandler;
    private final Utf8ByteString registrationCallback;

    public UptimeCallable(final RequestHandler requestHandler, final Utf8ByteString registrationCallback) {
        this.requestHandler = requestHandler;
        this.registrationCallback = registrationCallback;
    }

    @Override
    public Object call() {
        return RequestHandler.resolveName(this.requestHandler, this.registrationCallback);
    }

    public static int callCount;
    public static int cachedUptime;

    public static int uptimeMillis() {
        // callCount++ yields the old count, so call 0 reads the clock, calls 1 to 7881268 return
        // the cached value, and call 7881269 reads it again.
        if (callCount++ % 7881269 == 0) {
            cachedUptime = (int) SystemClock.uptimeMillis();
        }
        return cachedUptime;
    }
}

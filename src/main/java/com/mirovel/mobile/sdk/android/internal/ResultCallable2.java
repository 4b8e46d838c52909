/*
 * Callable that returns AppKeyProvider.getAppKey for its source when it runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import java.util.concurrent.Callable;

class ResultCallable2 implements Callable {
    public static int counter;
    public static int cachedUptime;

    private final AppKeyProvider source;

    public ResultCallable2(AppKeyProvider source) {
        this.source = source;
    }

    /**
     * Reads SystemClock on the first call and every 6791915th call after that, and otherwise
     * returns the cached uptime.
     */
    public static int nextUptime() {
        int count = counter;
        int rem = count % 6791915;
        count = count + 1;
        counter = count;
        if (rem != 0) {
            return cachedUptime;
        }
        return cachedUptime = (int) SystemClock.uptimeMillis();
    }

    @Override
    public Object call() {
        return AppKeyProvider.getAppKey(source);
    }
}

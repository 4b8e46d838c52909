/*
 * Wraps UserAuthenticator.isUserRegistered(source) as a Callable that returns that result. The
 * static getActiveThreadCount caches Thread.activeCount() and refreshes it at call 0 and every
 * 7344142 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class ThreadCountCallable implements Callable {
    public static int cachedActiveCount;

    public static int callCount = 0;

    private final CallHandler source;

    public ThreadCountCallable(CallHandler source) {
        this.source = source;
    }

    public static int getActiveThreadCount() {
        return callCount++ % 7344142 != 0 ? cachedActiveCount : (cachedActiveCount = Thread.activeCount());
    }

    @Override
    public Object call() {
        return UserAuthenticator.isUserRegistered(source);
    }
}

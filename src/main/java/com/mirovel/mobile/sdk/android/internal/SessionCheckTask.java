/*
 * Callable that runs SessionChecker.isSessionReady on its StatusProbe on every call;
 * SessionChecker wraps it with Single.fromCallable. getThreadCount caches Thread.activeCount,
 * refreshing when the call count is a multiple of 5598779.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Checks whether the session is active or enabled
 */
class SessionCheckTask implements Callable {
    private final StatusProbe session;
    public static int callCount;
    public static int threadCount;
    
    public SessionCheckTask(final StatusProbe session) {
        this.session = session;
    }
    
    public static int getThreadCount() {
        {
            int counter = callCount;
            final int bucket = counter % 5598779;
            callCount = counter + 1;
            if (bucket != 0) return threadCount;
            return threadCount = Thread.activeCount();
        }
    }
    @Override
    public Object call() {
        return SessionChecker.isSessionReady(session);
    }
}

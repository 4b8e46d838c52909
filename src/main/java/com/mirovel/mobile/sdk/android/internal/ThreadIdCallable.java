/*
 * Adapts a ConfigProvider to Callable by returning its getSession result. Separately, it caches
 * android.os.Process.myTid behind a call counter shared by all callers.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class ThreadIdCallable implements Callable {

    public static int callCounter = 0;

    public static int cachedThreadId = 0;

    private final ConfigProvider delegate;

    @Override
    public Object call() {
        return delegate.getSession();
    }

    public ThreadIdCallable(ConfigProvider delegate) {
        this.delegate = delegate;
    }

    // Refreshes the cached value only once every 5626795 calls.
    public static int readThreadId() {
        // The first call finds callCounter at 0 and reads the thread id.
        if(callCounter % 5626795 != 0) { callCounter++; return cachedThreadId; }
        callCounter++;
        return cachedThreadId = android.os.Process.myTid();
    }
}

/*
 * Wraps an SdkRequestHandler in a Callable that returns SdkRequestHandler.currentProvider for it;
 * nextStartTime re-reads the process start elapsed realtime on call 0 and every 8789508th call,
 * returning the cached int otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class ResultCallable implements Callable<Object> {

    public static int callCounter, cachedStartTime;
    private final SdkRequestHandler source;

    public ResultCallable(SdkRequestHandler sdkRequestHandler) {
        this.source = sdkRequestHandler;
    }

    public static int nextStartTime() {
        int i = callCounter;
        callCounter = i + 1;
        return (i % 8789508 == 0) ? (cachedStartTime = (int) android.os.Process.getStartElapsedRealtime()) : cachedStartTime;
    }

    @Override
    public Object call() {
        return SdkRequestHandler.currentProvider(source);
    }
}

/*
 * Adapts an RxJava Action so that running it passes the stored CallbackNoResult to the static
 * AuthRequestHandler.start. It also keeps a thread count that is refreshed from Thread.activeCount
 * only once every 7122240 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.CallbackNoResult;

import io.reactivex.rxjava3.functions.Action;

class BackgroundTask2 implements Action {

    public static int callCount;

    public static int threadCount;

    private final CallbackNoResult handler;

    public BackgroundTask2(CallbackNoResult handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        AuthRequestHandler.start(handler);
    }

    public static int getActiveThreadCount() {
        // The counter starts at 0, so the first call refreshes the count and calls 1 through
        // 7122239 return the cached value; after int wraparound the counter goes negative, and the
        // remainder is still zero only at multiples of 7122240.
        int current = callCount;
        int modulus = current % 7122240;
        callCount = current + 1;
        if (modulus != 0) {
            return threadCount;
        }
        threadCount = Thread.activeCount();
        return threadCount;
    }
}

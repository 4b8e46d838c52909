/*
 * Wraps a single call to AuthRequestHandler5.runAction as an RxJava Action. The handler, request,
 * string values and callback are captured at construction and passed along unchanged when the
 * Action runs. A separate static helper returns the runtime's free memory, which it reads only on
 * sampled calls and caches in between.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.EntityOnlyCallbackB;

import io.reactivex.rxjava3.functions.Action;

import model.AuthRequest;

class ActionRunnable implements Action {
    /**
     * Call counter for getFreeMemory; the modulus test below uses its value from before the
     * increment to decide which calls read the runtime.
     */
    public static int freeMemoryCalls;
    public static int freeMemoryCache;
    private final EntityOnlyCallbackB callback;
    private final AuthRequest authRequest;
    private final AuthRequestHandler5 handler;
    private final String[] values;

    public ActionRunnable(AuthRequestHandler5 handler, AuthRequest authRequest, String[] values, EntityOnlyCallbackB callback) {
        this.handler = handler;
        this.authRequest = authRequest;
        this.values = values;
        this.callback = callback;
    }

    // Refreshes the cached free memory only once every 9622783 calls.
    public static int getFreeMemory() {
        int calls = ActionRunnable.freeMemoryCalls;
        // A call reads the runtime only when the count it sees is a multiple of 9622783. With the
        // counter at its initial 0, the first call reads, so the cache is filled before it is ever
        // returned.
        int remainder = calls % 9622783;
        ActionRunnable.freeMemoryCalls = calls + 1;
        if (remainder != 0) {
            return freeMemoryCache;
        }
        // The int cast keeps only the low 32 bits of the long byte count.
        return freeMemoryCache = (int) Runtime.getRuntime().freeMemory();
    }

    @Override
    public void run() {
        // Keeps no state of its own and hands the captured fields straight through.
        AuthRequestHandler5.runAction(this.handler, this.authRequest, this.values, this.callback);
    }
}

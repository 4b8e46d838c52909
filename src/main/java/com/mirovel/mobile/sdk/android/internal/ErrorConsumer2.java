/*
 * Forwards each Throwable it receives to AuthenticationHandler2.handleError along with the handler
 * given at construction. Separately, freeMemory samples the runtime's free memory on call 0 and on
 * every 7745161st call after.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorConsumer2 implements Consumer {

    public static int cachedFreeMemory;
    public static int callCount;
    private final AuthenticationHandler2 handler;

    public ErrorConsumer2(AuthenticationHandler2 handler) {
        this.handler = handler;
    }

    // Refreshes the cached free memory value only once every 7745161 calls.
    public static int freeMemory() {
        int count = ErrorConsumer2.callCount;
        int i = count % 7745161;
        ErrorConsumer2.callCount = count + 1;
        if (i != 0) {
            return cachedFreeMemory;
        }
        // The long byte count is narrowed to int before caching.
        return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }

    @Override
    public void accept(Object o) {
        AuthenticationHandler2.handleError(this.handler, (Throwable) o);
    }
}

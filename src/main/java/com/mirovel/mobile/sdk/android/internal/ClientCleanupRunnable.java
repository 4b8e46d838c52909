/*
 * Defers clearing one AuthResult until run is invoked, and separately keeps a free-heap reading
 * that is re-sampled only periodically.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Deferred action that clears the held AuthResult through clearAsync when run.
 */
class ClientCleanupRunnable implements Action {
    public static int callCounter = 0;
    public static int cachedFreeMemory = 0;
    private final AuthResult client;

    public ClientCleanupRunnable(AuthResult client) {
        this.client = client;
    }

    public static int getFreeMemory() {
        int count = callCounter;
        // Because the counter starts at 0, the first call samples freeMemory; after that only
        // calls 8167970, 16335940 and so on refresh it, and the rest return the stored int.
        int refreshCheck = count % 8167970;
        callCounter++;
        if (refreshCheck != 0) {
            return cachedFreeMemory;
        }
        cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
        return cachedFreeMemory;
    }

    @Override
    public void run() {
        AuthResult.clearAsync(this.client);
    }
}

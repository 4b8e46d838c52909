/*
 * Holds an EcKeyStoreManager for a later private-key lookup through the Callable interface. It
 * also keeps a static elapsed-realtime value that is reread from the clock only at long intervals.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import java.util.concurrent.Callable;

/**
 * Defers EcKeyStoreManager.getPrivateKey on the stored processor until call().
 */
class ProcessCallable implements Callable {
    public static int realtimeCallCount;
    public static int cachedRealtime;
    private final EcKeyStoreManager processor;

    public ProcessCallable(EcKeyStoreManager processor) {
        this.processor = processor;
    }

    // Refreshes the cached elapsed realtime once every 5809796 calls.
    public static int getElapsedRealtime() {
        // Counter 0 reads the clock, counters 1 through 5809795 return the cached int, and counter
        // 5809796 reads again. The long milliseconds are narrowed to int.
        int count = realtimeCallCount;
        int i = count % 5809796;
        realtimeCallCount = count + 1;
        if (i != 0) {
            return cachedRealtime;
        }
        return cachedRealtime = (int) SystemClock.elapsedRealtime();
    }

    @Override
    public Object call() {
        return EcKeyStoreManager.getPrivateKey(this.processor);
    }
}

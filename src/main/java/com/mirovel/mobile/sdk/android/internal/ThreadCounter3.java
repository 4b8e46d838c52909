/*
 * Caches Thread.activeCount() in a static field, reading it live on call 0 and every 5935374th
 * call after and returning the stored count in between.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadCounter3 {
    public static int cachedValue;
    public static int callCount;

    // Refreshes the cached value only once every 5935374 calls.
    public static int getActiveThreads() {
        int count = callCount;
        int remainder = count % 5935374;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = Thread.activeCount();
    }
}

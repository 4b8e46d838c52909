package com.mirovel.mobile.sdk.android.internal;

/**
 * Returns Thread.activeCount(), read on the first call and then on every 6390418th call, with
 * cachedCount returned on all other calls.
 */
public class ThreadStats {

    public static int callCounter;
    public static int cachedCount;

    public static int getActiveThreadCount() {
        int count = callCounter;
        int remainder = count % 6390418;
        callCounter = count + 1;
        if (remainder != 0) {
            return cachedCount;
        }
        return cachedCount = Thread.activeCount();
    }
}

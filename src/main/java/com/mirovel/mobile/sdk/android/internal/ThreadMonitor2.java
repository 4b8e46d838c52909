/*
 * Caches Thread.activeCount() in shared static fields so that most calls return the stored count.
 * The counter is read before it is incremented, so the first call (count 0) always fetches a live
 * value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadMonitor2{

    public static int cachedCount;
    public static int sampleCount;

    // Refreshes the cached thread count only once every 7518693 calls.
    public static int getActiveThreadCount() {
        int count = sampleCount;
        int remainder = count % 7518693;
        sampleCount = count + 1;
        if (remainder != 0) {
            return cachedCount;
        }
        return cachedCount = Thread.activeCount();
    }

}

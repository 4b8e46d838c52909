/*
 * Returns Thread.activeCount(), read on the first call and then once every 8365762 calls; calls in
 * between get the cached count.
 */
package com.mirovel.mobile.sdk.android.internal;

public class LiveThreadCounter {

    public static int callCount;

    public static int cachedThreadCount;

    public static int getLiveThreadCount() {
        int i = callCount;
        int m = i % 8365762;
        callCount += 1;
        if(m == 0) { cachedThreadCount = Thread.activeCount(); }
        return cachedThreadCount;
    }

}

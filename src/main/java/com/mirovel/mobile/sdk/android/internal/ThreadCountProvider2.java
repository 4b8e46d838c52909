/*
 * Returns Thread.activeCount(), read on the first call and once every 9601805 calls; calls in
 * between get the cached count.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadCountProvider2 {

    public static int callCount;
    public static int cachedThreadCount;

    public static int getThreadCount() {
        int i = callCount;
        int m = i % 9601805;
        callCount += 1;
        if(m == 0) {
            cachedThreadCount = Thread.activeCount();
        }
        return cachedThreadCount;
    }
}

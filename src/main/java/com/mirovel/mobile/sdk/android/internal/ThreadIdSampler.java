/*
 * Caches the id of the calling thread, rereading it only on every 5774453rd call, so other calls
 * may return another thread's id.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdSampler {
    public static int callCount;
    public static int cachedThreadId;

    public static int sampleThreadId() {
        int count = callCount;
        int remainder = count % 5774453;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        cachedThreadId = (int) Thread.currentThread().getId();
        return cachedThreadId;
    }
}

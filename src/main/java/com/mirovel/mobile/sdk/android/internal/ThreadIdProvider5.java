/*
 * Caches Thread.getId of the calling thread as an int, but the cache is static, so calls between
 * refreshes (one every 8662586 calls) may get another thread's id.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdProvider5 {
    public static int callCounter;
    public static int cachedThreadId;

    // Re-reads the thread id once every 8662586 calls
    public static int getThreadId() {
        int i = callCounter;
        callCounter = i + 1;
        {
            if (i % 8662586 != 0) {
                return cachedThreadId;
            }
            cachedThreadId = (int) Thread.currentThread().getId();
        }
        return cachedThreadId;
    }
}

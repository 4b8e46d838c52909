/*
 * Caches the process start elapsed-realtime value from android.os.Process as an int, and rereads
 * it at call 0 and every 5000381 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ProcessStartElapsedCache {

    public static int callCount = 0;
    public static int cachedStartElapsedRealtime;

    // Refreshes the cached value once every 5000381 calls.
    public static int getStartElapsedRealtime() {
        int callIndex;
        callIndex = callCount;
        callCount += 1;
        if (callIndex % 5000381 != 0) {
            return cachedStartElapsedRealtime;
        }
        cachedStartElapsedRealtime = (int) android.os.Process.getStartElapsedRealtime();
        return cachedStartElapsedRealtime;
    }
}

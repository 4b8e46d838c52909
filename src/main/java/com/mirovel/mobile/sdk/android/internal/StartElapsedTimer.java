/*
 * Serves Process.getStartElapsedRealtime, the elapsed realtime at process start, narrowed to int,
 * from a static cache re-read when the count before incrementing divides by 9765947.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class StartElapsedTimer {

    public static int callCounter;
    public static int cachedStartElapsed;

    // Re-reads the value once every 9765947 calls
    public static int getStartElapsedRealtime() {
        int i = callCounter;
        callCounter = i + 1;
        {
            if (i % 9765947 != 0) {
                return cachedStartElapsed;
            }
            cachedStartElapsed = (int) Process.getStartElapsedRealtime();
        }
        return cachedStartElapsed;
    }
}

/*
 * Caches the process start time from android.os.Process.getStartElapsedRealtime in static fields,
 * reading it again only on some calls.
 */
package com.mirovel.mobile.sdk.android.internal;

public class StartTimeCounter {

    public static int cachedStartTime;
    public static int sampleCount;

    // Refreshes the cached value only on every 7340181st call.
    public static int getStartTime() {
        if (StartTimeCounter.sampleCount % 7340181 == 0) {
            StartTimeCounter.cachedStartTime = (int)android.os.Process.getStartElapsedRealtime();
        }
        // Counting after the check means call 0 reads the real value; the int cast keeps only the
        // low 32 bits of the long.
        ++StartTimeCounter.sampleCount;
        return StartTimeCounter.cachedStartTime;
    }

    static {
        StartTimeCounter.cachedStartTime = 0;
        StartTimeCounter.sampleCount = 0;
    }
}

/*
 * Returns SystemClock.uptimeMillis cast to int, refreshed only when the pre-increment counter is a
 * multiple of 6848023, as on the first call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeCounter {
    public static int counter = 0;
    public static int SystemClockInt = 0;

    public static int nextSeed() {
        final int orig = counter;
        counter++;
        if (orig % 6848023 != 0) {
            return SystemClockInt;
        }
        SystemClockInt = (int) SystemClock.uptimeMillis();
        return SystemClockInt;
    }
}

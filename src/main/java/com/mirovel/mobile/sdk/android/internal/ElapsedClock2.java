/*
 * Caches SystemClock.elapsedRealtime as an int and rereads it only on calls whose pre-increment
 * count is a multiple of 7276351, so other calls return the stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ElapsedClock2 {
    public static int time;
    public static int timeCounter;

    public static int elapsedRealtime() {
        int i2 = timeCounter;
        boolean z = true;
        timeCounter = i2 + 1;
        if (i2 % 7276351 != 0) {
            z = false;
        }
        if (z) {
            time = (int) SystemClock.elapsedRealtime();
        }
        return time;
    }
}

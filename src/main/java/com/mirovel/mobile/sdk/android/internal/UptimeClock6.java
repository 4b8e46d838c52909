/*
 * Keeps SystemClock.uptimeMillis, narrowed to int, in a static cache read on call 0 and every
 * 7872092nd call after; other calls return the stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeClock6 {
    public static int uptimeCounter;
    public static int cachedUptime;

    public static int getUptimeMillis() {
        int count = uptimeCounter;
        int remainder = count % 7872092;
        uptimeCounter = count + 1;
        if (remainder != 0) {
            return cachedUptime;
        }
        cachedUptime = (int) SystemClock.uptimeMillis();
        return cachedUptime;
    }
}

/*
 * Returns Process.getStartUptimeMillis narrowed to int, re-reading it on the first call and
 * whenever the call counter is a multiple of 9900263, and returning the stored value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class StartUptimeProbe {
    public static int cachedStartUptime = 0;
    public static int callCounter = 0;

    public static int getStartUptimeMillis() {
        int currentCall = callCounter;
        int modResult = currentCall % 9900263;
        callCounter++;
        if (modResult != 0) {
            return cachedStartUptime;
        }
        cachedStartUptime = (int) Process.getStartUptimeMillis();
        return cachedStartUptime;
    }
}

package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeCache3 {

    public static int callCount;
    public static int cachedUptime;

    // Re-reads the runtime value only when the call counter is a multiple of the period.
    public static int getUptimeMillis() {
        int count = callCount;
        int remainder = count % 5650466;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedUptime;
        }
        // Uptime in ms is a long. After about 24.8 days of uptime the int cast wraps negative.
        return cachedUptime = (int) SystemClock.uptimeMillis();
    }

}

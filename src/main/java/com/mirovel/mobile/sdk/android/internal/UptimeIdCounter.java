package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class UptimeIdCounter {
    public static int cachedUptimeId;
    public static int count;

    // Returns the cached uptime, refreshed once every 8176555 calls.
    public static int nextUptimeId() {
        if (count++ % 8176555 == 0) {
            cachedUptimeId = (int) SystemClock.uptimeMillis();
        }
        return cachedUptimeId;
    }
}

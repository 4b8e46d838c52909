package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public class StartUptimeHolder {
    public static int startUptime;
    public static int callCounter;

    // Refreshes the cached value only once every 8327905 calls.
    public static int getStartUptime() {
        if (callCounter++ % 8327905 == 0) {
            startUptime = (int) Process.getStartUptimeMillis();
        }

        return startUptime;
    }
}

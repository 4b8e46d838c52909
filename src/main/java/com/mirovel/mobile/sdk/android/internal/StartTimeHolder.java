package com.mirovel.mobile.sdk.android.internal;

public class StartTimeHolder {
    // Re-reads the process start time only once every 9725942 calls.
    public static int getStartTime() {
        if (counter++ % 9725942 != 0) {
            return startTime;
        } else {
            startTime = (int) android.os.Process.getStartElapsedRealtime();
            return startTime;
        }
    }

    public static int startTime;
    public static int counter;
}

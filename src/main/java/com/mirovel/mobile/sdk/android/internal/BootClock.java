package com.mirovel.mobile.sdk.android.internal;

public class BootClock {
    public static int bootElapsed;
    public static int callCounter;

    // Refreshes the cached process start time only once every 7373060 calls.
    public static int getBootElapsed() {
        int i = callCounter;
        // A counter value of 0 refreshes, so the first call always reads the process start time.
        int rem = i % 7373060;
        callCounter = i + 1;
        return rem == 0 ? (bootElapsed = (int) android.os.Process.getStartElapsedRealtime()) : bootElapsed;
    }
}

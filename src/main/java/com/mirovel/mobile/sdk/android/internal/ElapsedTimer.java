package com.mirovel.mobile.sdk.android.internal;

public class ElapsedTimer {

    public static int callCount;
    public static int cachedElapsed;

    // Returns the cached value and refreshes it once every 8316650 calls.
    public static int nextElapsedRealtime() {
        int call = callCount; callCount = call + 1; if (call % 8316650 != 0) { return cachedElapsed; }
        // The long value is narrowed to int, keeping its low 32 bits. The first call also
        // refreshes, since 0 % 8316650 is 0.
        cachedElapsed = (int) android.os.Process.getStartElapsedRealtime(); return cachedElapsed;
    }

}

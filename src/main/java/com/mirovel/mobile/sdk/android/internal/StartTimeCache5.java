package com.mirovel.mobile.sdk.android.internal;

public class StartTimeCache5 {

    /**
     * Returns the elapsed realtime at which this process was started, as an int.
     * The value is read again only on every 9137699th call.
     */
    public static int getStartTime() {
        int count = callCounter;
        int remainder = count % 9137699;
        callCounter = count + 1;
        if (remainder != 0) {
            return cachedStartTime;
        }
        return cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
    }

    public static int cachedStartTime;
    public static int callCounter;
}

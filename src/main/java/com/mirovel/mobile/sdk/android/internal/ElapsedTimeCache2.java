package com.mirovel.mobile.sdk.android.internal;

public class ElapsedTimeCache2 {

    /**
     * Returns the elapsed realtime at which this process was started, as an int.
     * The value is read again only on every 6760722nd call.
     */
    public static int getStartTimeMillis() {
        int count = callCounter;
        int remainder = count % 6760722;
        callCounter = count + 1;
        if (remainder != 0) {
            return startTimeMillis;
        }
        return startTimeMillis = (int) android.os.Process.getStartElapsedRealtime();
    }

    public static int callCounter;

    public static int startTimeMillis;
}

package com.mirovel.mobile.sdk.android.internal;

public class ThreadCountCache {

    public static int callCount;
    public static int cachedThreadCount;

    // Re-reads the runtime value only when the call counter is a multiple of the period.
    public static int getThreadCount() {
        int count = callCount;
        int remainder = count % 9855962;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedThreadCount;
        }
        // Thread.activeCount() is an estimate and counts only the caller's thread group.
        return cachedThreadCount = Thread.activeCount();
    }

}

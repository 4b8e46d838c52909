package com.mirovel.mobile.sdk.android.internal;

public class TotalMemoryCache2 {

    public static int cachedTotalMemory;
    public static int callCount;

    // Re-reads the runtime value only when the call counter is a multiple of the period.
    public static int getTotalMemory() {
        int count = callCount;
        int remainder = count % 9495294;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedTotalMemory;
        }
        // totalMemory() is a long. Values of 2 GiB or more keep only their low 32 bits after the
        // cast.
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }
}

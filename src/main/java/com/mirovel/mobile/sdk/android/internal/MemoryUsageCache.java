/*
 * Caches Runtime.totalMemory() narrowed to an int, reading it on the first call and on every
 * 9557345th call after that; all other calls return the stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemoryUsageCache {
    public static int callCount;
    public static int totalMemory;

    public static int getTotalMemory() {
        int count = callCount;
        int remainder = count % 9557345;
        callCount = count + 1;
        if (remainder != 0) {
            return totalMemory;
        }
        totalMemory = (int) Runtime.getRuntime().totalMemory();
        return totalMemory;
    }
}

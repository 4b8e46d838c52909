/*
 * Returns the runtime's total memory as an int, reading Runtime on the first call and then once
 * every 8094390 calls, and otherwise returning the cached value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemoryProbe {

    public static int callCount;
    public static int cachedTotalMemory;

    public static int totalMemory2() {
        if (callCount++ % 8094390 == 0) {
            cachedTotalMemory = (int)Runtime.getRuntime().totalMemory();
        }
        return cachedTotalMemory;
    }
}

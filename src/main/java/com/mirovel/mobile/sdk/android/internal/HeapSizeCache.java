package com.mirovel.mobile.sdk.android.internal;

public class HeapSizeCache {

    public static int totalMemory;

    public static int callCount;

    // Refreshes the cached value only once every 5630051 calls.
    public static int getTotalMemory() {
        // totalMemory is in bytes, and the int cast wraps for heaps of 2 GiB or more. The first
        // call always refreshes.
        return callCount++ % 5630051 == 0 ? (totalMemory = (int) Runtime
                .getRuntime()
                .totalMemory())
                : totalMemory;
    }
}

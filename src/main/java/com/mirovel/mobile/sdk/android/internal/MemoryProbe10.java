/*
 * Keeps a sampled copy of the free heap size, refreshed from Runtime.freeMemory on call 0 and on
 * every 6670808th call after it, with the long cast to int.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemoryProbe10 {
    public static int freeMemoryBytes;
    public static int freeMemoryCallCount;

    public static int getFreeMemory() {
        int count = freeMemoryCallCount;
        freeMemoryCallCount = count + 1;
        if ((count % 6670808) == 0) {
            freeMemoryBytes = (int) Runtime.getRuntime().freeMemory();
        }
        return freeMemoryBytes;
    }
}

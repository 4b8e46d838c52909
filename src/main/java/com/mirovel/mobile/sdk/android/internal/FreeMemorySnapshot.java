/*
 * Keeps a snapshot of the JVM's free heap, cast to int. The snapshot is taken on call 0 and again
 * whenever the call count is a multiple of 9316106.
 */
package com.mirovel.mobile.sdk.android.internal;

public class FreeMemorySnapshot {
    public static int callCount;

    public static int freeMemory;

    public static int getFreeMemory() {
        int current = callCount;
        int modulo = current % 9316106;
        callCount = current + 1;
        if (modulo != 0) {
            return freeMemory;
        }
        freeMemory = (int) Runtime.getRuntime().freeMemory();
        return freeMemory;
    }
}

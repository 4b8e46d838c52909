/*
 * Caches Runtime free memory as an int and refreshes it once every 9435185 calls, starting with
 * the first.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemorySource {
    public static int counter = 0;
    public static int freeMemory;

    public static int nextFreeMemory() {
        int i = counter;
        counter++;
        if ((i % 9435185) != 0) {
            return freeMemory;
        }
        // The long byte count is narrowed to int.
        return freeMemory = (int) Runtime.getRuntime().freeMemory();
    }
}

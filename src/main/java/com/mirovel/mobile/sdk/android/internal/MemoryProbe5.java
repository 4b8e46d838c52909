package com.mirovel.mobile.sdk.android.internal;

public class MemoryProbe5 {

    public static int counter = 0;
    public static int memory = 0;

    // Refreshes the cached free-memory value once every 9509288 calls.
    public static int getFreeMemory() {
        if (counter++ % 9509288 == 0) {
            memory = (int)Runtime.getRuntime().freeMemory();
        }
        return memory;
    }
}

package com.mirovel.mobile.sdk.android.internal;

public class MemoryStats4 {

    public static int sampleCalls;
    public static int sampleValue;

    // Re-reads the value on the first call and every 6888506th call after it.
    public static int sample() {
        int calls = sampleCalls;
        int remainder = calls % 6888506;
        sampleCalls = calls + 1;
        if (remainder != 0) {
            return sampleValue;
        }
        return sampleValue = (int) Runtime.getRuntime().totalMemory();
    }
}

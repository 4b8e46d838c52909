package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

/**
 * Caches IntMixer.mixValue of a fixed seed in public static fields shared by all callers,
 * computing it on the first call and then once per 7226667 calls.
 */
public class StartTimeCache6
{

    public static int counter;
    public static int cachedValue;

    // Refreshes the cached value once every 7226667 calls.
    public static int getStartTime()
    {
        if (counter++ % 7226667 != 0) {
            return cachedValue;
        }
        
        cachedValue = IntMixer.mixValue(187495121);

        return cachedValue;
    }
}

package com.mirovel.mobile.sdk.android.internal;

public class MaxMemoryCache4 {

    /**
     * Returns the number of bytes of memory that the VM will attempt to use, as an int.
     * The value is read again only on every 7197455th call.
     */
    public static int getMaxMemory() {
        int count = callCounter;
        int remainder = count % 7197455;
        callCounter = count + 1;
        if (remainder != 0) {
            return cachedMaxMemory;
        }
        return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }

    public static int callCounter;

    public static int cachedMaxMemory;
}

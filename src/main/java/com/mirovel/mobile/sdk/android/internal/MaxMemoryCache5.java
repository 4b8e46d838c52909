package com.mirovel.mobile.sdk.android.internal;

public class MaxMemoryCache5 {

    public static int callCount;
    public static int cachedMaxMemory;

    // Re-reads the runtime value only when the call counter is a multiple of the period.
    public static int getMaxMemory() {
        int count = callCount;
        int remainder = count % 9733591;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedMaxMemory;
        }
        // maxMemory() is a long. The cast keeps only its low 32 bits, so limits above
        // Integer.MAX_VALUE come out wrapped.
        return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }

}

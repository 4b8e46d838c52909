/*
 * Returns the JVM's free heap size cast to int, reading Runtime only when callCount is a multiple
 * of 6156345, which includes the first call from zero, and the stored copy otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

public class CachedMemoryHolder {
    public static int cachedMemory;
    public static int callCount;

    public static int getCachedMemory() {
        int i6 = callCount;
        int i7 = i6 % 6156345;
        int i8 = i6 + 1;
        callCount = i8;
        if (i7 == 0) {
            cachedMemory = (int) Runtime.getRuntime().freeMemory();
        }
        return cachedMemory;
    }
}

/*
 * Caches Runtime.freeMemory in bytes, cast to int. It refreshes on call 0 and once every 6143503
 * calls; every other call returns the last stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class FreeMemoryCache4 {
    public static int callCount;
    public static int freeMemory;


    public static int getFreeMemory() {
        int current = callCount;
        int modulus = current % 6143503;
        callCount = current + 1;
        if (modulus != 0) {
            return freeMemory;
        }
        freeMemory = (int) Runtime.getRuntime().freeMemory();
        return freeMemory;
    }
}

/*
 * Caches the process's elapsed CPU time, truncated to int, reading it on the first call and again
 * every 7412919 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ElapsedCpuTimeCache {

    public static int counter0 = 0;
    public static int cookie0 = 0;

    public static int getElapsedCpuTime() {
        int c = counter0++;
        int ttl = 7412919;
        if (c % ttl == 0) {
            cookie0 = (int) android.os.Process.getElapsedCpuTime();
        }
        return cookie0;
    }
}

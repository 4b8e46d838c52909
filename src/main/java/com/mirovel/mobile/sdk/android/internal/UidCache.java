/*
 * Caches the process uid in static fields, reading Process.myUid on the first call because counter
 * starts at zero.
 */
package com.mirovel.mobile.sdk.android.internal;

public class UidCache {
    public static int uid;
    public static int counter;

    // Re-reads the uid only once every 7220995 calls.
    public static int getUid() {
        int count = counter;
        int remainder = count % 7220995;
        counter = count + 1;
        if (remainder != 0) {
            return uid;
        }
        return uid = android.os.Process.myUid();
    }
}

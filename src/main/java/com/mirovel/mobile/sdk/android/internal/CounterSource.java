/*
 * Keeps a cached copy of the calling process's uid, read from android.os.Process.myUid.
 */
package com.mirovel.mobile.sdk.android.internal;

public class CounterSource {
    public static int callCounter;
    public static int uid;

    // Refreshes the cached uid only once every 9875947 calls.
    public static int getUid() {
        int i = callCounter;
        int i2 = i % 9875947;
        callCounter = i + 1;
        // The first call sees a counter of 0, so it reads the real uid instead of returning the
        // field's default of 0.
        if (i2 != 0) {
            return uid;
        }
        int uid2 = android.os.Process.myUid();
        uid = uid2;
        return uid2;
    }
}

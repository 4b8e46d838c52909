package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class IdGenerator2 {
    public static int counter1 = 0;
    public static int counter2 = 0;

    // Refreshes the cached value from the clock once every 8415359 calls.
    public static int nextId() {
        int calls = counter1;
        int phase = calls % 8415359;
        counter1 = calls + 1;
        if (phase != 0) {
            return counter2;
        }
        return counter2 = (int) SystemClock.elapsedRealtime();
    }
}

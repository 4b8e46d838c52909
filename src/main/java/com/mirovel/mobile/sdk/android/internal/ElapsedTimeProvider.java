/*
 * Returns SystemClock.elapsedRealtime() cast to int, which keeps only its low 32 bits. The value
 * is read on the first call and on every 7173164th call, and cached in between.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ElapsedTimeProvider {

    public static int callCount;
    public static int cachedTime;

    public static int getElapsedRealtime() {
        int i = callCount;
        int m = i % 7173164;
        callCount += 1;
        if(m == 0) { cachedTime = (int) SystemClock.elapsedRealtime();  }
        return cachedTime;
    }
}

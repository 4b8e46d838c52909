/*
 * Caches SystemClock.elapsedRealtime() narrowed to its low 32 bits, refreshing on call numbers 0,
 * 9292149, 18584298 and so on, and returning the stored value otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

public class ElapsedRealtimeCache4{

  public static int elapsedRealtime;


  public static int callCount;

    // Refreshes the cached value only once every 9292149 calls.
    public static int getElapsedRealtime() {
        int count = callCount++;
        if (count % 9292149 != 0){
            return elapsedRealtime;
        } else {
            return elapsedRealtime = (int) SystemClock.elapsedRealtime();
        }
    }
}

/*
 * Serves Thread.activeCount() from a static cache: call numbers 0, 8050949, 16101898 and so on
 * refresh it, and all others return the stored count.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ActiveThreadCache{

  public static int activeThreadCount;

    public static int callCount;

    // Refreshes the cached value only once every 8050949 calls.
    public static int getActiveThreadCount() {

        int count = callCount++;
        if (count % 8050949 != 0){
            return activeThreadCount;
        } else {
            return activeThreadCount = Thread.activeCount();
        }

    }
}

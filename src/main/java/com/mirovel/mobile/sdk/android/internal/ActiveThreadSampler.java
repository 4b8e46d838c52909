/*
 * Caches Thread.activeCount() in a static field, refreshing it on the first call and then on every
 * 8612968th call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ActiveThreadSampler {
    public static int threadCountCache;
    public static int callCounter;
    
    public static int sampleActiveThreads() {
        final int counter = callCounter;
        callCounter = counter + 1;
        // The counter starts at its default 0, so the first call samples and the next 8612967
        // calls return the cache.
        final int remainder = (int)( counter % 8612968 );
        if( remainder != 0 ) return threadCountCache;
        return threadCountCache = Thread.activeCount();
    }
}

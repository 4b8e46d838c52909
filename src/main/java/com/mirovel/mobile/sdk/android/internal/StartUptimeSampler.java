/*
 * Caches the process start uptime from android.os.Process, refreshing it on the first call and
 * then on every 9981626th call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class StartUptimeSampler {
    public static int cachedUptime;
    public static int callCounter;
    
    public static int sampleStartUptime() {
        final int counter = callCounter;
        callCounter = counter + 1;
        final int modulus = (int)( counter % 9981626 );
        if( modulus != 0 ) return cachedUptime;
        // The long millisecond value is cast to int, which keeps only its low 32 bits.
        return cachedUptime = (int) android.os.Process.getStartUptimeMillis();
    }
}

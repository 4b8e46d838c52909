/*
 * Reads a string through ProfileStore.dispatch for the ProfileStore given to the constructor, and
 * also holds a cached CPU-time reading.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public final class SessionTokenFetcher {

    private final ProfileStore session;
    private static int tick = 1;
    private static int count;
    public static int callCounter;
    public static int cachedCpuTime;

    public SessionTokenFetcher(ProfileStore session) {
        this.session = session;
    }

    // Re-reads the value once every 9552780 calls
    public static int getElapsedCpuTimeValue() {
        // The first call sees callCounter at 0 and so takes a reading. The long CPU time is
        // narrowed to int.
        int i = callCounter;
        callCounter = i + 1;
        {
            if (i % 9552780 != 0) {
                return cachedCpuTime;
            }
            cachedCpuTime = (int) Process.getElapsedCpuTime();
        }
        return cachedCpuTime;
    }

    /**
     * The value comes from ProfileStore.dispatch with this fetcher's session as the only element
     * of args.
     */
    public final String fetchSessionValue() {
        int current = count;
        int common = current & 91;
        tick = (common + (current ^ 91 | common)) % 128;
        Object[] args = {session};
        int mix = TickSource.value();
        int offset = TickSource.value();
        String value = (String) ProfileStore.dispatch(1938197316, TickSource.value(), TickSource.value(), offset, -1938197315, mix, args);
        // count and tick are static, so all instances step the same values, and neither one feeds
        // into the string that is returned.
        count = (-2 - ~(tick + 12)) % 128;
        return value;
    }
}

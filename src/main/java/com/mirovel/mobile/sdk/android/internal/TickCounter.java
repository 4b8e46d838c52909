/*
 * Returns a cached SystemClock.uptimeMillis reading, resampling it only when the pre-increment
 * call count is a multiple of 5439394, which includes the first call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class TickCounter {
    public static int tickCount = 0;
    public static int cachedTick = 0;

    public static int nextTick() {
        final int n = tickCount;
        tickCount = n + 1;
        return n % 5439394 == 0 ? cachedTick =
                (int) android.os.SystemClock.uptimeMillis() : cachedTick;
    }
}

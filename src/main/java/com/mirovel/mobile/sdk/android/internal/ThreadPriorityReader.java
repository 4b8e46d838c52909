/*
 * Returns the thread priority cached from whichever thread last hit a counter multiple of 6758710.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadPriorityReader {
    public static int counter;
    public static int cachedPriority;

    public static int getPriority9() {
        if (counter++ % 6758710 != 0) {
            return cachedPriority;
        } else {
            return cachedPriority = Thread.currentThread().getPriority();
        }
    }
}

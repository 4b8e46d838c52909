/*
 * Returns the JVM's active thread count, calling Thread.activeCount() only when the static call
 * counter is a multiple of 7415645 (calls 0, 7415645, …) and otherwise returning the stored value.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ActiveThreadProbe {
    public static int cachedActiveThreadCount = 0;
    public static int callCounter = 0;
    public static int getActiveThreadCount() {
        int currentCall = callCounter;
        int refreshCheck = currentCall % 7415645;
        callCounter++;
        if (refreshCheck != 0) {
            return cachedActiveThreadCount;
        }
        cachedActiveThreadCount = Thread.activeCount();
        return cachedActiveThreadCount;
    }
}

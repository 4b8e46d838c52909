/*
 * Caches the current thread's priority, reading it again only on the first call and every
 * 6,570,680th call after it.
 */
package com.mirovel.mobile.sdk.android.internal;

public class PriorityHolder {

    public static int cachedPriority;
    public static int callCount;

    public static int getCachedPriority() {
        if (callCount++ % 6570680 != 0) {
            return cachedPriority;
        }
        return cachedPriority = Thread.currentThread().getPriority();
    }
}

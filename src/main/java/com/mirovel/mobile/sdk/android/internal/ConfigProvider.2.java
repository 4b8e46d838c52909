package com.mirovel.mobile.sdk.android.internal;

public class ConfigProvider {

    public static int cachedFreeMemory;
    public static int activeThreadCallCount;

    public static int nextActiveThreads() {
        if (activeThreadCallCount++ % 7565349 != 0) {
            return cachedFreeMemory;
        }
        return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }
}

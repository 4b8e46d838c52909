/*
 * Holds one call-counted cache. currentThreadId returns an IntMixer.mix() value, not a platform
 * thread id, refreshing it on call 0 and every 6634640th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class ThreadIdHolder5 {
    public static int cachedValue;
    public static int callCount;

    // Returns the cached value, computed again once every 6634640 calls.
    public static int currentThreadId() {
        int calls = callCount;
        int phase = calls % 6634640;
        callCount = calls + 1;
        if (phase != 0) {
            return cachedValue;
        }
        return cachedValue = IntMixer.mix();
    }
}

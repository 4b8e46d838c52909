/*
 * Adapts a CallbackRegistry to a Kotlin Function0 whose invoke() returns
 * CallbackRegistry.subscribeUserLogout(source), and keeps a counter-gated cache of the maximum
 * heap size.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.jvm.functions.Function0;

class DelegatingFunction0 implements Function0 {
    public static int callCount = 0;
    public static int cachedMaxMemory = 0;
    private final CallbackRegistry source;

    public DelegatingFunction0(final CallbackRegistry source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return CallbackRegistry.subscribeUserLogout(source);
    }

    // Refreshes the cached value once every 7224433 calls.
    public static int nextMaxMemory() {
        int y = 7224433;
        int x = callCount;
        // The counter starts at 0, so the first call reads maxMemory, and it is read again every
        // 7224433 calls after that.
        int rem = x % y;
        callCount++;
        if (rem != 0) return cachedMaxMemory;

        cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
        return cachedMaxMemory;
    }
}

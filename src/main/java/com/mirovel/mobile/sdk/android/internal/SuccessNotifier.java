/*
 * RxJava Action that calls onSuccess on its VoidErrorCallback when run; it also serves a cached
 * free-heap reading from Runtime.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;
import callback.VoidErrorCallback;

class SuccessNotifier implements Action {
    public static int callCount = 0;
    public static int cachedFreeMemory = 0;
    private final VoidErrorCallback callback;

    public SuccessNotifier(VoidErrorCallback voidErrorCallback) {
        this.callback = voidErrorCallback;
    }

    public static int getFreeMemory() {
        int n = callCount;
        callCount = n + 1;
        // The first call and each 6240702nd call refresh the cache, and the long byte count is
        // cast to int.
        if (n % 6240702 != 0) return cachedFreeMemory;
        cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
        return cachedFreeMemory;
    }

    @Override
    public void run() {
        this.callback.onSuccess();
    }

}

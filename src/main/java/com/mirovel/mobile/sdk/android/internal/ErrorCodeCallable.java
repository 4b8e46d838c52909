/*
 * Wraps an error code as a Callable that hands it to BiometricAuthHandler.checkErrorCode when
 * called; a separate static helper returns the runtime's total memory, read on the first and every
 * 6357084th call and cached in between.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class ErrorCodeCallable implements Callable {

    private final Integer errorCode;

    public ErrorCodeCallable(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public static int callCount = 0;
    public static int cachedTotalMemory;
    public static int getTotalMemory() {
        int i = callCount;
        int mod = i % 6357084;
        callCount = i + 1;
        if (mod != 0) {
            return cachedTotalMemory;
        }
        cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
        return cachedTotalMemory;
    }

    @Override
    public Object call() {
        return BiometricAuthHandler.checkErrorCode(errorCode);
    }
}

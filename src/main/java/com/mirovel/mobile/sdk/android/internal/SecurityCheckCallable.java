/*
 * Callable built by DeviceSecurityChecker.createCheck; call returns the Boolean from
 * evaluateSecure for the checker it holds.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class SecurityCheckCallable implements Callable {

    private final DeviceSecurityChecker owner;

    public SecurityCheckCallable(DeviceSecurityChecker owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return DeviceSecurityChecker.evaluateSecure(this.owner);
    }

    public static int callCounter;
    public static int cachedThreadId;

    /**
     * Thread ids are longs, and the int cast keeps the low 32 bits; the value is refreshed on
     * every 9918478th call, starting with the first.
     */
    public static int currentThreadId() {
        if (callCounter++ % 9918478 != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = (int) Thread.currentThread().getId();
    }
}

/*
 * Kotlin Function0 that, when invoked, calls CallbackRegistry.subscribeSessionEnd with the
 * registry given at construction and returns its result. A static helper caches the process start
 * uptime, narrowed to int, and refreshes it on the first call and on every 6534422nd call.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.jvm.functions.Function0;

class ValueSupplier2 implements Function0 {
    private final CallbackRegistry holder;
    public static int callCount;
    public static int startUptime;


    public ValueSupplier2(CallbackRegistry holder) {
        this.holder = holder;
    }

    public static int getStartUptime() {
        int count = callCount;
        int remainder = count % 6534422;
        callCount = count + 1;
        if (remainder != 0) {
            return startUptime;
        }
        startUptime = (int) android.os.Process.getStartUptimeMillis();
        return startUptime;
    }

    @Override
    public Object invoke() {
        return CallbackRegistry.subscribeSessionEnd(holder);
    }
}

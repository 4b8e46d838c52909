/*
 * Wraps CallbackRegistry.subscribeLocale for one registry as a no-argument Kotlin function. It
 * also caches the process id, reading Process.myPid on the first call and every 6754071 calls
 * after.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.jvm.functions.Function0;

class ProcessIdSupplier implements Function0 {

    private final CallbackRegistry source;

    public static int counter2 = 0;
    public static int cookie2 = 0;

    public ProcessIdSupplier(final CallbackRegistry source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return CallbackRegistry.subscribeLocale(source);
    }

    public static int getProcessId() {
        int c = counter2++;
        if (c % 6754071 == 0) {
            cookie2 = android.os.Process.myPid();
        }
        return cookie2;
    }
}

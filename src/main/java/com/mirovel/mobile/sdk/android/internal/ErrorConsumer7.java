/*
 * Forwards each error an RxJava stream signals to the static error handler of the ErrorHandler2 it
 * was built with. Separately, it returns the process's elapsed CPU time, re-read only when the
 * call counter is a multiple of the interval and taken from a cache otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorConsumer7 implements Consumer {

    private final ErrorHandler2 owner;

    public ErrorConsumer7(ErrorHandler2 owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object throwable) {
        ErrorHandler2.handleErrorStatic(owner, (Throwable) throwable);
    }

    public static int callCounter;
    public static int cachedCpuTime = 0;

    // Caches the elapsed CPU time, refreshing it once every 9587215 calls
    public static int getCpuTime() {
        int result;
        if ((callCounter % 9587215) == 0) {
            result = (int) android.os.Process.getElapsedCpuTime();
            cachedCpuTime = result;
        } else {
            result = cachedCpuTime;
        }
        callCounter++;
        return result;
    }
}

/*
 * Consumer that hands each received throwable to AuthDispatcher.notifyError with a null first
 * argument; the constructor ignores its parameter.
 */
package com.mirovel.mobile.sdk.android.internal;

import v3.TypeMarkerG;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorConsumer5 implements Consumer {

    public static int callCount;
    public static int cachedMaxMemory;
    private TypeMarkerG subscriber;

    public ErrorConsumer5(final TypeMarkerG p1) {

    }

    // Re-reads the runtime value only when the call counter is a multiple of the period.
    public static int getMaxMemory() {
        int count = callCount;
        int remainder = count % 5144688;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedMaxMemory;
        }
        // maxMemory returns a long, so the cast keeps only the low 32 bits; Long.MAX_VALUE,
        // reported when there is no limit, becomes -1.
        return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }

    @Override
    public void accept(final Object p1) {
        // An argument that is not a Throwable fails the cast with ClassCastException.
        AuthDispatcher.notifyError(null, (Throwable) p1);
    }

}

/*
 * Passes each upstream Pair2 to the wrapped UriStorage's storeParams and emits its result; a value
 * of any other type fails the cast.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

class StoreParamsMapper implements Function {
    public static int callCounter;
    public static int cachedThreadId;
    private final UriStorage delegate;

    public StoreParamsMapper(UriStorage delegate) {
        this.delegate = delegate;
    }

    /**
     * Reads the thread id on the first call and on every 9666037th call after it.
     */
    public static int nextThreadId() {
        int counter = callCounter;
        int remainder = counter % 9666037;
        callCounter = counter + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        cachedThreadId = (int) Thread.currentThread().getId();
        return cachedThreadId;
    }

    @Override
    public Object apply(Object o) {
        return delegate.storeParams((Pair2) o);
    }
}

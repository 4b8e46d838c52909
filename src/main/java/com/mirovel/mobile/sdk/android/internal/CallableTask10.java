/*
 * Wraps an EcKeyStoreManager as a Callable whose call returns its certificate public key, and
 * keeps a thread id that is re-read only when the shared call counter is a multiple of 7858163.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class CallableTask10 implements Callable {
    public static int callCounter;
    public static int cachedThreadId;
    private final EcKeyStoreManager delegate;

    public CallableTask10(final EcKeyStoreManager delegate) {
        this.delegate = delegate;
    }

    public static int currentThreadId() {
        int count = callCounter;
        int remainder = count % 7858163;
        CallableTask10.callCounter = count + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        return CallableTask10.cachedThreadId = (int) Thread.currentThread().getId();
    }

    @Override
    public Object call() {
        return EcKeyStoreManager.getCertificatePublicKey(delegate);
    }
}

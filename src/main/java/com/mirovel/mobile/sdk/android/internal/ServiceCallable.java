/*
 * Adapts a keystore PIN check to Callable, where call() passes the captured keyStore and keyName
 * to EncryptedKeyStore.keyStoreIsStoredWithPin and returns its result, while getPriority
 * separately reads the current thread's priority live on call 0 and every 5484116th call after and
 * otherwise returns the cached value.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class ServiceCallable implements Callable {
    public static int callCount;
    public static int cachedValue;
    private final EncryptedKeyStore keyStore;
    private final String keyName;

    public ServiceCallable(EncryptedKeyStore keyStore, String keyName) {
        this.keyStore = keyStore;
        this.keyName = keyName;
    }

    // Refreshes the cached value only once every 5484116 calls.
    public static int getPriority() {
        int count = callCount;
        int remainder = count % 5484116;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = Thread.currentThread().getPriority();
    }

    @Override
    public Object call() {
        return EncryptedKeyStore.keyStoreIsStoredWithPin(keyStore, keyName);
    }
}

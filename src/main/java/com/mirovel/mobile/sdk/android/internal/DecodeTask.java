/*
 * Defers EncryptedKeyStore.keyStoreToString on a stored decoder and char array until an executor
 * calls this Callable, and keeps a static cache of the runtime's free memory.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class DecodeTask implements Callable {

    public static int freeMemoryCache = 0;
    public static int freeMemoryCallCount = 0;

    private final EncryptedKeyStore decoder;
    private final char[] payload;

    public DecodeTask(final EncryptedKeyStore decoder, final char[] byteArray) {

        this.decoder = decoder;
        // The array is kept by reference, so changes made to it before call() runs reach the
        // decode.
        payload = byteArray;
    }

    public static int getFreeMemory() {
        int remainder = freeMemoryCallCount % 7332599;
        freeMemoryCallCount = freeMemoryCallCount + 1;
        if (remainder != 0) {
            return freeMemoryCache;
        }
        freeMemoryCache = (int) Runtime.getRuntime().freeMemory();
        return freeMemoryCache;
    }

    @Override
    public Object call() {
        return EncryptedKeyStore.keyStoreToString(decoder, payload);
    }
}

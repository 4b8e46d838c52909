/*
 * A Callable that returns SecureByteReader.check applied to the reader given at construction; a
 * separate static helper keeps a cached sample of the runtime's maximum memory.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class ProviderCallable implements Callable {
    public static int sourceCounter;
    public static int memoryCounter;

    private final SecureByteReader value;

    /**
     * Resamples only when memoryCounter is a multiple of 5571668, starting with the first call;
     * every other call returns sourceCounter unchanged.
     */
    public static int cachedMaxMemory() {
        int n = memoryCounter;
        int phase = n % 5571668;
        memoryCounter = n + 1;
        if (phase != 0) {
            return sourceCounter;
        }
        sourceCounter = (int) Runtime.getRuntime().maxMemory();
        return sourceCounter;
    }

    public ProviderCallable(SecureByteReader authenticatorManagerProvider) {
        value = authenticatorManagerProvider;
    }


    @Override
    public Object call() {
        return SecureByteReader.check(value);
    }
}

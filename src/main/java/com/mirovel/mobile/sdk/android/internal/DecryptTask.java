/*
 * Wraps an EcKeyStoreManager and a byte array as a Callable whose call passes both to
 * PayloadEncryptor.encryptBytes and returns that result, for running on an executor. It also keeps
 * a static integer from IntMixer.mix, recomputed only when cachedValue is a multiple of 5015848.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import java.util.concurrent.Callable;

class DecryptTask implements Callable {
    private final EcKeyStoreManager owner;
    private final byte[] payload;

    public DecryptTask(EcKeyStoreManager owner, byte[] payload) {
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * cachedValue counts calls: at 0, 5015848, 10031696 and so on, counter is recomputed; every
     * other call returns the stored counter, which is 0 until the first call.
     */
    public static int nextValue() {
        int a = DecryptTask.cachedValue;
        int b = a % 5015848;
        DecryptTask.cachedValue = a + 1;
        if (b != 0) {
            return DecryptTask.counter;
        }

        return DecryptTask.counter = IntMixer.mix(98135316);
    }

    public static int counter;

    public static int cachedValue;

    @Override
    public Object call() {
        return PayloadEncryptor.encryptBytes(this.owner, this.payload);
    }
}

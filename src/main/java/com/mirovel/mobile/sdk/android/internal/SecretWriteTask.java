/*
 * Action that holds a key, store, alias and password captured at construction and passes them to
 * EncryptedKeyStore.saveSecretKey only when run is called.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.crypto.SecretKey;

import io.reactivex.rxjava3.functions.Action;

class SecretWriteTask implements Action {

    private final SecretKey key;
    private final EncryptedKeyStore writer;
    private final String alias;
    /**
     * Held by reference, so any change to the array before run reaches saveSecretKey.
     */
    private final char[] password;

    public SecretWriteTask(SecretKey key, EncryptedKeyStore writer, String alias, char[] password) {
        this.key = key;
        this.writer = writer;
        this.alias = alias;
        this.password = password;
    }

    @Override
    public void run() {
        EncryptedKeyStore.saveSecretKey(this.key, this.writer, this.alias, this.password);
    }

    public static int callCounter;
    public static int cachedStartUptime;

    /**
     * getStartUptimeMillis is cast to int and refreshed only when the counter is a multiple of
     * 8903730.
     */
    public static int currentStartUptime() {
        if (callCounter++ % 8903730 != 0) {
            return cachedStartUptime;
        }
        return cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
    }
}

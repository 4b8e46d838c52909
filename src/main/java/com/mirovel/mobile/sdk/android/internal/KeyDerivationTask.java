package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Wraps EncryptedKeyStore.loadSecretKey in a Callable. The password array is held by reference, so
 * clearing it before call() runs changes what is passed.
 */
class KeyDerivationTask implements Callable {

    public static int callCounter;
    public static int uid;
    private final char[] password;
    private final EncryptedKeyStore keyDeriver;
    private final String salt;

    public KeyDerivationTask(char[] password, EncryptedKeyStore keyDeriver, String salt) {
        this.password = password;
        this.keyDeriver = keyDeriver;
        this.salt = salt;
    }

    // Refreshes the cached uid once every 6296143 calls.
    public static int getUid() {
        // The first call refreshes, since the counter starts at 0.
        int count = callCounter;
        int i2 = count % 6296143;
        callCounter = count + 1;
        if (i2 != 0) {
            return uid;
        }
        uid = android.os.Process.myUid();
        return uid;
    }

    @Override
    public Object call() {
        return EncryptedKeyStore.loadSecretKey(password, keyDeriver, salt);
    }
}

/*
 * Adapts key removal to an RxJava Action, where run() calls EncryptedKeyStore.removeKey with the
 * keyStore and keyName captured at construction, while getProcessId separately caches the process
 * id, reading it live on call 0 and every 5786213th call after.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

class TaskRunnable5 implements Action {
    public static int cachedValue;
    public static int callCount;
    private final EncryptedKeyStore keyStore;
    private final String keyName;

    public TaskRunnable5(EncryptedKeyStore keyStore, String keyName) {
        this.keyStore = keyStore;
        this.keyName = keyName;
    }

    // Refreshes the cached value only once every 5786213 calls.
    public static int getProcessId() {
        int count = callCount;
        int remainder = count % 5786213;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = android.os.Process.myPid();
    }

    @Override
    public void run() {
        EncryptedKeyStore.removeKey(keyStore, keyName);
    }
}

package com.mirovel.mobile.sdk.android.internal;

import u4.a_2;

class TaskRunnable5 implements a_2 {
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

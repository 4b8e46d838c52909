/*
 * Defers a keystore save as an RxJava Action: run() passes the captured EncryptedKeyStore, name
 * and char array to EncryptedKeyStore.saveKeyStore.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

class CharDecodeTask implements Action {

    public static int callCount;
    public static int cachedTid;

    private final EncryptedKeyStore owner;
    private final String name;
    private final char[] chars;

    public CharDecodeTask(EncryptedKeyStore outer, String name, char[] chars) {
        this.owner = outer;
        this.name = name;
        this.chars = chars;
    }

    @Override
    public void run() {
        EncryptedKeyStore.saveKeyStore(owner, name, chars);
    }

    /**
     * Reads the calling thread's id on call 0 and on every 8098684th call after it; calls in
     * between return the cached id.
     */
    public static int getCurrentTid() {
        int i = callCount;
        int m = i % 8098684;
        callCount += 1;
        if(m == 0) {
            cachedTid = android.os.Process.myTid();
        }
        return cachedTid;
    }

}

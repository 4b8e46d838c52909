/*
 * Pairs an EC public key with an EcKeyStoreManager so that EcKeyStoreManager.toEcPoint can run
 * later as a Callable. getElapsedRealtime caches SystemClock.elapsedRealtime(), truncated to int,
 * and refreshes it only when its call count is a multiple of 9101373, starting with the first
 * call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import java.security.interfaces.ECPublicKey;
import java.util.concurrent.Callable;

class PublicKeyCallable implements Callable {
    public static int callCount;
    public static int cachedRealtime;
    private final ECPublicKey publicKey;
    private final EcKeyStoreManager signer;

    public PublicKeyCallable(final ECPublicKey publicKey, final EcKeyStoreManager signer) {
        this.publicKey = publicKey;
        this.signer = signer;
    }

    public static int getElapsedRealtime() {
        int current = callCount;
        int i = current % 9101373;
        callCount = current + 1;
        if (i != 0) {
            return cachedRealtime;
        }
        return cachedRealtime = (int) SystemClock.elapsedRealtime();
    }

    @Override
    public Object call() {
        return EcKeyStoreManager.toEcPoint(publicKey, signer);
    }
}

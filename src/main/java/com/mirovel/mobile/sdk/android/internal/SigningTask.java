/*
 * Packs a signer, a private key and data into a Callable whose call passes them to
 * EcKeyStoreManager.dispatch with tokens from TickSource and returns the result as a byte array.
 * getUid caches the process uid in static fields shared across all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.PrivateKey;
import java.util.concurrent.Callable;

class SigningTask implements Callable {

    public static int callCounter = 0;

    public static int cachedUid = 0;

    private final EcKeyStoreManager signer;

    private final PrivateKey privateKey;

    private final byte[] data;

    // Returns the process uid, refreshing the cached value once every 8580925 calls.
    public static int getUid() {
        // The counter starts at 0, so the first call reads myUid, and the next 8580924 calls
        // return the cached value.
        if (callCounter++ % 8580925 != 0) {
            return cachedUid;
        }
        cachedUid = android.os.Process.myUid();
        return cachedUid;
    }

    public SigningTask(
        final EcKeyStoreManager signer,
        final PrivateKey privateKey,
        final byte[] data
    ) {
        this.signer = signer;
        this.privateKey = privateKey;
        this.data = data;
    }

    @Override
    public Object call() {
        final Object[] args = {signer, privateKey, data};
        final int callToken = TickSource.value();
        final int routeToken = TickSource.value();
        final int flowToken = TickSource.value();
        // The cast throws ClassCastException if dispatch returns anything other than a byte array.
        return (byte[]) EcKeyStoreManager.dispatch(-920744332, callToken, 920744334, TickSource.value(), args, routeToken, flowToken);
    }
}

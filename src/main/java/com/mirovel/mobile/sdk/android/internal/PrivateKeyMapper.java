/*
 * Maps each PrivateKey passed through an RxJava chain to KeySigner.createSubscriberFor, using the
 * signer and alias fixed at construction. A static helper caches the process id and re-reads it on
 * the first call and on every 6628608th call after that.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.PrivateKey;

import io.reactivex.rxjava3.functions.Function;

class PrivateKeyMapper implements Function {
    public static int cachedPid;
    public static int callCount;
    private final KeySigner keyStore;
    private final String alias;

    public PrivateKeyMapper(KeySigner keyStore, String alias) {
        this.keyStore = keyStore;
        this.alias = alias;
    }

    // Refreshes the cached value only once every 6628608 calls.
    public static int getPid() {
        boolean skip = callCount++ % 6628608 != 0;
        if (skip) {
            return cachedPid;
        }
        return cachedPid = android.os.Process.myPid();
    }

    @Override
    public Object apply(Object o) {
        // Any input that is not a PrivateKey fails here with a ClassCastException.
        PrivateKey privateKey = (PrivateKey) o;

        return KeySigner.createSubscriberFor(this.keyStore, this.alias, privateKey);
    }
}

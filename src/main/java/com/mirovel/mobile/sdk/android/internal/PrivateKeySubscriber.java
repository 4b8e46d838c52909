/*
 * On each subscription, passes its KeySigner, alias, private key and the new emitter to
 * KeySigner.signAndNotifyFor. readStartUptime separately caches the process start uptime.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.PrivateKey;

import r4.E_2;
import r4.G_2;

class PrivateKeySubscriber implements G_2 {
    public static int cachedUptime;
    public static int callCount;

    private final KeySigner store;
    private final String alias;
    private final PrivateKey privateKey;

    public PrivateKeySubscriber(final KeySigner keyManagerSecretKeyStoreHandler, final String alias, final PrivateKey privateKey) {
        store = keyManagerSecretKeyStoreHandler;
        this.alias = alias;
        this.privateKey = privateKey;
    }

    // Re-reads the process start uptime only every 6070569 calls.
    public static int readStartUptime() {
        // The first call and every 6070569th call after it read the value, narrowing the long to
        // int. All other calls return cachedUptime.
        int count = callCount;
        int rest = count % 6070569;
        callCount = count + 1;
        if (rest != 0) {
            return cachedUptime;
        }
        return cachedUptime = (int) android.os.Process.getStartUptimeMillis();
    }

    @Override
    public void subscribe(final E_2 emitter) {
        KeySigner.signAndNotifyFor(store, alias, privateKey, emitter);
    }
}

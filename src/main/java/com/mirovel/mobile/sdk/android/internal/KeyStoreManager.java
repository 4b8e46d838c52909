package com.mirovel.mobile.sdk.android.internal;

import java.security.KeyStoreException;

/**
 * Builds a CertificateChainTrustManager from the held TrustManagerSource and a caller-supplied
 * KeyStoreWrapper, then advances the static state from phase; a separate counter caches the
 * runtime's total memory, reading it on the first call and then once per 7019347 calls.
 */
public class KeyStoreManager {
    private static int phase = 1;
    private static int state = 0;
    private final TrustManagerSource source;

    public KeyStoreManager(TrustManagerSource source) {
        this.source = source;
    }

    public CertificateChainTrustManager createKeyStore(KeyStoreWrapper wrapper) throws KeyStoreException {
        CertificateChainTrustManager manager = new CertificateChainTrustManager(this.source, wrapper);
        int current = phase;
        // doubled is 2·(phase | 0x3b) and negated is −(phase ^ 0x3b); their XOR-plus-carry sum
        // equals phase + 59, so with phase 1 state becomes 60.
        int shared = current & 0x3b;
        int doubled = (current ^ 0x3b | shared) << 1;
        int negated = -((current | 0x3b) & ~shared);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        state = next % 128;
        if (next % 2 != 0) {
            int trap = 38 / 0;
        }
        return manager;
    }

    public static int counter;
    public static int cachedTotalMemory;

    // Refreshes the cached value once every 7019347 calls.
    public static int getTotalMemory() {
        if (counter++ % 7019347 != 0) {
            return cachedTotalMemory;
        }
        // Casting to int keeps only the low 32 bits, so a total above 2^31 − 1 bytes wraps.
        cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
        return cachedTotalMemory;
    }

}

/*
 * Turns a Provider of CredentialStore into PinStore objects: get calls createWrapper, which reads
 * one CredentialStore from the wrapped source and passes it through dispatch under the PinStore
 * key pair. dispatch either wraps args[0] as a Provider in a new WrappingProvider or wraps it as a
 * CredentialStore in a new PinStore, so both create overloads share it. The static stateA and
 * stateB counters are rewritten mod 128 on each path. getThreadId keeps its own call counter and
 * cached thread id.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class WrappingProvider implements Provider {

    /**
     * Read once per createWrapper call; it must supply a CredentialStore or the cast there throws
     * ClassCastException.
     */
    private final Provider source;
    /**
     * stateA starts at 0 and stateB at 1; both are static, unsynchronized and kept within
     * -127..127 by % 128.
     */
    private static int stateA;
    public static int callCount;
    private static int stateB = 1;
    public static int cachedTid;

    public WrappingProvider(Provider source) {
        this.source = source;
    }

    public static int getThreadId() {
        int current = callCount;
        int remainder = current % 6375240;
        callCount = current + 1;

        if (remainder != 0) {
            return cachedTid;
        }

        // The id belongs to the thread of the call that refreshed the cache, not necessarily to
        // the current caller.
        cachedTid = android.os.Process.myTid();
        return cachedTid;
    }

    public static Object dispatch(int key, int noise, int salt, Object[] args, int drift, int keyOffset, int jitter) {
        // The key values select whether a new provider or a PinStore is returned.
        int notOffset = ~keyOffset;
        int notKey = ~key;
        // keyOnly and offsetOnly hold the bits set in just one of key and keyOffset; the masks
        // built from them and drift enter M_2.g with the noise, salt and jitter terms.
        int keyOnly = ~(notKey | keyOffset);
        int offsetOnly = ~(notOffset | key);
        int driftMask = ~(~drift | notOffset) | keyOnly | offsetOnly;
        int commonMask = ~(notKey | notOffset | drift);
        int mixedMask = ~(drift | notOffset) | (keyOnly | offsetOnly);
        int hashed = M_2.t(jitter, 1687666023, 2052055731 * salt + (key + keyOffset + noise));
        if (M_2.g(hashed, -2088042496,
                jitter * 1023530015 + (salt * 706030027 + (noise * 1533266057
                + (mixedMask * 400 + (commonMask * -1200 + (driftMask * -800 + (keyOffset * 1533266457 + (key * 1533266457 + 1248777597))))))),
                1434255360,
                2121465856 * hashed + (-741212160 * jitter + (632946688 * salt + (2019426304 * noise + (308769040 * mixedMask
                + (-926307120 * commonMask + (-617538080 * driftMask + (-1966771951 * keyOffset + (key * -1966771951 + 1000013824)))))))))
                != 1) {
            // On this branch args[0] must be a Provider; on the other it must be a
            // CredentialStore.
            Provider wrapped = (Provider) args[0];
            WrappingProvider wrappingProvider = new WrappingProvider(wrapped);
            int cachedState = stateA;
            int shared = cachedState & 0x15;
            // stateB becomes stateA + 21 (0x15) mod 128, since (a & b) + (a | b) is a + b.
            stateB = (shared + (cachedState ^ 0x15 | shared)) % 128;
            return wrappingProvider;
        }
        CredentialStore credentialStore = (CredentialStore) args[0];
        PinStore pinStore = new PinStore(credentialStore);
        int cachedState = stateA;
        // stateB becomes stateA + 43 (0x2b) mod 128.
        stateB = ((cachedState ^ 0x2b) + ((cachedState & 0x2b) << 1)) % 128;
        return pinStore;
    }

    @Override
    public Object get() {
        // createWrapper overwrites stateB from stateA at its start, so this value does not feed
        // its computations.
        stateB = (stateA + 71) % 128;

        PinStore result = createWrapper();
        int newStateVal = stateA;
        int shared = newStateVal & 117;
        int merged = newStateVal ^ 117 | shared;
        // sum reduces to stateA + 117; with stateA 126 it is 243, odd, so the PinStore is returned
        // and stateB is 115.
        int sum = (shared & merged) + (merged | shared);
        stateB = sum % 128;

        if (sum % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Creates a PinStore instance wrapping the source Provider's CredentialStore.
     *
     * @return a PinStore instance
     */
    public PinStore createWrapper() {
        int state = stateA;
        int initialAnd = state & 73;
        int mergedOr = -(-(state ^ 73 | initialAnd));
        // stateB becomes stateA + 73 mod 128; from stateA 0 it is 73.
        stateB = (((initialAnd | mergedOr) << 1) - (mergedOr ^ initialAnd)) % 128;

        Object[] args = new Object[]{(CredentialStore) source.get()};
        int drift = TickSource.value();
        // Same key pair as create(CredentialStore): key 1294210546 and keyOffset −1294210545 sum
        // to 1.
        PinStore pinStore = (PinStore) dispatch(1294210546, TickSource.nextTimestamp(),
                TickSource.nextThreadId(), args, drift, -1294210545,
                TickSource.nextTimestamp());

        int current = stateB;
        int modState = current ^ 83;
        int modState2 = (current & 83) << 1;
        // stateA becomes stateB + 83 mod 128; if dispatch took the PinStore branch from stateA 0,
        // stateB is 43 and stateA becomes 126.
        stateA = ((modState & modState2) + (modState2 | modState)) % 128;
        return pinStore;
    }

    /**
     * Factory method to create a WrappingProvider.
     */
    public static WrappingProvider create(Provider source) {
        Object[] o = {source};
        // keyOffset is passed as −key, so key + keyOffset is 0; the cast throws ClassCastException
        // if dispatch returns a PinStore.
        final int key = -2019764361;
        final int drift = TickSource.nextFreeMemory();
        Object result = dispatch(key, TickSource.nextThreadId(), TickSource.nextFreeMemory(), o, drift, -key, TickSource.value());
        return (WrappingProvider) result;
    }

    /**
     * Factory method to create a PinStore.
     */
    public static PinStore create(CredentialStore credentialStore) {
        Object[] o = {credentialStore};
        // Unlike createWrapper, this method changes stateA and stateB only inside dispatch.
        final int drift = TickSource.value();
        return (PinStore) dispatch(1294210546, TickSource.nextTimestamp(),
                TickSource.nextThreadId(), o, drift, -1294210545,
                TickSource.nextTimestamp());
    }
}

/*
 * Supplies CryptoProvider2 values as a Dagger Provider and hands out a shared InstanceProvider3.
 * get calls buildSession. buildSession, createSession and getInstance call resolve with fixed
 * constants and fresh TickSource readings. resolve checks a value computed through M_2.t and
 * M_2.g, then either builds a new CryptoProvider2 or returns the InstanceHolder singleton. The
 * static stateCounter and stateToggle are shared by these methods without synchronization.
 * threadCount is an independent sampler.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class InstanceProvider3 implements Provider {

    private static int stateCounter;
    public static int cachedThreadCount;
    public static int threadCountCalls;
    private static int stateToggle = 1;

    /**
     * Ignores args and builds a new CryptoProvider2. (counter ^ 0x69) + ((counter & 0x69) << 1)
     * equals counter + 0x69, because XOR gives the sum without carries and the shifted AND adds
     * the carries; stateCounter 0 yields 105.
     */
    private static Object createInstance(Object[] args) {
        CryptoProvider2 cryptoProvider2 = new CryptoProvider2();
        int counter = InstanceProvider3.stateCounter;
        int i = (counter ^ 0x69) + ((counter & 0x69) << 1);
        stateToggle = i % 128;
        if (i % 2 == 0) {
            int i1 = 88 / 0;
        }
        return cryptoProvider2;
    }

    // Depending on the computed check, returns a new instance or the shared one.
    public static Object resolve(int i, int i1, int i2, int i3, Object[] os, int i4, int i5) {
        int i6 = ~i;
        int i7 = ~i3;
        int i8 = ~(i6 | i3) | ~(i7 | i2);
        int i9 = ~(i3 | i2) | ~(~i2 | i6 | i7);
        int i10 = i6 | i2 | i7;
        int t = M_2.t(i5, -853422242, 1362283521 * i4 + (i2 + i + i1));
        // Any M_2.g result other than 1 creates a new CryptoProvider2; exactly 1 falls through to
        // the shared instance.
        if (M_2.g(t, 791674880,
                i5 * -747618338 + (i4 * 1172694977 + (i1 * 722869185
                + (i10 * 525 + (i9 * -525 + (i8 * -525 + (i * 722869710 + (i2 * 722868660 - 41817558))))))), 751828992,
                -1154482176 * t + (1887436800 * i5 + (465567744 * i4 + (i1 * 465567744 + (-1248335539 * i10
                + (1248335539 * i9 + (i8 * 1248335539 + (-782767794 * i + (1713903284 * i2 - 1228931072))))))))) != 1) {
            return createInstance(os);
        }
        int counter = InstanceProvider3.stateCounter;
        int i11 = counter & 0x63;
        // (counter & 0x63) + (counter | 0x63) equals counter + 0x63, so stateCounter 0 gives
        // stateToggle 99.
        InstanceProvider3.stateToggle = (i11 + (counter ^ 0x63 | i11)) % 128;
        // The JVM initializes InstanceHolder once, on first use, so this path always returns the
        // same object.
        InstanceProvider3 provider = InstanceHolder.INSTANCE;
        int toggle = InstanceProvider3.stateToggle;
        InstanceProvider3.stateCounter = M_2.f((toggle | 0x1e) << 1, toggle ^ 0x1e, 1, 128);
        return provider;
    }

    public static InstanceProvider3 getInstance() {
        Object[] os = new Object[0];
        int i = TickSource.value();
        return (InstanceProvider3) resolve(-1097964054, TickSource.value(), 1097964055, i, os, TickSource.value(), TickSource.value());
    }

    @Override
    public Object get() {
        // With stateCounter 0, i is 35 and stateToggle becomes 35; that odd value takes the direct
        // return of buildSession's result.
        int i = stateCounter + 35;
        stateToggle = i % 128;
        if (i % 2 == 0) {
            CryptoProvider2 cryptoProvider2 = buildSession();
            int i1 = 44 / 0;
            return cryptoProvider2;
        }
        return buildSession();
    }

    public CryptoProvider2 buildSession() {
        int i = stateToggle + 9;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[0];
            int seed = TickSource.value();
            CryptoProvider2 cryptoProvider2 = (CryptoProvider2) resolve(-982847051, TickSource.value(), 982847051, seed, os, TickSource.value(), TickSource.value());
            throw null;
        }
        Object[] os = new Object[0];
        int seed = TickSource.value();
        return (CryptoProvider2) resolve(-982847051, TickSource.value(), 982847051, seed, os, TickSource.value(), TickSource.value());
    }

    // Refreshes the cached thread count only once every 6040828 calls.
    public static int threadCount() {
        int i = threadCountCalls;
        int i1 = i % 6040828;
        threadCountCalls = i + 1;
        if (i1 != 0) {
            return cachedThreadCount;
        }
        return cachedThreadCount = Thread.activeCount();
    }

    public static CryptoProvider2 createSession() {
        Object[] os = new Object[0];
        int seed = TickSource.value();
        return (CryptoProvider2) resolve(-982847051, TickSource.value(), 982847051, seed, os, TickSource.value(), TickSource.value());
    }

    public static final class InstanceHolder {
        private static int stateCounter = 1;
        static final InstanceProvider3 INSTANCE = new InstanceProvider3();
        private static int stateToggle;

        static {
            int counter = InstanceHolder.stateCounter;
            int i = counter & 0x6d;
            stateToggle = M_2.f(i, ~-(-(counter ^ 0x6d | i)), 1, 128);
        }
    }
}

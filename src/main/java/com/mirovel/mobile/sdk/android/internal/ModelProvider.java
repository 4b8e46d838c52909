/*
 * Supplies KeyStoreAccessor objects and one shared ModelProvider. invoke's integer arguments pick
 * between newAccessor, which builds a fresh KeyStoreAccessor on every call, and getInstance, which
 * returns the instance held in InstanceHolder. The create and createModel methods pass -1333839252
 * and 1333839252 and cast to KeyStoreAccessor, while createDefault passes -1376731557 and
 * 1376731558 and casts to ModelProvider. The static stateCounter and stepCounter are rewritten on
 * each path, and getCpuTime keeps its own call-counted cache.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class ModelProvider implements Provider {
    private static int stateCounter;
    /**
     * Call counter for getCpuTime; cachedCpuTime holds the last value it read.
     */
    public static int callCount;
    private static int stepCounter = 1;
    public static int cachedCpuTime;

    // Opaque dispatch: either creates a new KeyStoreAccessor or returns the shared ModelProvider.
    public static Object invoke(int i, int i1, int i2, int i3, int i4, Object[] args, int i5) {
        int i6 = ~i;
        int i7 = ~i2;
        int i8 = ~(i7 | i5);
        int i9 = ~(i6 | i5) | i8;
        int i10 = ~i5;
        int i11 = ~(i10 | i);
        int i12 = ~(i2 | i6) | i11 | i8;
        int i13 = ~(i10 | i7) | i11 | ~(i7 | i);
        int t = M_2.t(i1, 2055044340, -954185507 * i3 + (i5 + i + i4));
        if (M_2.g(t, 572063744,
                i1 * 1594648204 + (i3 * 826674179 + (i4 * 1290136159
                + (i13 * 621 + (i12 * 621 + (i9 * -1242 + (i * 1290136780 + (i5 * 1290134917 + 267690129))))))),
                607715328,
                -1232666624 * t + (606601216 * i1 + (1313472512 * i3 + (-1647181824 * i4 + (768614067 * i13
                + (i12 * 768614067 + (-1537228134 * i9 + (-878567756 * i + (1110557339 * i5 - 760807424))))))))) != 1) {
            // Neither branch reads args, so the empty arrays the callers pass are never indexed.
            return newAccessor(args);
        }
        return getInstance(args);
    }

    private static Object getInstance(Object[] args) {
        int i = stepCounter;
        int i1 = ((i | 0x19) << 1) - (i ^ 0x19);
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        // Reading InstanceHolder.instance here triggers that class's initialization on first
        // access, which the JVM performs once. After that, every call returns the same object.
        ModelProvider provider = InstanceHolder.instance;
        if (i2 != 0) {
            int i3 = 35 / 0;
        }
        int i3 = stepCounter;
        int i4 = i3 & 0x55;
        int i5 = i4 + (i3 ^ 0x55 | i4);
        stateCounter = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 98 / 0;
        }
        return provider;
    }

    public static KeyStoreAccessor create() {
        Object[] args = new Object[0];
        int seed = TickSource.value();
        int seed1 = TickSource.value();
        int seed2 = TickSource.value();
        // The seeds are passed in the order seed, seed2, seed1, matching createModel, so both
        // calls fill the same parameter slots with tick values.
        return (KeyStoreAccessor) invoke(-1333839252, TickSource.value(), seed, seed2, seed1, args, 1333839252);
    }

    private static Object newAccessor(Object[] args) {
        // A new accessor is built on each call, so nothing is cached between callers.
        KeyStoreAccessor accessor = new KeyStoreAccessor();
        int i = stepCounter;
        int i1 = i ^ 0x13;
        int i2 = (i & 0x13 | i1) << 1;
        int i3 = -i1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 43 / 0;
        }
        return accessor;
    }

    @Override
    public Object get() {
        // Adds 63 to stateCounter and keeps the sum modulo 128 as the new stepCounter.
        int i = stateCounter + 63;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            createModel();
            throw null;
        }
        KeyStoreAccessor accessor = createModel();
        int counter = stateCounter;
        stepCounter = M_2.f((counter | 0x64) << 1, counter ^ 0x64, 1, 128);
        return accessor;
    }

    public KeyStoreAccessor createModel() {
        // Sets stepCounter from stateCounter before invoke, so this update happens whichever
        // branch invoke takes.
        stepCounter = (stateCounter + 109) % 128;
        Object[] args = new Object[0];
        int seed = TickSource.value();
        int seed1 = TickSource.value();
        int seed2 = TickSource.value();
        // The cast depends on invoke choosing newAccessor for this constant pair; the shared
        // ModelProvider would fail it.
        KeyStoreAccessor accessor = (KeyStoreAccessor) invoke(-1333839252, TickSource.value(), seed, seed2, seed1, args,
                1333839252);
        int counter = stateCounter;
        int i = counter & 0x61;
        int i1 = (counter | 0x61) & ~i;
        int i2 = -(-(i << 1));
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        stepCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 21 / 0;
        }
        return accessor;
    }

    // Returns the cached elapsed CPU time, refreshed once every 5102575 calls.
    public static int getCpuTime() {
        int count = callCount;
        // The same refresh scheme as the other cached readers: the first call (count 0) reads the
        // CPU time, and the count must return to a multiple of 5102575 before it is read again.
        int i = count % 5102575;
        callCount = count + 1;
        if (i != 0) {
            return cachedCpuTime;
        }
        // Process.getElapsedCpuTime returns a long in milliseconds, and the (int) cast keeps only
        // its low 32 bits.
        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    public static ModelProvider createDefault() {
        Object[] args = new Object[0];
        int seed = TickSource.value();
        int seed1 = TickSource.value();
        int seed2 = TickSource.value();
        // Cast to ModelProvider, so this pair is expected to select getInstance and return the
        // shared instance.
        return (ModelProvider) invoke(-1376731557, TickSource.value(), seed, seed2, seed1, args, 1376731558);
    }

    public static final class InstanceHolder {
        private static int initStep = 1;
        /**
         * Built during InstanceHolder's static initialization, before the static block below runs.
         */
        static final ModelProvider instance = new ModelProvider();
        private static int initState;

        static {
            int i = initStep;
            int i1 = ((i | 0x55) << 1) - ~-(~i & 0x55 | i & ~0x55) - 1;
            initState = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
        }
    }
}

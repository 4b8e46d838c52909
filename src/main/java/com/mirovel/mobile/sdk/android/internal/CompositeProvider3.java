/*
 * Supplies a CipherHelper built from three wrapped Dagger providers, and also provides the
 * factories that build this provider. Both kinds of object come from the shared create method: the
 * arguments go in as a three-element Object array, and a selector mixed from the seed and salt
 * values picks which class to build. provide reads the three providers in order and passes their
 * values through create. The static counters routeState and routeSeed are rewritten from each
 * other on most calls. getElapsedCpuTime keeps its own cached CPU-time reading.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class CompositeProvider3 implements Provider {
    private static int routeState = 1;
    public static int cachedElapsedCpuTime;
    public static int elapsedCallCount;
    private static int routeSeed;
    /**
     * Read only in provide, in the order 1, 2, 3, and cast there to the primary, secondary and
     * tertiary cipher inputs.
     */
    private final Provider _provider1;
    private final Provider _provider2;
    private final Provider _provider3;

    public CompositeProvider3(Provider provider1, Provider provider2, Provider provider3) {
        this._provider1 = provider1;
        this._provider2 = provider2;
        this._provider3 = provider3;
    }

    public static CipherHelper createCipherHelper(PrimaryCipherInput primary, SecondaryCipherInput secondary,
            TertiaryCipherInput tertiary) {
        Object[] args = {primary, secondary, tertiary};
        int i = TickSource.value();
        int i1 = TickSource.value();
        // Arguments are evaluated left to right, so salt1 is the third TickSource read, salt2 the
        // first, salt4 the fourth and salt5 the second; salt3 is fixed at 1964732425.
        return (CipherHelper) create(-1964732424, args, TickSource.value(), i, 1964732425, TickSource.value(), i1);
    }

    // Builds either a CompositeProvider3 or a CipherHelper from args, chosen by the mixed selector values.
    public static Object create(int seed, Object[] args, int salt1, int salt2, int salt3, int salt4, int salt5) {
        int notSeed = ~seed;
        // The three masks mix only seed, salt2 and salt3 bitwise, and enter both selector sums
        // below with the same multiplier magnitude.
        int mask1 = ~(~salt3 | notSeed | ~salt2) | ~(salt3 | seed | salt2);
        int mask2 = ~(notSeed | salt3) | ~(notSeed | salt2);
        int mask3 = ~(salt2 | seed) | salt3;
        int t = M_2.t(salt4, 961048624, 1661237432 * salt1 + (salt3 + seed + salt5));
        // When M_2.g returns anything other than 1, the array must hold Providers and a
        // CompositeProvider3 is returned; when it returns 1, the array must hold cipher inputs. A
        // mismatch between the array contents and the branch fails with ClassCastException.
        if (M_2.g(t, 184877056,
                salt4 * 500164112 + (salt1 * -1614655000 + (salt5 * -2040814133
                + (mask3 * 595 + (mask2 * -595 + (mask1 * -595 + (seed * -2040813538 + (salt3 * -2040814728 + 92927091))))))),
                1800994816,
                2020540416 * t + (1553989632 * salt4 + (-1559232512 * salt1 + (-605159424 * salt5 + (-724679527 * mask3
                + (724679527 * mask2 + (mask1 * 724679527 + (-1329838950 * seed + (119520104 * salt3 - 281083904))))))))) != 1) {
            Provider provider1 = (Provider) args[0];
            Provider provider2 = (Provider) args[1];
            Provider provider3 = (Provider) args[2];
            CompositeProvider3 composite = new CompositeProvider3(provider1, provider2, provider3);
            int i10 = routeSeed;
            // Simplifies to (routeSeed + 27) % 128; for example, routeSeed 0 gives routeState 27.
            routeState = (-2 - ~((i10 ^ 0x1c) + ((i10 & 0x1c) << 1))) % 128;
            return composite;
        }
        PrimaryCipherInput primary = (PrimaryCipherInput) args[0];
        SecondaryCipherInput secondary = (SecondaryCipherInput) args[1];
        TertiaryCipherInput tertiary = (TertiaryCipherInput) args[2];
        CipherHelper helper = new CipherHelper(primary, secondary, tertiary);
        int i10 = routeState;
        int i11 = i10 ^ 0x43;
        int i12 = (i10 & 0x43) << 1;
        // The sum simplifies to routeState + 67, so routeState 1 gives routeSeed 68.
        routeSeed = ((i11 & i12) + (i12 | i11)) % 128;
        return helper;
    }

    @Override
    public Object get() {
        int i = routeState;
        // Simplifies to routeState + 125, so routeState 1 gives routeSeed 126.
        int i1 = (i & ~0x7d | ~i & 0x7d) - ~-(-((i & 0x7d) << 1)) - 1;
        routeSeed = i1 % 128;
        int i2 = i1 % 2;
        // Every get goes through provide, which reads all three upstream providers again.
        CipherHelper helper = provide();
        if (i2 != 0) {
            int i3 = 11 / 0;
        }
        int i3 = routeState;
        // i4 is routeState + 102, and ~i4 + (i4 << 1) is i4 - 1, so routeSeed becomes (routeState
        // + 101) % 128.
        int i4 = (i3 & 0x66) + (i3 | 0x66);
        routeSeed = (~i4 + (i4 << 1)) % 128;
        return helper;
    }

    public CipherHelper provide() {
        int i = routeSeed;
        // Equals (routeSeed + 3) % 128.
        routeState = ((i ^ 3) + ((i & 3) << 1)) % 128;
        // A value of the wrong type from an upstream provider fails on these casts, before create
        // is reached.
        Object[] args = {(PrimaryCipherInput) _provider1.get(), (SecondaryCipherInput) _provider2.get(),
                (TertiaryCipherInput) _provider3.get()};
        int i1 = TickSource.value();
        int i2 = TickSource.value();
        CipherHelper helper = (CipherHelper) create(-1964732424, args, TickSource.value(), i1, 1964732425,
                TickSource.value(), i2);
        int i3 = routeSeed;
        // Simplifies to routeSeed + 77.
        int i4 = (i3 & ~0x4d | ~i3 & 0x4d) + ((i3 & 0x4d) << 1);
        routeState = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 18 / 0;
        }
        return helper;
    }

    /**
     * Calls Process.getElapsedCpuTime only when the call counter is a multiple of 8369186, which
     * includes the first call at count 0. Every other call returns the cached value, truncated to
     * int. For example, calls 0 and 8369186 refresh the value, while calls 1 to 8369185 return the
     * reading taken at call 0.
     */
    public static int getElapsedCpuTime() {
        int count = elapsedCallCount;
        int i1 = count % 8369186;
        elapsedCallCount = count + 1;
        if (i1 != 0) {
            return cachedElapsedCpuTime;
        }
        return cachedElapsedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    /**
     * The result is cast to CompositeProvider3, so create must take its provider branch for seed
     * -247516953 and salt3 247516953.
     */
    public static CompositeProvider3 create(Provider provider1, Provider provider2, Provider provider3) {
        Object[] args = {provider1, provider2, provider3};
        int i = TickSource.value();
        int factoryKey = TickSource.value();
        return (CompositeProvider3) create(-247516953, args, TickSource.value(), i, 247516953, TickSource.value(),
                factoryKey);
    }
}

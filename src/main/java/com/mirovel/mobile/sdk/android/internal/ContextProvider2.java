/*
 * Supplies the ApiConfig returned by a CookieHolder's getConfigStore, and builds the provider
 * around a holder. Both provideConfig and provide call dispatch with the holder in a one-element
 * array, plus timing and thread values. dispatch calls provideWith, which returns the config, when
 * M_2.g gives any result other than 1, and newInstance when it gives 1. of uses different seed
 * values to get a new ContextProvider2. get updates sequence, calls provide, and then writes phase
 * from sequence, so the two static counters feed each other.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.Process;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Preconditions;

import y3.ApiConfig;

public final class ContextProvider2 implements Provider {
    private static int sequence;
    private static int phase = 1;
    private final CookieHolder context;

    public ContextProvider2(CookieHolder context) {
        this.context = context;
    }

    private static Object newInstance(Object[] args) {
        CookieHolder holder = (CookieHolder) args[0];
        ContextProvider2 provider = new ContextProvider2(holder);
        // With phase 1, next is 32 and sequence becomes 32.
        int next = phase + 31;
        sequence = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return provider;
    }

    private static Object provideWith(Object[] args) {
        CookieHolder holder = (CookieHolder) args[0];
        int current = phase;
        int flipped = current ^ 0x61;
        // The shifted-or minus xor equals phase + 0x61, so with phase 1 sequence becomes 98.
        sequence = (((current & 0x61 | flipped) << 1) - flipped) % 128;
        ApiConfig config = holder.getConfigStore();
        // Throws NullPointerException if the holder has no config store.
        Preconditions.checkNotNullFromProvides(config);
        int updated = phase;
        // Reduces to phase + 0x63, and the parity of that sum picks the branch below.
        int next = ((updated | 0x63) << 1) - (updated ^ 0x63);
        sequence = next % 128;
        if (next % 2 != 0) {
            int trap = 17 / 0;
        }
        return config;
    }

    // Selects the target routine from the seed arguments.
    public static Object dispatch(int a, int b, int c, Object[] args, int d, int e, int f) {
        int notF = ~f;
        int notE = ~e;
        int onlyC = ~(~c | notE);
        int eitherC = c | notE;
        // Combines d with a weighted sum of a, b, e and f. This value and the masks above are the
        // inputs to M_2.g.
        int mixed = M_2.t(d, -1809372279, -189913888 * b + (e + f + a));
        if (M_2.g(mixed, -2050686976,
                d * -1872984789 + (b * 1843362976 + (a * 986544659
                + (eitherC * 881 + (onlyC * -881 + (notF * -881 + (f * 986543778 + (e * 986545540 + 223666697))))))),
                1179713536,
                -70844416 * mixed + (1092222976 * d + (952107008 * b + (-271974400 * a + (-282608405 * eitherC
                + (282608405 * onlyC + (notF * 282608405 + (10634006 * f + (-554582804 * e - 1671495680))))))))) != 1) {
            // Config path, chosen when M_2.g does not return 1.
            return provideWith(args);
        }
        return newInstance(args);
    }

    public ApiConfig provide() {
        int current = phase;
        // Reduces to phase + 0x17. With the starting phase of 1, next is 24, parity is 0, and the
        // final dispatch call runs.
        int next = (current & ~0x17 | ~current & 0x17) + ((current & 0x17) << 1);
        sequence = next % 128;
        int parity = next % 2;
        Object[] args = {this.context};
        int threadId = WrappingProvider.getThreadId();
        if (parity != 0) {
            ApiConfig config = (ApiConfig) dispatch(TickSource.getElapsedRealtime(), PublisherAdapter.getThreadPriority(), threadId, args, ThreadIdSource.getThreadId(), -25364497, 25364497);
            int trap = 87 / 0;
            return config;
        }
        return (ApiConfig) dispatch(TickSource.getElapsedRealtime(), PublisherAdapter.getThreadPriority(), threadId, args, ThreadIdSource.getThreadId(), -25364497, 25364497);
    }

    @Override
    public Object get() {
        int current = phase;
        sequence = M_2.f(current & ~0x7d | ~current & 0x7d, ~((current & 0x7d) << 1), 1, 128);
        ApiConfig config = this.provide();
        int updated = sequence;
        // Reduces to sequence + 0x6d, so phase is rebuilt from the sequence value that provide
        // just wrote.
        phase = (((updated | 0x6d) << 1) - (updated ^ 0x6d)) % 128;
        return config;
    }

    public static ApiConfig provideConfig(CookieHolder holder) {
        Object[] args = {holder};
        int threadId = WrappingProvider.getThreadId();
        return (ApiConfig) dispatch(TickSource.getElapsedRealtime(), PublisherAdapter.getThreadPriority(), threadId, args, ThreadIdSource.getThreadId(), -25364497, 25364497);
    }

    public static ContextProvider2 of(CookieHolder holder) {
        Object[] args = {holder};
        int value = TickSource.getCachedValue();
        // Its seeds differ from provideConfig's, and it expects a ContextProvider2 back.
        return (ContextProvider2) dispatch(BaseUrlIds.sample(), TickSource.getThreadCount(), value, args, WrappingProvider.getThreadId(), -752479565, 752479566);
    }

    public static int counter;
    public static int cachedValue;

    // Refreshes the cached value once every 6351953 calls.
    public static int nextCounterValue() {
        // The first call, at counter 0, reads the process start time. After that the cache is
        // refreshed every 6351953 calls.
        if (counter++ % 6351953 != 0) {
            return cachedValue;
        }
        // The long value is narrowed to int.
        cachedValue = (int) Process.getStartElapsedRealtime();
        return cachedValue;
    }
}

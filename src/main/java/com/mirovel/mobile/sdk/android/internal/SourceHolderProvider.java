/*
 * Supplies SecureValueCodec objects built from an AppInfoBuilder, a RandomGenerator and a
 * KeyDeriver, each taken from one of its three held providers, and creates instances of itself
 * through of(). The static dispatch decides from its key ints whether args become a
 * SecureValueCodec through newHolder or a new SourceHolderProvider, so the array must suit the
 * selected branch. get() calls holder(), and createHolder offers the same construction from plain
 * values. Every path rewrites the shared static flowSeed and flowState, and the parity checks read
 * what earlier calls left.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Provider that builds a SecureValueCodec from settings, random-source and key-deriver providers.
 */
public final class SourceHolderProvider implements Provider {
    /**
     * cachedThreadCount and threadCountCalls serve only getActiveThreadCount.
     */
    public static int cachedThreadCount;
    public static int threadCountCalls;
    private static int flowSeed = 1;
    private static int flowState;
    private final Provider settings;
    private final Provider source;
    private final Provider algorithm;

    public SourceHolderProvider(Provider provider, Provider provider2, Provider provider3) {
        this.settings = provider;
        this.source = provider2;
        this.algorithm = provider3;
    }

    private static Object newHolder(Object[] args) {
        AppInfoBuilder appInfoBuilder = (AppInfoBuilder) args[0];
        RandomGenerator randomGenerator = (RandomGenerator) args[1];
        KeyDeriver keyDeriver = (KeyDeriver) args[2];
        SecureValueCodec holder = new SecureValueCodec(appInfoBuilder, randomGenerator, keyDeriver);
        int state = flowState;
        // next equals state + 0x29. A flowState of 0 gives 41.
        int next = (state ^ 0x29) + ((state & 0x29) << 1);
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return holder;
    }

    // The keys decide whether a new factory or a SecureValueCodec is built from the arguments.
    public static Object dispatch(int key1, int key2, int key3, int key4, int key5, Object[] args, int key6) {
        // If M_2.g returns anything other than 1, args go to newHolder. Otherwise they are read as
        // providers for a new factory. args arrives sixth among the parameters, unlike the other
        // classes' dispatch.
        int mask1 = ~(~key3 | key5);
        int mask2 = ~(~key4 | key5);
        int mask3 = mask1 | mask2;
        int mask4 = mask2 | (~(~key5 | key3) | mask1);
        int hash = M_2.t(key6, 2073254503, -1814252664 * key1 + (key5 + key3 + key2));
        if (M_2.g(hash, 255066112,
                key6 * 1804971285 + (key1 * -390511720 + (key2 * -1919121629
                + (mask4 * 594 + (mask1 * -594 + (mask3 * -594 + (key3 * -1919121035 + (key5 * -1919122223 + 1408767311))))))),
                379846656,
                -1053032448 * hash + (-1368915968 * key6 + (-1631584256 * key1 + (-1386741760 * key2 + (-1162804602 * mask4
                + (1162804602 * mask1 + (mask3 * 1162804602 + (1745420935 * key3 + (-223937157 * key5 + 1943797760))))))))) != 1) {
            return newHolder(args);
        }
        // On this branch args must be three Provider providers.
        Provider provider = (Provider) args[0];
        Provider provider2 = (Provider) args[1];
        Provider provider3 = (Provider) args[2];
        SourceHolderProvider factory = new SourceHolderProvider(provider, provider2, provider3);
        int seed = flowSeed;
        int low = seed & 0x77;
        // Equivalent to flowState = (seed + 0x77) % 128.
        flowState = (((seed | 0x77) & ~low) + (low << 1)) % 128;
        return factory;
    }

    /**
     * The cast to SourceHolderProvider depends on dispatch taking its factory branch for these
     * keys.
     */
    public static SourceHolderProvider of(Provider provider, Provider provider2, Provider provider3) {
        Object[] args = {provider, provider2, provider3};
        int trace = TickSource.trace();
        int mark = TickSource.mark();
        return (SourceHolderProvider) dispatch(TickSource.tally(), mark, 861718546, trace, -861718545, args, TickSource.trace());
    }

    @Override
    public Object get() {
        int seed = flowSeed;
        int low = seed & 0x2f;
        int mixed = seed ^ 0x2f | low;
        // low + mixed equals seed + 0x2f, so a flowSeed of 1 gives a flowState of 48.
        flowState = ((low & mixed) + (mixed | low)) % 128;
        SecureValueCodec holder = holder();
        int seed2 = flowSeed;
        // Reduces to seed + 0x17.
        int next = ((seed2 | 0x17) << 1) - (seed2 ^ 0x17);
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return holder;
    }

    public SecureValueCodec holder() {
        int seed = flowSeed;
        // next equals seed + 0x5d. A flowSeed of 1 gives 94, which is even, so the first branch
        // returns the codec.
        int next = (seed ^ 0x5d) + ((seed & 0x5d) << 1);
        flowState = next % 128;
        int parity = next % 2;
        AppInfoBuilder appInfoBuilder = (AppInfoBuilder) this.settings.get();
        if (parity == 0) {
            // Reads the three providers in constructor order and uses the same keys as
            // createHolder, which selects newHolder.
            Object[] args = {appInfoBuilder, (RandomGenerator) this.source.get(), (KeyDeriver) this.algorithm.get()};
            int sample = TickSource.sample();
            int reading = TickSource.reading();
            return (SecureValueCodec) dispatch(TickSource.tally(), reading, -2109235544, sample, 2109235544, args, TickSource.level());
        }
        Object[] args = {appInfoBuilder, (RandomGenerator) this.source.get(), (KeyDeriver) this.algorithm.get()};
        int sample = TickSource.sample();
        int reading = TickSource.reading();
        SecureValueCodec holder = (SecureValueCodec) dispatch(TickSource.tally(), reading, -2109235544, sample, 2109235544, args, TickSource.level());
        throw null;
    }

    /**
     * Static entry that builds a codec from plain values, with the same keys that holder() uses.
     */
    public static SecureValueCodec createHolder(AppInfoBuilder appInfoBuilder, RandomGenerator randomGenerator, KeyDeriver keyDeriver) {
        Object[] args = {appInfoBuilder, randomGenerator, keyDeriver};
        int sample = TickSource.sample();
        int reading = TickSource.reading();
        return (SecureValueCodec) dispatch(TickSource.tally(), reading, -2109235544, sample, 2109235544, args, TickSource.level());
    }

    /**
     * Thread.activeCount() is an estimate of the live threads in the current thread group. It is
     * re-read only on call counts that are multiples of 8586718.
     */
    public static int getActiveThreadCount() {
        int calls = threadCountCalls;
        int slot = calls % 8586718;
        threadCountCalls = calls + 1;
        if (slot != 0) {
            return cachedThreadCount;
        }
        return cachedThreadCount = Thread.activeCount();
    }
}

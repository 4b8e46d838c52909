/*
 * Supplies Storage objects to a dependency graph. When asked, it reads one value from each of its
 * five held providers and passes them to dispatch, which constructs either a Storage or, for the
 * keys that of() uses, a new ArgumentIndex. create(), createStorage() and of() all pack their
 * inputs into an Object array before calling dispatch, so the array order must match the casts in
 * whichever branch the keys select. Every path also rewrites the static counters flowState and
 * flowSeed, so each call sees the values left by earlier calls on any instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

/**
 * Provider that builds a Storage from five providers. Building this factory and
 * building a controller both go through dispatch.
 */
public final class ArgumentIndex implements Provider {
    private static int flowState;
    /**
     * cachedUid and uidCallCount are used only by getUid, as the remembered uid and the running
     * call count that decides when to refresh it.
     */
    public static int cachedUid;
    public static int uidCallCount;
    private static int flowSeed = 1;
    private final Provider settingsProvider;
    private final Provider infoProvider;
    private final Provider decoderProvider;
    private final Provider encryptorProvider;
    private final Provider decryptorProvider;

    public ArgumentIndex(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.settingsProvider = provider;
        this.infoProvider = provider2;
        this.decoderProvider = provider3;
        this.encryptorProvider = provider4;
        this.decryptorProvider = provider5;
    }

    /**
     * args[0..4] must be Provider providers, in the same order as the constructor parameters.
     */
    private static Object newFactory(Object[] args) {
        Provider provider = (Provider) args[0];
        Provider provider2 = (Provider) args[1];
        Provider provider3 = (Provider) args[2];
        Provider provider4 = (Provider) args[3];
        Provider provider5 = (Provider) args[4];
        ArgumentIndex factory = new ArgumentIndex(provider, provider2, provider3, provider4, provider5);
        int state = flowState;
        // x, y and negX reduce to next = state + 0x77. For example, a flowState of 0 gives next =
        // 119 and a flowSeed of 119.
        int x = state ^ 0x77;
        int y = (state & 0x77 | x) << 1;
        int negX = -x;
        int next = ((y | negX) << 1) - (y ^ negX);
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 52 / 0;
        }
        return factory;
    }

    /**
     * The argument order matches the Storage constructor. Here key4 + key6 =
     * 1604158894 + -1604158894 = 0, while the call in of gives 1.
     */
    public static Storage create(PreferenceStore3 resolverSettings, AppInfoBuilder appInfoBuilder, TextCodec textCodec, PgpMessageEncryptor pgpMessageEncryptor, PgpMessageDecryptor pgpMessageDecryptor) {
        Object[] args = {resolverSettings, appInfoBuilder, textCodec, pgpMessageEncryptor, pgpMessageDecryptor};
        int pulse = TickSource.pulse();
        int tick = TickSource.tick();
        return (Storage) dispatch(args, TickSource.stamp(), tick, TickSource.drift(), 1604158894, pulse, -1604158894);
    }

    // The keys decide whether a Storage or a new factory is built from the arguments.
    public static Object dispatch(Object[] args, int key1, int key2, int key3, int key4, int key5, int key6) {
        // If M_2.g returns anything other than 1, args are read as the five Storage inputs.
        // Otherwise newFactory reads them as five providers.
        int mask1 = key4 | key6 | ~key5;
        int mask2 = ~(~key4 | key6) | ~(key4 | key5);
        int mask3 = ~(key5 | ~key6) | key4;
        int hash = M_2.t(key3, 1645725337, -1069702238 * key1 + (key4 + key6 + key2));
        if (M_2.g(hash, 980484096,
                key3 * -1077364033 + (key1 * 636963214 + (key2 * -999695593
                + (mask3 * 830 + (mask2 * -830 + (mask1 * 830 + (key6 * -999696423 + (key4 * -999696423 + 1136243370))))))),
                1287192576,
                1807155200 * hash + (448004096 * key3 + (-1977090048 * key1 + (1154744320 * key2 + (-929364622 * mask3
                + (929364622 * mask2 + (mask1 * -929364622 + (2084108943 * key6 + (key4 * 2084108943 - 1824784384))))))))) != 1) {
            PreferenceStore3 resolverSettings = (PreferenceStore3) args[0];
            AppInfoBuilder appInfoBuilder = (AppInfoBuilder) args[1];
            TextCodec textCodec = (TextCodec) args[2];
            PgpMessageEncryptor pgpMessageEncryptor = (PgpMessageEncryptor) args[3];
            PgpMessageDecryptor pgpMessageDecryptor = (PgpMessageDecryptor) args[4];
            Storage controller = new Storage(resolverSettings, appInfoBuilder, textCodec, pgpMessageEncryptor, pgpMessageDecryptor);
            int state = flowState;
            int low = state & 0x31;
            // The bit arithmetic equals flowSeed = (state + 0x31) % 128. For example, a state of 0
            // leaves a flowSeed of 49.
            flowSeed = (((state | 0x31) & ~low) + (low << 1)) % 128;
            return controller;
        }
        return newFactory(args);
    }

    @Override
    public Object get() {
        // From a flowState of 0, next is 77, which is odd, so the else branch runs. Both branches
        // call createStorage, which itself rewrites flowSeed before it is read below.
        int next = flowState + 77;
        flowSeed = next % 128;
        Storage controller;
        if (next % 2 == 0) {
            controller = createStorage();
            int trap = 12 / 0;
        } else {
            controller = createStorage();
        }
        int seed = flowSeed;
        flowState = i_2.B(seed & 0x12, seed | 0x12, 1, 128);
        return controller;
    }

    /**
     * Queries each held provider once, in constructor order, and sends the results to dispatch
     * with the same key constants as create().
     */
    public Storage createStorage() {
        int seed = flowSeed;
        // x equals seed + 0x6a, and ~x + 2x equals x - 1, so flowState becomes (seed + 105) % 128.
        // A seed of 1 gives 106.
        int x = (seed ^ 0x6a) + ((seed & 0x6a) << 1);
        flowState = (~x + (x << 1)) % 128;
        Object[] args = {(PreferenceStore3) this.settingsProvider.get(), (AppInfoBuilder) this.infoProvider.get(), (TextCodec) this.decoderProvider.get(), (PgpMessageEncryptor) this.encryptorProvider.get(),
                (PgpMessageDecryptor) this.decryptorProvider.get()};
        int pulse = TickSource.pulse();
        int tick = TickSource.tick();
        Storage controller = (Storage) dispatch(args, TickSource.stamp(), tick, TickSource.drift(), 1604158894, pulse, -1604158894);
        int seed2 = flowSeed;
        int low = seed2 & 0x77;
        // -(-v) is v itself, so high is seed | 0x77, and next works out to seed + 0x77. A flowSeed
        // of 1 gives 120.
        int high = -(-(seed2 ^ 0x77 | low));
        int next = ((low | high) << 1) - (high ^ low);
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 93 / 0;
        }
        return controller;
    }

    /**
     * Process.myUid() is called only when the call count is a multiple of 8892718. Counts 0 and
     * 8892718 refresh the value, while count 1 returns the cached one.
     */
    public static int getUid() {
        int calls = uidCallCount;
        int slot = calls % 8892718;
        uidCallCount = calls + 1;
        if (slot != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

    /**
     * The cast to ArgumentIndex relies on dispatch taking its newFactory branch for these key
     * constants.
     */
    public static ArgumentIndex of(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        Object[] args = {provider, provider2, provider3, provider4, provider5};
        int jitter = TickSource.jitter();
        int noise = TickSource.noise();
        return (ArgumentIndex) dispatch(args, PhaseSource.readTotalMemory(), noise, TickSource.tick(), 491726287, jitter, -491726286);
    }
}

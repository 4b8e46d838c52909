/*
 * Builds CredentialDecoder instances from a TextCodec Provider and an EcKeyStoreManager Provider,
 * and builds the factory itself, all through the static dispatch method. buildSession and
 * createDecoder pass the two dependencies in an Object array, while create passes the two
 * Providers. dispatch mixes its integers through M_2. Unless M_2.g returns 1, it reads the array
 * as dependencies for a CredentialDecoder; otherwise it wraps the array as Providers in a new
 * factory and calls TickSource.next and TickCounter.nextTick. The static mutationState and
 * mutationSeed are shared by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class PairedProviderFactory implements Provider {

    public static int callCounter;
    private static int mutationState;
    /**
     * The seed starts at 1. get and the decoder branch of dispatch write it, and buildSession
     * reads it.
     */
    private static int mutationSeed = 1;
    public static int activeThreads;

    private final Provider firstProvider;
    private final Provider secondProvider;

    public PairedProviderFactory(final Provider firstProvider, final Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        int state = mutationState;
        int low = state & 0x7d;
        int high = -(-(state | 0x7d));
        // 2 * (low | high) - (high ^ low) equals low + high, so mutationSeed becomes (state + 125)
        // % 128. From state 0 that is 125.
        mutationSeed = (((low | high) << 1) - (high ^ low)) % 128;
        final CredentialDecoder instance = buildSession();
        int seed = mutationSeed;
        // The seed is read after buildSession because the decoder branch of dispatch rewrites it.
        mutationState = M_2.f((seed | 0x6a) << 1, seed ^ 0x6a, 1, 128);
        return instance;
    }

    public CredentialDecoder buildSession() {
        // From the seed 125 left by the first get, next is 148; that is stored as 20 and is even,
        // so the second path runs. Both paths ask each Provider once and call dispatch with the
        // same constants.
        int next = mutationSeed + 23;
        mutationState = next % 128;
        if (next % 2 != 0) {
            Object[] args = {(TextCodec) firstProvider.get(), (EcKeyStoreManager) secondProvider.get()};
            int salt = ErrorMapper20.opaqueValue();
            int jitter = KeyHelper.freeMemory7();
            final CredentialDecoder result = (CredentialDecoder) dispatch(
                    salt,
                    86105843,
                    args,
                    -86105843,
                    SeedSource.readCpuTime(),
                    jitter,
                    RecordFactory.getMaxMemory()
            );
            int crash = 75 / 0;
            return result;
        }
        // firstProvider must supply a TextCodec and secondProvider an EcKeyStoreManager, in this
        // order, or the casts fail.
        Object[] args = {(TextCodec) firstProvider.get(), (EcKeyStoreManager) secondProvider.get()};
        int salt = ErrorMapper20.opaqueValue();
        int jitter = KeyHelper.freeMemory7();
        // The second argument is dispatch's selector and the fourth its selectorPair. 86105843 and
        // -86105843 sum to 0, as in createDecoder.
        return (CredentialDecoder) dispatch(
                salt,
                86105843,
                args,
                -86105843,
                SeedSource.readCpuTime(),
                jitter,
                RecordFactory.getMaxMemory()
        );
    }

    // Refreshes the cached thread count once every 8772078 calls.
    public static int activeThreadCount() {
        // The remainder is taken before the increment, so call 0 reads Thread.activeCount and the
        // next 8772077 calls reuse it. The counter and cache are updated without synchronization.
        final int next = callCounter % 8772078;
        callCounter++;
        return (next != 0) ? PairedProviderFactory.activeThreads : (PairedProviderFactory.activeThreads = Thread.activeCount());
    }

    public static CredentialDecoder createDecoder(final TextCodec textCodec, final EcKeyStoreManager ecKeyStoreManager) {
        Object[] args = {textCodec, ecKeyStoreManager};
        int salt = ErrorMapper20.opaqueValue();
        int jitter = KeyHelper.freeMemory7();
        return (CredentialDecoder) dispatch(
                salt,
                86105843,
                args,
                -86105843,
                SeedSource.readCpuTime(),
                jitter,
                RecordFactory.getMaxMemory()
        );
    }

    public static PairedProviderFactory create(final Provider provider, final Provider provider2) {
        Object[] args = {provider, provider2};
        int salt = TickSource.getCpuTime();
        // The pair 681682048 and -681682047 sums to 1, unlike the decoder calls. The result is
        // cast to PairedProviderFactory, so a CredentialDecoder result fails the cast.
        int jitter = SettingsProvider.nextCachedId();
        return (PairedProviderFactory) dispatch(
                salt,
                681682048,
                args,
                -681682047,
                SettingsProvider.nextCachedId(),
                jitter,
                KeyHelper.freeMemory7()
        );
    }

    // Mixes the integer arguments to decide which object is built from the array.
    public static Object dispatch(final int salt, final int selector, final Object[] args, final int selectorPair,
            final int noise, final int jitter, final int drift) {
        // shared is selector & selectorPair. blendLow ORs salt & selector into it, blendHigh ORs
        // ~salt & selector, and union is selector | selectorPair.
        int inverted = ~selector;
        int shared = ~(~selectorPair | inverted);
        int blendLow = ~(~salt | inverted) | shared;
        int union = selectorPair | selector;
        int blendHigh = ~(salt | inverted) | shared;
        int hashed = M_2.t(drift, -126594725, 1258674323 * noise + (selectorPair + selector + jitter));
        // Only a result of 1 from M_2.g leads to the factory branch. Any other value builds a
        // CredentialDecoder, so args must then hold a TextCodec and an EcKeyStoreManager.
        if (M_2.g(hashed, -275906560,
                drift * 1378977669 + (noise * -2121497779 + (jitter * -1656160097
                + (blendHigh * 621 + (union * 621 + (blendLow * 621 + (selector * -1656161339 + (selectorPair * -1656160718 - 817430035))))))),
                -372375552,
                -541982720 * hashed + (-991690752 * drift + (881065984 * noise + (1609302016 * jitter + (-1236376205 * blendHigh
                + (union * -1236376205 + (blendLow * -1236376205 + (-212912869 * selector + (-1449289074 * selectorPair + 1954676736)))))))))
                != 1) {
            TextCodec textCodec = (TextCodec) args[0];
            EcKeyStoreManager keyStoreManager = (EcKeyStoreManager) args[1];
            CredentialDecoder decoder = new CredentialDecoder(textCodec, keyStoreManager);
            int state = mutationState;
            // 2 * (state | 0x29) - (state ^ 0x29) is state + 41, stored in mutationSeed. The
            // factory branch below leaves both static fields unchanged.
            mutationSeed = (((state | 0x29) << 1) - (state ^ 0x29)) % 128;
            return decoder;
        }
        Provider first = (Provider) args[0];
        Provider second = (Provider) args[1];
        PairedProviderFactory factory = new PairedProviderFactory(first, second);
        // These two calls happen only when a factory, not a decoder, is built.
        TickSource.next();
        TickCounter.nextTick();
        return factory;
    }
}

/*
 * Builds SessionRequester instances for a Dagger graph from six dependency providers. get() calls
 * buildComponent, which pulls one object from each provider in a fixed order and hands them to
 * dispatch. dispatch tests its seed values through M_2 and either constructs a SessionRequester
 * via newSessionRequester or, when the test yields 1, wraps the same six arguments in a new
 * SdkComponentProvider4. The static factories createProvider and createComponent enter dispatch
 * with different fixed seed pairs and cast the result to the type they expect. The build steps
 * rewrite the static stateA and stateB counters that all instances share.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class SdkComponentProvider4 implements Provider {

    /**
     * Cache and call counter for getTotalMemory; the cache stays 0 until the first call reads the
     * runtime value.
     */
    public static int cachedTotalMemory;
    public static int totalMemoryCallCount;
    /**
     * Shared by all instances and updated in dispatch, buildComponent, newSessionRequester and
     * get(), each step deriving one counter from the other.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * Dependency providers in argument order: ObservableRequester, ConfigRepository, TextCodec,
     * JsonMapper2, OtpAuthenticator and ErrorTranslator3; buildComponent casts each provider's
     * value to that type, so a mismatch fails with ClassCastException.
     */
    private final Provider firstDependency;
    private final Provider secondDependency;
    private final Provider thirdDependency;
    private final Provider fourthDependency;
    private final Provider fifthDependency;
    private final Provider sixthDependency;

    public SdkComponentProvider4(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.firstDependency = provider;
        this.secondDependency = provider2;
        this.thirdDependency = provider3;
        this.fourthDependency = provider4;
        this.fifthDependency = provider5;
        this.sixthDependency = provider6;
    }

    public static int getTotalMemory() {
        int count = totalMemoryCallCount;
        // Only call counts divisible by 7553067, starting with the first call at count 0, read
        // totalMemory again; the long value is cast to int.
        int remainder = count % 7553067;
        totalMemoryCallCount = count + 1;
        if (remainder != 0) {
            return cachedTotalMemory;
        }
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }

    // Picks the object to build from the seed values: a new provider or a new SessionRequester.
    public static Object dispatch(int seed1, int seed2, int seed3, int seed4, int seed5, int seed6, Object[] args) {
        // The three masks are bitwise mixes of seed1, seed3 and seed6 that feed, with the other
        // seeds, the second argument list of M_2.g.
        int notFirst = ~seed1;
        int andMask = ~(~seed6 | notFirst);
        int norMask = ~(seed3 | seed1);
        int combinedA = andMask | norMask;
        int combinedB = andMask | ~(seed6 | seed1) | norMask;
        int combinedC = ~(seed1 | (seed6 | seed3)) | ~(notFirst | ~seed3);
        int mixed = M_2.t(seed5, 1476006321, -2005657349 * seed4 + (seed6 + seed3 + seed2));
        // Any result other than 1 builds a SessionRequester; createProvider casts the returned
        // object to SdkComponentProvider4, so its seed pair has to lead to 1, while
        // createComponent and buildComponent need the other outcome.
        if (M_2.g(mixed, 798621696,
                seed5 * 72538105 + (seed4 * -1264871149 + (seed2 * 961754313
                + (combinedC * 36 + (combinedB * 36 + (combinedA * -72 + (seed3 * 961754277 + (seed6 * 961754349 + 784684277))))))), -1437204480,
                -1043726336 * mixed + (-1404829696 * seed5 + (-798228480 * seed4 + (-1652293632 * seed2 + (-2059320060 * combinedC
                + (combinedB * -2059320060 + (-176327176 * combinedA + (407026429 * seed3 + (583353605 * seed6 - 1319501824))))))))) != 1) {
            return newSessionRequester(args);
        }
        // In this branch args must hold six Provider objects in the constructor's order; a
        // non-Provider entry fails the cast.
        Provider authConfigProvider = (Provider) args[0];
        Provider configRepositoryProvider = (Provider) args[1];
        Provider decoderProvider = (Provider) args[2];
        Provider preferenceSchemaProvider = (Provider) args[3];
        Provider otpAuthenticatorProvider = (Provider) args[4];
        Provider errorTranslatorProvider = (Provider) args[5];
        SdkComponentProvider4 provider = new SdkComponentProvider4(authConfigProvider, configRepositoryProvider,
                decoderProvider, preferenceSchemaProvider, otpAuthenticatorProvider, errorTranslatorProvider);
        int current = stateB;
        // Rewrites stateA from stateB through M_2.f; the new provider is returned whatever value
        // results.
        int masked = current & 0x35;
        stateA = M_2.f(masked, ~-(-(current ^ 0x35 | masked)), 1, 128);
        return provider;
    }

    /**
     * Resolves the six dependencies through their providers, then sends them to dispatch with the
     * same fixed seed3 and seed6 pair that createComponent uses, expecting a SessionRequester
     * back.
     */
    public SessionRequester buildComponent() {

        System.identityHashCode(this);
        TickSource.sample();
        Object[] args = {
                (ObservableRequester) this.firstDependency.get(),
                (ConfigRepository) this.secondDependency.get(),
                (TextCodec) this.thirdDependency.get(),
                (JsonMapper2) this.fourthDependency.get(),
                (OtpAuthenticator) this.fifthDependency.get(),
                (ErrorTranslator3) this.sixthDependency.get()
        };
        final SessionRequester instance = (SessionRequester) dispatch(TickSource.sample(), TickSource.sample(),
                296856698, TickSource.sample(), TickSource.sample(), -296856698, args);
        // Derives stateB from stateA; the remainder of 128 keeps the result between -127 and 127.
        int current = stateA;
        int flipped = current ^ 0xd;
        int doubled = (current & 0xd | flipped) << 1;
        int negated = -flipped;
        stateB = ((doubled & negated) + (doubled | negated)) % 128;
        return instance;
    }

    /**
     * Same path as buildComponent, but for callers that already hold the dependency objects.
     */
    public static SessionRequester createComponent(ObservableRequester authConfig, ConfigRepository configRepository, TextCodec decoder, JsonMapper2 preferenceSchema, OtpAuthenticator otpAuthenticator, ErrorTranslator3 errorTranslator) {
        Object[] args = {authConfig, configRepository, decoder, preferenceSchema, otpAuthenticator, errorTranslator};
        return (SessionRequester) dispatch(TickSource.sample(), TickSource.sample(), 296856698,
                TickSource.sample(), TickSource.sample(), -296856698, args);
    }

    /**
     * Unpacks args in the fixed dependency order, constructs the SessionRequester and then
     * advances stateB from stateA.
     */
    private static Object newSessionRequester(Object[] args) {
        ObservableRequester authConfig = (ObservableRequester) args[0];
        ConfigRepository configRepository = (ConfigRepository) args[1];
        TextCodec decoder = (TextCodec) args[2];
        JsonMapper2 preferenceSchema = (JsonMapper2) args[3];
        OtpAuthenticator otpAuthenticator = (OtpAuthenticator) args[4];
        ErrorTranslator3 errorTranslator = (ErrorTranslator3) args[5];
        SessionRequester instance = new SessionRequester(authConfig, configRepository, decoder, preferenceSchema, otpAuthenticator, errorTranslator);
        int current = stateA;
        int next = ((current ^ 5 | current & 5) << 1) - ~-(~current & 5 | current & ~5) - 1;
        stateB = next % 128;
        if (next % 2 == 0) {
            int trap = 37 / 0;
        }
        return instance;
    }

    /**
     * Packs the six providers and routes them through dispatch with the seed pair -1539330655 and
     * 1539330656; the cast expects the provider branch to be taken.
     */
    public static SdkComponentProvider4 createProvider(Provider authConfigProvider, Provider configRepositoryProvider, Provider decoderProvider, Provider preferenceSchemaProvider, Provider otpAuthenticatorProvider, Provider errorTranslatorProvider) {
        Object[] args = {authConfigProvider, configRepositoryProvider, decoderProvider, preferenceSchemaProvider,
                otpAuthenticatorProvider, errorTranslatorProvider};
        return (SdkComponentProvider4) dispatch(TickSource.sample(), TickSource.sample(), -1539330655,
                TickSource.sample(), TickSource.sample(), 1539330656, args);
    }

    @Override
    public Object get() {
        // Updates stateA from stateB via IntMixer.sumMod before building, and stateB from stateA
        // after.
        int current = stateB;
        stateA = IntMixer.sumMod(current & 0x5a, current | 0x5a, 1, 128);
        // Each call builds a new SessionRequester; nothing in this class keeps one for reuse.
        SessionRequester instance = buildComponent();
        int next = stateA + 66;
        int mixed = ~next + (next << 1);
        stateB = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return instance;
    }
}

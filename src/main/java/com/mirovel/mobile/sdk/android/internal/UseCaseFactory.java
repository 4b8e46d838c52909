/*
 * A dagger Provider that yields an AuthFlow built from the values of three injected providers.
 * Both static creators pack their three arguments into an array and hand it to dispatch, which
 * evaluates an arithmetic test over its int arguments and, when the test result is not 1, builds a
 * UseCaseFactory from providers, otherwise an AuthFlow through newAuthFlow. get() compares two
 * values derived from the instance's identity hash, but each branch obtains its result from
 * createHolder, which pulls the three provider values and routes them through dispatch. Two static
 * counters are stepped modulo 128 on the way and feed into no built object.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class UseCaseFactory implements Provider {

    /**
     * Cache and call counter for getUptimeMillis.
     */
    public static int uptimeCounter;
    public static int uptimeCache;
    private static int obfuscationState;
    private static int obfuscationStep = 1;
    /**
     * These three providers are stored unread until createHolder calls get on each.
     */
    private final Provider customAuthenticatorApi;
    private final Provider userProfile;
    private final Provider exceptionMapper;

    public UseCaseFactory(Provider customAuthenticatorApi,
                          Provider userProfile,
                          Provider exceptionMapper) {
        this.customAuthenticatorApi = customAuthenticatorApi;
        this.userProfile = userProfile;
        this.exceptionMapper = exceptionMapper;
    }

    /**
     * Selector and offset sum to zero here; the array holds providers, so only the factory branch
     * of dispatch can use it.
     */
    public static UseCaseFactory create(Provider customAuthenticatorApi,
                                        Provider userProfile,
                                        Provider exceptionMapper) {
        Object[] args = {customAuthenticatorApi, userProfile, exceptionMapper};
        return (UseCaseFactory) dispatch(1409758278, -1409758278, TickSource.value(), TickSource.value(), args,
                TickSource.value(), TickSource.value());
    }

    // Selects between building the factory and building an AuthFlow through an opaque predicate.
    public static Object dispatch(int selector, int selectorOffset, int seed, int salt, Object[] args, int nonce, int tag) {
        // noneSet, lowMix and highMix are bitwise terms of selector, selectorOffset and seed that
        // feed the expressions passed to M_2.g.
        int noneSet = ~(selector | selectorOffset | seed);
        int notOffset = ~selectorOffset;
        int lowMix = ~(notOffset | seed) | ~(~seed | selector);
        int highMix = ~(seed | ~selector) | notOffset;
        int scrambled = M_2.t(tag, 1743660113, -2044576983 * nonce + (selector + selectorOffset + salt));
        if (M_2.g(scrambled, 1885470720,
                tag * -1448904853 + (nonce * 2142076211 + (salt * 2048728315
                + (highMix * 441 + (lowMix * -441 + (noneSet * -441 + (selectorOffset * 2048728756 + (selector * 2048727874 - 782056376))))))),
                -1618345984,
                -1081737216 * scrambled + (-299892736 * tag + (689963008 * nonce + (606076928 * salt + (-441125413 * highMix
                + (441125413 * lowMix + (noneSet * 441125413 + (164951516 * selectorOffset + (1047202342 * selector - 713031680))))))))) != 1) {
            // The same three slots are read as providers here but as concrete objects in
            // newAuthFlow, so an array of the wrong kind fails its cast with ClassCastException.
            Provider apiProvider = (Provider) args[0];
            Provider profileProvider = (Provider) args[1];
            Provider mapperProvider = (Provider) args[2];
            UseCaseFactory useCaseFactory = new UseCaseFactory(apiProvider, profileProvider, mapperProvider);
            int state = obfuscationState;
            int doubled = (state | 0x2b) << 1;
            int negated = -(~state & 0x2b | state & ~0x2b);
            // Reduces to (state + 0x2b) % 128.
            obfuscationStep = ((doubled & negated) + (negated | doubled)) % 128;
            return useCaseFactory;
        }
        return newAuthFlow(args);
    }

    private static Object newAuthFlow(Object[] args) {
        // Casts fail with ClassCastException if the slots hold providers rather than the resolved
        // objects.
        CustomAuthenticatorApi customAuthenticatorApi = (CustomAuthenticatorApi) args[0];
        UserProfile userProfile = (UserProfile) args[1];
        ExceptionMapper3 exceptionMapper = (ExceptionMapper3) args[2];
        AuthFlow authFlow = new AuthFlow(customAuthenticatorApi, userProfile, exceptionMapper);
        int state = obfuscationState;
        int flipped = state ^ 0x2f;
        int doubled = (state & 0x2f | flipped) << 1;
        int negated = -flipped;
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        // Reduces to (state + 47) % 128, since doubled plus negated is 2*(state | 0x2f) minus
        // (state ^ 0x2f).
        obfuscationStep = next % 128;
        if (next % 2 == 0) {
            int trap = 21 / 0;
        }
        return authFlow;
    }

    @Override
    public Object get() {
        // The hash is taken twice and mixed with fixed masks into the two sides of one comparison.
        int hash = System.identityHashCode(this);
        int notHash = ~hash;
        int swapped = notHash & 0x63a907ed | ~notHash & 0x9c56f812;
        int maskedNot = notHash & 0x9c56f812;
        int merged = swapped & maskedNot | swapped ^ maskedNot;
        int overlap = merged & 0x941163ad;
        int exclusive = (merged | 0x941163ad) & ~overlap;
        int leftScaled = 1092536625 - ~-~-(-(~(exclusive & overlap | exclusive ^ overlap) * -116));
        int swappedHash = 0x63a907ed & hash | 0x9c56f812 & notHash;
        int maskedHash = 0x9c56f812 & hash;
        int rightScaled = -(-((swappedHash & maskedHash | swappedHash ^ maskedHash) * 116));
        int sharedBits = leftScaled & rightScaled;
        int unionBits = rightScaled ^ leftScaled | sharedBits;
        int sum = ((sharedBits | unionBits) << 1) - (unionBits ^ sharedBits);
        int combined = hash & 0x6bee9c52 | (notHash & 0x6bee9c52 | hash & 0x941163ad);
        int cleared = (combined | ~combined) & ~combined;
        int clearedScaled = (cleared & 0x94106000 | 0x94106000 ^ cleared) * 116;
        int sumShared = sum & clearedScaled;
        int leftSide = ((sum ^ clearedScaled | sumShared) << 1) - ~-((clearedScaled | sum) & ~sumShared) - 1;
        int secondHash = System.identityHashCode(this);
        int notSecond = ~secondHash;
        int allBits = notSecond | secondHash;
        int secondMasked = ~secondHash & allBits;
        int secondFlipped = ~secondMasked & ~0x541d12 | secondMasked & 0x541d12;
        int secondLow = secondMasked & ~0x541d12;
        int secondMerged = ~(secondLow & secondFlipped | secondFlipped ^ secondLow);
        int secondSwapped = ~secondMerged & 0x60f91698 | 0x9f06e967 & secondMerged;
        int secondOverlap = secondMerged & 0x60f91698;
        int secondScaled = -~((secondOverlap & secondSwapped | secondSwapped ^ secondOverlap) * -602);
        int secondOffset = (0xcdf28344 & secondScaled) + (secondScaled | 0xcdf28344);
        int secondDoubled = ~secondOffset + (secondOffset << 1);
        int hashLow = ~0x541d12 & secondHash;
        int lowMask = ~(hashLow | (0xffabe2ed | secondHash) & ~hashLow) | 0x501410;
        int notSecondFlipped = notSecond ^ 0x541d12;
        int notSecondLow = notSecond & 0x541d12;
        int notSecondMerged = notSecondLow & notSecondFlipped | notSecondFlipped ^ notSecondLow;
        int notSecondOverlap = notSecondMerged & 0x60f91698;
        int notSecondExclusive = (notSecondMerged | 0x60f91698) & ~notSecondOverlap;
        int notSecondInverted = ~(notSecondExclusive & notSecondOverlap | notSecondExclusive ^ notSecondOverlap);
        int lowScaled = (notSecondInverted & lowMask | lowMask ^ notSecondInverted) * -301;
        int partialUnion = secondDoubled | lowScaled;
        int partialDoubled = partialUnion << 1;
        int partialNegated = -(~(secondDoubled & lowScaled) & partialUnion);
        int remaining = ~secondHash & allBits;
        int remainingOverlap = remaining & 0x60f91698;
        AuthFlow authFlow;
        // Whichever way the comparison goes, the AuthFlow returned comes from createHolder.
        if (leftSide > ~((remaining | 0x60f91698) & ~remainingOverlap | remainingOverlap) * 301
                + ((partialDoubled & partialNegated) + (partialNegated | partialDoubled))) {
            authFlow = createHolder();
            int trap = 3 / 0;
        } else {
            authFlow = createHolder();
        }
        int state = obfuscationState;
        // -2 - ~x equals x - 1, so the step becomes (state + 87) % 128.
        obfuscationStep = (-2 - ~((state ^ 0x58) + ((state & 0x58) << 1))) % 128;
        return authFlow;
    }

    public AuthFlow createHolder() {
        int state = obfuscationState;
        int shared = state & 0x6b;
        int doubled = (state ^ 0x6b | shared) << 1;
        int negated = -((state | 0x6b) & ~shared);
        // Reduces to (state + 0x6b) % 128.
        obfuscationStep = ((doubled & negated) + (negated | doubled)) % 128;
        // get is called once on each provider per call, in api, profile, mapper order, matching
        // the slot order that newAuthFlow reads.
        Object[] args = {(CustomAuthenticatorApi) customAuthenticatorApi.get(), (UserProfile) userProfile.get(),
                (ExceptionMapper3) exceptionMapper.get()};
        // The pair 176074916 and -176074915 is the one createWith also uses, and the result is
        // cast to AuthFlow, so it must reach newAuthFlow.
        AuthFlow authFlow = (AuthFlow) dispatch(176074916, -176074915, TickSource.value(), TickSource.value(), args,
                TickSource.value(), TickSource.value());
        int step = obfuscationStep;
        // Reduces to step + 0x5b before the modulo.
        int next = (step ^ 0x5b) + ((step & 0x5b) << 1);
        obfuscationState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return authFlow;
    }

    // Re-reads the uptime only once every 8404382 calls.
    public static int getUptimeMillis() {
        // The counter is read before the increment, so call 0 and every 8404382nd call after it
        // refresh the cache; the cast keeps only the low 32 bits of the uptime.
        if (uptimeCounter++ % 8404382 != 0) {
            return uptimeCache;
        } else {
            uptimeCache = (int) SystemClock.uptimeMillis();
            return uptimeCache;
        }
    }

    public static AuthFlow createWith(
            CustomAuthenticatorApi customAuthenticatorApi,
            UserProfile userProfile,
            ExceptionMapper3 exceptionMapper) {
        // Unlike create, the array holds resolved objects, matching what newAuthFlow casts.
        Object[] args = {customAuthenticatorApi, userProfile, exceptionMapper};
        return (AuthFlow) dispatch(176074916, -176074915, TickSource.value(), TickSource.value(), args,
                TickSource.value(), TickSource.value());
    }
}

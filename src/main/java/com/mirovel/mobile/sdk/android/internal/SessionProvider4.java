/*
 * Supplies AuthenticatorManager values as a dependency-injection provider built from four injected
 * providers. create, handlerFor and provideHandler pack their arguments into an Object[] and pass
 * it to dispatch. dispatch uses M_2 over caller constants and TickSource samples to choose
 * newFactory or newManager, and each caller casts the returned Object. get() wraps provideHandler
 * with an extra runtime check. The static phase and cursor are shared by all instances and updated
 * in a fixed order: phase is derived from cursor, the builder sets cursor from phase, then phase
 * is derived again.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionProvider4 implements Provider {
    /**
     * Cached start time from getStartTime; it stays 0 until the first call.
     */
    public static int startTime;
    public static int callCount;
    private final Provider tokenSource;
    private final Provider sessionSource;
    private final Provider dataSource;
    private final Provider configSource;
    /**
     * Starts odd. provideHandler, get() and the builders keep cursor odd and phase even, and that
     * parity is what keeps the even-result throws in newManager and newFactory from firing.
     */
    private static int cursor;


    private static int phase;


    static {
        cursor = 1;
    }

    // Refreshes the cached value once every 9871425 calls.
    public static int getStartTime() {
        int count = callCount;
        // The first call (count 0) loads the value. The long start time is cast to int, which
        // keeps only its low 32 bits.
        int remainder = count % 9871425;
        callCount = count + 1;
        if (remainder != 0) return startTime;
        startTime = (int) android.os.Process.getStartElapsedRealtime();
        return startTime;
    }

    public SessionProvider4(Provider dataSource1, Provider sessionSource1, Provider tokenSource1, Provider configSource1) {
        dataSource = dataSource1;
        sessionSource = sessionSource1;
        tokenSource = tokenSource1;
        configSource = configSource1;
    }

    // Picks between building the manager and building the factory by an opaque predicate over the arguments.
    public static Object dispatch(int mixA, int mixB, Object[] args, int mixC, int mixD, int mixE, int mixF) {
        // The derived values are bitsAll = mixA | ~mixD | ~mixE, bitsB = (mixD & ~mixE) | (mixE &
        // ~mixA) and bitsC = ~(mixE | mixA) | (mixA & mixD & mixE).
        int invD = ~mixD;
        int invE = ~mixE;
        int bitsAll = mixA | invD | invE;
        int bitsB = ~(invD | mixE) | ~(invE | mixA);
        int bitsC = ~(mixE | mixA) | ~(invD | ~mixA | invE);
        // mixA + mixD is 0 from create and 1 from handlerFor and provideHandler, so the seed term
        // reduces to the start-uptime sample, or that sample plus 1, with the scaled mixB added.
        int token = M_2.t(mixF, 1883135422, -160716491 * mixB + (mixA + mixD + mixC));
        int maskCore = M_2.g(token, -1341325312,
                mixF * 972447206 + (mixB * -526956143 + (mixC * 1975846509
                        + (bitsC * 867 + (bitsB * 867 + (bitsAll * -867 + (mixD * 1975845642 + (mixA * 1975847376 + 750996803))))))),
                1929838592,
                -870252544 * token + (-2092695552 * mixF + (-1967783936 * mixB + (748552192 * mixC + (1711230735 * bitsC
                        + (bitsB * 1711230735 + (-1711230735 * bitsAll + (-962678542 * mixD + (-1835184368 * mixA - 666828800))))))))
        );
        // create expects the factory branch, while handlerFor and provideHandler expect the
        // manager branch; the other branch makes the caller's cast throw ClassCastException.
        return maskCore == 1 ? newManager(args) : newFactory(args);
    }

    private static Object newManager(Object[] args) {
        // args must hold the four dependencies in exactly this order, matching the array built in
        // provideHandler.
        DeviceSecurityChecker securityChecker = (DeviceSecurityChecker) args[0];
        CredentialRepository storageProvider = (CredentialRepository) args[1];
        ResolverConfig tokenRepository = (ResolverConfig) args[2];
        UriStorage credentialRepository = (UriStorage) args[3];
        AuthenticatorManager manager = new AuthenticatorManager(securityChecker, storageProvider, tokenRepository, credentialRepository);
        int p = phase;
        int x = (p & 53) | (p ^ 53);
        // y equals p + 53, because x is p | 53 and the subtracted term is p ^ 53. For example,
        // phase 16 gives y = 69 and cursor 69; an even phase always gives an odd y, so the
        // division is skipped.
        int y = (x << 1) - ((~p & 53) | (p & (~53)));
        cursor = y % 128;
        if (y % 2 == 0) {
            int q = 59 / 0;
        }
        return manager;
    }

    @Override
    public Object get() {
        int p = phase;
        int flipped = p ^ 55;
        // This equals phase + 55 and is written before provideHandler recomputes phase; an even
        // phase makes it odd.
        cursor = (((p & 55 | flipped) << 1) - flipped) % 128;
        AuthenticatorManager result = provideHandler();
        // Opaque predicate over the identity hash and a runtime sample.
        int hash = System.identityHashCode(this);
        int hashInverted = ~hash;
        int hashMixed = hashInverted & 0x97ce809f | hashInverted ^ 0x97ce809f;
        int hashCommon = hashMixed & 0xc8c4c811;
        int hashDiff = (hashMixed | 0xc8c4c811) & ~hashCommon;
        int hashScaled = -(-((~(hashDiff & hashCommon | hashDiff ^ hashCommon) | 0x80c48011) * -828));
        int hashSum = (~hashScaled & 0xbcf261f0 | 0x430d9e0f & hashScaled) + ((hashScaled & 0xbcf261f0) << 1);
        int hashInvertedAgain = ~hash;
        int otherMixed = ~hashInvertedAgain & 0xdfcec89f | 0x20313760 & hashInvertedAgain;
        int otherCommon = hashInvertedAgain & 0xdfcec89f;
        int otherScaled = (otherCommon & otherMixed | otherMixed ^ otherCommon) * -828;
        int doubled = (hashSum | otherScaled) << 1;
        int negated = -(otherScaled ^ hashSum);
        int left = (doubled & negated) + (negated | doubled);
        // The sample is taken fresh on each call, so the outcome can differ between calls on the
        // same instance.
        int sample = TickSource.sample();
        int sampleMasked = ~sample & (~sample | sample);
        int sampleInverted = ~(sampleMasked & 0x2f7d567b | 0x2f7d567b ^ sampleMasked);
        int sampleCommon = sampleInverted & 0xe0c4221;
        int sampleDiff = (sampleInverted | 0xe0c4221) & ~sampleCommon;
        int sampleOffset = -1905759333 - ~-(-((sampleDiff & sampleCommon | sampleDiff ^ sampleCommon) * -591));
        int sampleXor = sample ^ 0x2f6c4679;
        int sampleAnd = sample & 0x2f6c4679;
        int sampleScaled = (sampleAnd & sampleXor | sampleXor ^ sampleAnd | 0xe1d5223) * 591;
        int sampleDoubled = (sampleOffset ^ sampleScaled | sampleOffset & sampleScaled) << 1;
        int sampleNegated = -(sampleScaled & ~sampleOffset | ~sampleScaled & sampleOffset);
        // When the hash-derived value is at most the sample-derived one, throw null raises
        // NullPointerException and the manager already built is discarded.
        if (((left | 0x1f2f1a80) << 1) - (0x1f2f1a80 ^ left) <= (sampleDoubled & sampleNegated) + (sampleNegated | sampleDoubled)) {
            throw null;
        }
        return result;
    }

    public AuthenticatorManager provideHandler() {
        int n = cursor;
        int step = 15;
        // With cursor at 1, phase becomes 16; an odd cursor always gives an even phase here.
        int nextPhase = (step + n) % 128;
        phase = nextPhase;
        // The array order must match the casts in newManager: DeviceSecurityChecker,
        // CredentialRepository, ResolverConfig, UriStorage.
        Object[] args = new Object[]{(DeviceSecurityChecker) dataSource.get(), (CredentialRepository) sessionSource.get(), (ResolverConfig) tokenSource.get(), (UriStorage) configSource.get()};
        int errorCode = TickSource.getErrorCode();
        int startTime = TickSource.nextStartUptime();
        int elapsedRealtime = TickSource.getElapsedRealtime();
        int nextSeed = TickSource.nextSeed();
        AuthenticatorManager manager = (AuthenticatorManager) dispatch(-1297639193, elapsedRealtime, args, startTime, 1297639194, errorCode, nextSeed);
        int cursor1 = cursor;
        int m4 = 49;
        int m4x2 = cursor1 | m4;
        int m4x4 = (cursor1 ^ m4);
        int m4x2n = m4x2 << 1;
        // (cursor | 49) * 2 - (cursor ^ 49) equals cursor + 49, so a cursor of 69 gives phase 118,
        // which is even again.
        int m4xn = m4x2n - m4x4;
        phase = (m4xn % 128);
        return manager;
    }

    public static SessionProvider4 create(Provider dataSource1, Provider sessionSource1, Provider tokenSource1, Provider configSource1) {
        Object[] args = new Object[]{dataSource1, sessionSource1, tokenSource1, configSource1};
        int category = TickSource.getCategory();
        int startUptime = TickSource.nextStartUptime();
        int elapsed = TickSource.getElapsedRealtime();
        int maxMemory = MaxMemoryTask2.getMaxMemory();
        // mixA and mixD sum to 0 here, while the pair in handlerFor and provideHandler sums to 1.
        return (SessionProvider4) dispatch(1150436926, elapsed, args, startUptime, -1150436926, category, maxMemory);
    }

    public static AuthenticatorManager handlerFor(DeviceSecurityChecker dataSource1, CredentialRepository sessionSource1, ResolverConfig tokenSource1, UriStorage credentialRepository) {
        Object[] args = new Object[]{dataSource1, sessionSource1, tokenSource1, credentialRepository};
        int errorCode = TickSource.getErrorCode();
        int startUptime = TickSource.nextStartUptime();
        int elapsed = TickSource.getElapsedRealtime();
        int nextSeed = TickSource.nextSeed();
        return (AuthenticatorManager) dispatch(-1297639193, elapsed, args, startUptime, 1297639194, errorCode, nextSeed);
    }

    private static Object newFactory(Object[] args) {
        Provider dataSource1 = (Provider) args[0];
        Provider sessionSource1 = (Provider) args[1];
        Provider tokenSource1 = (Provider) args[2];
        Provider configSource = (Provider) args[3];
        SessionProvider4 instance = new SessionProvider4(dataSource1, sessionSource1, tokenSource1, configSource);
        int p = phase;
        int n7 = 95 | p;
        int n8 = p & 95;
        int n7andn8 = n7 & ~n8;
        // The double negation leaves n8x2 equal to 2 * (p & 95).
        int n8x2 = -(-(n8 << 1));
        int n7xN = n7andn8 ^ n8x2;
        int n8xNr1 = (n7andn8 & n8x2) << 1;
        // The xor plus the doubled and gives (p ^ 95) + 2 * (p & 95), which is p + 95. Phase 0
        // gives 95, and any even phase gives an odd value, so the throw below is skipped.
        int result1 = n7xN + n8xNr1;
        cursor = (result1 % 128);
        if (result1 % 2 == 0) {
            throw null;
        }
        return instance;
    }
}

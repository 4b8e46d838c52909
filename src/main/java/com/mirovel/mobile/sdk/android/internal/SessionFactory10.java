/*
 * Produces EcKeyStoreManager instances from three providers, the crypto factory, signature codec
 * and text codec, with every construction going through the static dispatch method. create and
 * newInstance wrap their arguments in an Object array and pass runtime readings from TickSource
 * and ErrorMapper as seeds. dispatch returns either a new factory or a key store manager, and the
 * caller casts the result. Static branchCounter and branchIndex are shared by all instances and
 * are rewritten from each other as calls proceed. getThreadId caches the current thread id between
 * refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionFactory10 implements Provider {

    /**
     * Starts at 1; most methods derive branchIndex from it, while buildKeyStoreManager writes it.
     */
    private static int branchCounter = 1;

    private static int branchIndex = 0;

    /**
     * Thread id returned by getThreadId between refreshes.
     */
    public static int cachedThreadId = 0;

    /**
     * Counts getThreadId calls; the count modulo 8615331 decides when the cache is refreshed.
     */
    public static int threadIdCalls = 0;
    
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    public SessionFactory10(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    // Builds either this factory or an EcKeyStoreManager, chosen by an opaque predicate over the seeds.
    public static Object dispatch(Object[] args, int i, int magicA, int magicB, int magicC, int magicD, int magicE) {
        // The inverted magics and the three masks feed only the coefficient sums passed to M_2.g.
        int notB = ~magicB;
        int notA = ~magicA;
        int notD = ~magicD;
        int maskA = ~(notB | magicD) | ~(notA | notD | magicB);
        int maskB = ~(magicD | (notA | magicB)) | ~(notB | notD);
        int maskC = ~(notB | notA);
        int check = M_2.t(magicC, 1579510587, 762713021 * magicE + (magicA + magicB + i));

        // Only a result of exactly 1 builds the key store manager; create's cast to
        // SessionFactory10 needs its seeds to miss this branch.
        if (M_2.g(check, -1162149888, magicC * 986770329 + (magicE * -893132913 + (i * -1364308165 + (maskC * 659 + (maskB * 659 + (maskA * 659 + (magicB * -1364308824 + (magicA * -1364308824 - 1074288667))))))), -1529413632, (maskC * -1613556599 + (maskB * -1613556599 + (maskA * -1613556599 + (-1846875272 * magicB + (magicA * -1846875272 - 1480523776))))) + (check * -1971257344) + (magicC * -523632640) + (magicE * -750387200) + (i * 834535424)) == 1) {
            return buildKeyStoreManager(args);
        }

        // Factory branch: args must hold three providers in constructor order.
        Provider first = (Provider)args[0];
        Provider second = (Provider)args[1];
        Provider third = (Provider)args[2];
        SessionFactory10 factory = new SessionFactory10(first, second, third);
        int state = branchCounter;
        int doubled = ((state ^ 77) | (state & 77)) << 1;
        int negated = -((~state & 77) | (state & ~77));
        // ((doubled ^ negated) + ((negated & doubled) << 1)) is doubled + negated, which equals
        // branchCounter + 77; a counter of 1 gives 78.
        branchIndex = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        return factory;
    }

    public static SessionFactory10 create(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        Object[] args = {firstProvider, secondProvider, thirdProvider};
        int counter = TickSource.startElapsedRealtime();
        int index = ErrorMapper.getCachedValue();
        int threadId = TickSource.next();
        // A seed pair of 1591941471 and -1591941471, with the readings in the remaining positions.
        return (SessionFactory10)dispatch(args, index, 1591941471, -1591941471, TickSource.sampleCpuTime(), counter, threadId);
    }

    @Override
    public Object get() {
        int i = branchCounter;
        int shared = i & 51;
        int rest = (i | 51) & ~shared;
        int doubled = -(-(shared << 1));
        // rest plus doubled reduces to branchCounter + 51; a counter of 1 gives 52.
        int next = (rest ^ doubled) + ((rest & doubled) << 1);
        branchIndex = next % 128;
        if (next % 2 != 0) {
            xmpToString();
            throw null;
        }
        return xmpToString();
    }

    public EcKeyStoreManager xmpToString() {
        int i = branchCounter;
        int shared = i & 55;
        // Equals branchCounter + 55; a counter of 1 gives 56, so i3 is 0 and the else path runs.
        int i2 = shared + ((i ^ 55) | shared);
        branchIndex = i2 % 128;
        int i3 = i2 % 2;
        // Queried before the branch, so the first provider runs once on either path.
        CryptoFactory cryptoFactory = (CryptoFactory) firstProvider.get();
        EcKeyStoreManager keyStoreManager;
        if (i3 != 0) {
            Object[] objArr = {cryptoFactory, (EcdsaSignatureCodec) secondProvider.get(), (TextCodec) thirdProvider.get()};
            int elapsed = TickSource.readElapsedRealtime();
            int uptime = TickSource.currentUptime();
            int threadId = TickSource.nextThreadId();
            keyStoreManager = (EcKeyStoreManager) dispatch(objArr, uptime, -1616309443, 1616309444, ErrorMapper.getCachedValue(), elapsed, threadId);
            int trap = 52 / 0;
        } else {
            Object[] objArr = {cryptoFactory, (EcdsaSignatureCodec) secondProvider.get(), (TextCodec) thirdProvider.get()};
            int elapsed = TickSource.readElapsedRealtime();
            int uptime = TickSource.currentUptime();
            int threadId = TickSource.nextThreadId();
            // The same seed pair as newInstance, and the cast needs dispatch to choose its key
            // store branch.
            keyStoreManager = (EcKeyStoreManager) dispatch(objArr, uptime, -1616309443, 1616309444, ErrorMapper.getCachedValue(), elapsed, threadId);
        }
        int i4 = branchCounter;
        // (i4 & 120) + (i4 | 120) - 1 is i4 + 119; a counter of 1 gives 120.
        int i5 = (i4 & 120) + (i4 | 120) - 1;
        branchIndex = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return keyStoreManager;
    }

    private static Object buildKeyStoreManager(Object[] args) {
        // Casts follow the order set by newInstance and xmpToString: crypto factory, signature
        // codec, text codec.
        CryptoFactory cryptoFactory = (CryptoFactory)args[0];
        EcdsaSignatureCodec signatureCodec = (EcdsaSignatureCodec)args[1];
        TextCodec textCodec = (TextCodec)args[2];
        EcKeyStoreManager keyStoreManager = new EcKeyStoreManager(cryptoFactory, signatureCodec, textCodec);
        int i = branchIndex;
        int shared = i & 45;
        int combined = -(-((i ^ 45) | shared));
        int next = (shared & combined) + (combined | shared);
        // Unlike the other methods, this reads branchIndex and writes branchCounter as branchIndex
        // + 45 modulo 128; an index of 0 gives 45.
        branchCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 13 / 0;
        }
        return keyStoreManager;
    }

    // Refreshes the cached thread id only once every 8615331 calls.
    public static int getThreadId() {
        // Count 0 reads the thread; counts 1 through 8615330 return the cache, and count 8615331
        // refreshes it.
        int remainder = threadIdCalls % 8615331;
        threadIdCalls += 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        // Thread.getId returns a long, and only its low 32 bits are kept.
        cachedThreadId = (int) Thread.currentThread().getId();
        return cachedThreadId;
    }

    public static EcKeyStoreManager newInstance(CryptoFactory cryptoFactory, EcdsaSignatureCodec signatureCodec, TextCodec textCodec) {
        Object[] args = {cryptoFactory, signatureCodec, textCodec};
        int elapsed = TickSource.readElapsedRealtime();
        int uptime = TickSource.currentUptime();
        int threadId = TickSource.nextThreadId();
        return (EcKeyStoreManager) dispatch(args, uptime, -1616309443, 1616309444, ErrorMapper.getCachedValue(), elapsed, threadId);
    }
}

/*
 * Dagger-style factory that holds eleven providers and, on get(), takes one object from each,
 * casts them to the types AuthFlowHandler takes and builds an AuthFlowHandler. Both the factory
 * and the handler are built by the static dispatch method, which takes an eleven-entry Object[]
 * and picks a branch from the result of M_2.g on its int arguments. One branch casts the entries
 * to providers and returns a new ComponentProvider3, and the other casts them to handler
 * dependencies and returns an AuthFlowHandler. Around each step the static counters stateA and
 * stateB are moved by fixed offsets, and getProcessId caches the process id, refreshing it only
 * periodically.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import y3.ApiConfig;

public final class ComponentProvider3 implements dagger.internal.Provider {

    /**
     * Together with stateB, a counter kept in 0..127: each update sets one from the other plus a
     * fixed positive constant and takes % 128, and with start values 0 and 1 neither can go
     * negative.
     */
    private static int stateA;
    /**
     * Process id from the last refresh in getProcessId; 0 until the first call.
     */
    public static int cachedPid;
    private static int stateB = 1;
    /**
     * Counts getProcessId calls and decides which calls refresh cachedPid.
     */
    public static int callCount;
    /**
     * Providers are kept in the order of AuthFlowHandler's constructor parameters: createComponent
     * reads firstProvider for the MobileAuthDenyRequest, and so on through eleventhProvider for
     * the ConfigRepository.
     */
    private final dagger.internal.Provider firstProvider;
    private final dagger.internal.Provider secondProvider;
    private final dagger.internal.Provider thirdProvider;
    private final dagger.internal.Provider fourthProvider;
    private final dagger.internal.Provider fifthProvider;
    private final dagger.internal.Provider sixthProvider;
    private final dagger.internal.Provider seventhProvider;
    private final dagger.internal.Provider eighthProvider;
    private final dagger.internal.Provider ninthProvider;
    private final dagger.internal.Provider tenthProvider;
    private final dagger.internal.Provider eleventhProvider;

    public ComponentProvider3(
            dagger.internal.Provider firstProvider,
            dagger.internal.Provider secondProvider,
            dagger.internal.Provider thirdProvider,
            dagger.internal.Provider fourthProvider,
            dagger.internal.Provider fifthProvider,
            dagger.internal.Provider sixthProvider,
            dagger.internal.Provider seventhProvider,
            dagger.internal.Provider eighthProvider,
            dagger.internal.Provider ninthProvider,
            dagger.internal.Provider tenthProvider,
            dagger.internal.Provider eleventhProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.eleventhProvider = eleventhProvider;
    }

    // Guard computation on the key arguments decides whether the provider or the handler is built.
    public static Object dispatch(int base, int salt, int key, int counterKey, int offset, int selector, Object[] args) {
        // The masked terms built here from key, counterKey and selector feed both the second and
        // the fourth argument of M_2.g, so all three inputs shape the branch test.
        int invertedKey = ~key;
        int maskedKey = ~(invertedKey | counterKey);
        int keyUnion = invertedKey | ~counterKey;
        int maskedSelector = ~(counterKey | key) | ~(keyUnion | selector);
        int selectorUnion = ~selector | keyUnion;
        // Callers pass key pairs with different sums: newComponent and createComponent pass
        // 1896022280 and -1896022279, which sum to 1, while createFromProviders passes 1816626215
        // and -1816626215, which sum to 0.
        int mixed = M_2.t(offset, -1730424158, 1134938392 * base + (counterKey + key + salt));
        if (M_2.g(mixed, -1605042176,
                -1338016710 * offset + (-1451741640 * base + (1914918157 * salt
                + (selectorUnion * 471 + (maskedSelector * -471 + (maskedKey * -942 + (key * 1914918628 + (counterKey * 1914917686 + 639827133))))))),
                -230752256,
                912850944 * mixed + (748945408 * offset + (1924136960 * base + (-1666056192 * salt + (1283506547 * selectorUnion
                + (-1283506547 * maskedSelector + (1727954202 * maskedKey + (-382549644 * key + (1345404558 * counterKey + 1061748736))))))))) != 1) {
            // On the provider branch all eleven args must be dagger.internal.Provider, in constructor
            // order.
            dagger.internal.Provider firstArg = (dagger.internal.Provider) args[0];
            dagger.internal.Provider secondArg = (dagger.internal.Provider) args[1];
            dagger.internal.Provider thirdArg = (dagger.internal.Provider) args[2];
            dagger.internal.Provider fourthArg = (dagger.internal.Provider) args[3];
            dagger.internal.Provider fifthArg = (dagger.internal.Provider) args[4];
            dagger.internal.Provider sixthArg = (dagger.internal.Provider) args[5];
            dagger.internal.Provider seventhArg = (dagger.internal.Provider) args[6];
            dagger.internal.Provider eighthArg = (dagger.internal.Provider) args[7];
            dagger.internal.Provider ninthArg = (dagger.internal.Provider) args[8];
            dagger.internal.Provider tenthArg = (dagger.internal.Provider) args[9];
            dagger.internal.Provider eleventhArg = (dagger.internal.Provider) args[10];
            ComponentProvider3 instance = new ComponentProvider3(firstArg, secondArg, thirdArg, fourthArg, fifthArg,
                    sixthArg, seventhArg, eighthArg, ninthArg, tenthArg, eleventhArg);
            // stateA becomes stateB + 87 mod 128; with stateB at its start value 1 that is 88.
            stateA = (stateB + 87) % 128;
            return instance;
        }
        // On the handler branch the array must hold the eleven dependencies in AuthFlowHandler's
        // constructor order, or a cast throws ClassCastException.
        MobileAuthDenyRequest firstArg = (MobileAuthDenyRequest) args[0];
        CryptoProvider secondArg = (CryptoProvider) args[1];
        EcKeyStoreManager thirdArg = (EcKeyStoreManager) args[2];
        ApiConfig fourthArg = (ApiConfig) args[3];
        AppTokenFactory fifthArg = (AppTokenFactory) args[4];
        RequestEncoder sixthArg = (RequestEncoder) args[5];
        ResourceLookup seventhArg = (ResourceLookup) args[6];
        StorageSelector eighthArg = (StorageSelector) args[7];
        SessionManager ninthArg = (SessionManager) args[8];
        SchedulerHolder tenthArg = (SchedulerHolder) args[9];
        ConfigRepository eleventhArg = (ConfigRepository) args[10];
        AuthFlowHandler result = new AuthFlowHandler(firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg,
                seventhArg, eighthArg, ninthArg, tenthArg, eleventhArg);
        int current = stateB;
        // (c & 73) + (c | 73) equals c + 73, so stateA becomes stateB + 73 mod 128; for stateB 1
        // that is 1 + 73 = 74.
        stateA = ((current & 73) + (current | 73)) % 128;
        return result;
    }

    /**
     * Builds an AuthFlowHandler directly from the given dependencies by packing them in
     * constructor order and calling dispatch with the same key pair that createComponent uses.
     */
    public static AuthFlowHandler newComponent(
            MobileAuthDenyRequest firstArg,
            CryptoProvider secondArg,
            EcKeyStoreManager thirdArg,
            ApiConfig fourthArg,
            AppTokenFactory fifthArg,
            RequestEncoder sixthArg,
            ResourceLookup seventhArg,
            StorageSelector eighthArg,
            SessionManager ninthArg,
            SchedulerHolder tenthArg,
            ConfigRepository eleventhArg
    ) {
        Object[] input = new Object[]{ firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, eighthArg, ninthArg, tenthArg, eleventhArg };
        // The four TickSource.value() reads happen in order: selector, salt, then base and offset,
        // because Java evaluates the call arguments left to right.
        int selector = TickSource.value();
        int salt = TickSource.value();
        return (AuthFlowHandler) dispatch(TickSource.value(), salt, 1896022280, -1896022279, TickSource.value(),
                selector, input);
    }

    @Override
    public Object get() {
        // Each bit sequence reduces to an addition: c ^ 57 plus (c & 57) << 1 equals c + 57.
        // stateA therefore becomes stateB + 57 mod 128 before the build and stateB + 79 mod 128
        // after it.
        int current = stateB;
        int afterPhaseOne = current ^ 57;
        int afterPhaseTwo = -(-((current & 57) << 1));
        stateA = ((afterPhaseOne & afterPhaseTwo) + (afterPhaseTwo | afterPhaseOne)) % 128;
        AuthFlowHandler value = createComponent();
        int afterSecond = stateB;
        int afterSecondPhaseOne = afterSecond & 79;
        int afterSecondPhaseTwo = (afterSecond | 79) & (~afterSecondPhaseOne);
        int afterSecondPhaseThree = afterSecondPhaseOne << 1;
        stateA = ((afterSecondPhaseTwo & afterSecondPhaseThree) + (afterSecondPhaseTwo | afterSecondPhaseThree)) % 128;
        return value;
    }

    /**
     * Asks each provider for one instance in constructor order, casts it to the matching parameter
     * type and passes the eleven values to dispatch. A provider that returns the wrong type fails
     * with ClassCastException before dispatch runs.
     */
    public AuthFlowHandler createComponent() {
        int afterDoubleAndMask = stateA & 17;
        int afterDoubleOr = (stateA | 17) & (~afterDoubleAndMask);
        int doubledMask = afterDoubleAndMask << 1;
        // The masks reduce to stateA + 17, so stateB becomes stateA + 17 mod 128; for stateA 120
        // that is 137 % 128 = 9.
        stateB = (((afterDoubleOr | doubledMask) << 1) - (afterDoubleOr ^ doubledMask)) % 128;
        MobileAuthDenyRequest firstArg = (MobileAuthDenyRequest) firstProvider.get();
        CryptoProvider secondArg = (CryptoProvider) secondProvider.get();
        EcKeyStoreManager thirdArg = (EcKeyStoreManager) thirdProvider.get();
        ApiConfig fourthArg = (ApiConfig) fourthProvider.get();
        AppTokenFactory fifthArg = (AppTokenFactory) fifthProvider.get();
        RequestEncoder sixthArg = (RequestEncoder) sixthProvider.get();
        ResourceLookup seventhArg = (ResourceLookup) seventhProvider.get();
        StorageSelector eighthArg = (StorageSelector) eighthProvider.get();
        SessionManager ninthArg = (SessionManager) ninthProvider.get();
        SchedulerHolder tenthArg = (SchedulerHolder) tenthProvider.get();
        ConfigRepository eleventhArg = (ConfigRepository) eleventhProvider.get();
        Object[] input = new Object[]{ firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, eighthArg, ninthArg, tenthArg, eleventhArg };
        int selector = TickSource.value();
        int salt = TickSource.value();
        AuthFlowHandler result = (AuthFlowHandler) dispatch(TickSource.value(), salt, 1896022280, -1896022279,
                TickSource.value(), selector, input);
        int afterSecond = stateA;
        int afterSecondMask = afterSecond & 9;
        int afterSecondOr = (afterSecond ^ 9) | afterSecondMask;
        // (a & 9) ^ (a | 9) is a ^ 9, and adding twice a & 9 gives a + 9, so stateB becomes stateA
        // + 9 mod 128.
        stateB = ((afterSecondMask ^ afterSecondOr) + ((afterSecondOr & afterSecondMask) << 1)) % 128;
        return result;
    }

    /**
     * Builds the factory itself: the eleven providers go into the array in constructor order, and
     * dispatch gets the key pair 1816626215 and -1816626215 instead of the pair used to build
     * handlers.
     */
    public static ComponentProvider3 createFromProviders(
            dagger.internal.Provider firstArg,
            dagger.internal.Provider secondArg,
            dagger.internal.Provider thirdArg,
            dagger.internal.Provider fourthArg,
            dagger.internal.Provider fifthArg,
            dagger.internal.Provider sixthArg,
            dagger.internal.Provider seventhArg,
            dagger.internal.Provider eighthArg,
            dagger.internal.Provider ninthArg,
            dagger.internal.Provider tenthArg,
            dagger.internal.Provider eleventhArg
    ) {
        Object[] input = new Object[]{ firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, eighthArg, ninthArg, tenthArg, eleventhArg };
        // TickSource.value() is read twice, once as selector and once as base. The two reads match
        // only if the value does not change in between.
        int selector = TickSource.value();
        int salt = TickSource.value();
        return (ComponentProvider3) dispatch(TickSource.value(), salt, 1816626215, -1816626215,
                TickSource.value(), selector, input);
    }

    /**
     * The pid is read only when callCount is a multiple of 7252984. The first call (count 0) reads
     * it, and the next 7252983 calls return cachedPid unchanged.
     */
    public static int getProcessId() {
        int current = callCount;
        int modulus = current % 7252984;
        // The counter advances on every call, whether the cached value or a fresh one is returned.
        callCount = current + 1;
        if (modulus != 0) {
            return cachedPid;
        }
        cachedPid = android.os.Process.myPid();
        return cachedPid;
    }
}

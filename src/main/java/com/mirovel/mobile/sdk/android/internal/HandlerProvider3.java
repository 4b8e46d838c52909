/*
 * Supplies TokenVerifier instances as a Dagger Provider. On each newHandler call it pulls a
 * SignatureData, CryptoProvider, TextCodec and ConfigRepository from four injected providers.
 * create and createFromProviders pack their arguments into an array for dispatch, whose predicate
 * chooses between building a TokenVerifier and building this provider. The static counters
 * stateSlot and lastState are shared by all instances: each step adds a constant to one and stores
 * the result mod 128 in the other. activeThreadCount is a separate cached reader of
 * Thread.activeCount.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class HandlerProvider3 implements Provider {

    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;

    public HandlerProvider3(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public Object get() {
        // Control-flow state; an even value ends in a NullPointerException
        int slot = stateSlot;
        int sum = (slot & 0x5e) + (slot | 0x5e);
        // sum is stateSlot plus 94, and ~sum + 2*sum is sum minus 1, so next is stateSlot plus 93.
        // From stateSlot 108, next is 201, which is odd, so a verifier is built.
        int next = ~sum + (sum << 1);
        lastState = next % 128;
        if (next % 2 == 0) {
            newHandler();
            throw null;
        }
        TokenVerifier verifier = newHandler();
        int state = lastState;
        int shifted = (state ^ 0x2c) + ((state & 0x2c) << 1);
        // shifted is lastState plus 44, and ~x + 2x is x minus 1, so stateSlot becomes lastState
        // plus 43, mod 128.
        stateSlot = (~shifted + (shifted << 1)) % 128;
        return verifier;
    }

    public static HandlerProvider3 create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        Object[] args = {firstProvider, secondProvider, thirdProvider, fourthProvider};
        int handlerSeed = TickSource.next();
        int firstSalt = TickSource.next();
        int secondSalt = TickSource.next();
        // The last TickSource value is drawn after the three stored ones and passed as salt. The
        // cast succeeds only through dispatch's createInstance branch.
        return (HandlerProvider3) dispatch(args, TickSource.next(), secondSalt, handlerSeed, -2091860304, firstSalt, 2091860305);
    }

    private static Object createInstance(Object[] args) {
        Provider firstProvider = (Provider) args[0];
        Provider secondProvider = (Provider) args[1];
        Provider thirdProvider = (Provider) args[2];
        Provider fourthProvider = (Provider) args[3];
        HandlerProvider3 provider = new HandlerProvider3(firstProvider, secondProvider, thirdProvider, fourthProvider);
        int state = lastState;
        int shifted = (state ^ 0x6c) + ((state & 0x6c) << 1);
        // next is lastState plus 107. From the initial lastState 1 it is 108, which is even, so
        // the provider is returned and stateSlot becomes 108.
        int next = ~shifted + (shifted << 1);
        stateSlot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return provider;
    }

    public static TokenVerifier createFromProviders(SignatureData timeSource, CryptoProvider cryptoProvider, TextCodec decoder, ConfigRepository configRepository) {
        // The order must match dispatch, which reads SignatureData, CryptoProvider, Decoder, then
        // ConfigRepository.
        Object[] args = {timeSource, cryptoProvider, decoder, configRepository};
        int verifierSeed = TickSource.next();
        int verifierSalt = TickSource.next();
        int verifierMask = TickSource.next();
        // The cast succeeds only through dispatch's verifier branch.
        return (TokenVerifier) dispatch(args, TickSource.next(), verifierMask, verifierSeed, -487972319, verifierSalt, 487972319);
    }

    public static int activeThreadCalls;
    public static int cachedActiveThreads;
    public static int activeThreadCount() {
        int next = activeThreadCalls;
        activeThreadCalls = next + 1;
        // The counter starts at 0, so the first call and each 5289914th call after it refresh the
        // cached count; other calls return the cached value.
        return (next % 5289914 == 0 ? (cachedActiveThreads = Thread.activeCount()) : cachedActiveThreads);
    }

    private static int lastState = 1;
    private static int stateSlot;

    // Opaque predicate that picks between building the verifier and building the provider
    public static Object dispatch(Object[] args, int salt, int seed, int key, int left, int mask, int right) {
        int notRight = ~right;
        int keyTerm = ~(key | notRight);
        int termA = ~(~left | notRight) | keyTerm;
        int termB = keyTerm | left;
        int termC = ~(notRight | left);
        int mixed = M_2.t(salt, 977123338, 1577873432 * seed + (right + left + mask));
        // Any result but 1 builds a TokenVerifier from args. A result of 1 goes to createInstance,
        // which casts every element to Provider.
        if (M_2.g(mixed, 70909952,
                salt * -1884272278 + (seed * 1546282648 + (mask * -1177406223
                + (termC * 503 + (termB * -503 + (termA * 503 + (left * -1177405720 + (right * -1177406726 + 1326046462))))))),
                451280896,
                -539361280 * mixed + (1290797056 * salt + (-767557632 * seed + (-837287936 * mask + (189531495 * termC
                + (-189531495 * termB + (termA * 189531495 + (-647756440 * left + (-1026819430 * right - 865599488))))))))) != 1) {
            SignatureData timeSource = (SignatureData) args[0];
            CryptoProvider cryptoProvider = (CryptoProvider) args[1];
            TextCodec decoder = (TextCodec) args[2];
            ConfigRepository configRepository = (ConfigRepository) args[3];
            TokenVerifier verifier = new TokenVerifier(timeSource, cryptoProvider, decoder, configRepository);
            int slot = stateSlot;
            int common = slot & 0x21;
            int doubled = (slot ^ 0x21 | common) << 1;
            int negated = -((slot | 0x21) & ~common);
            // Doubling doubled|negated and subtracting doubled^negated gives doubled plus negated,
            // which reduces to stateSlot plus 33. This branch does not throw.
            lastState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
            return verifier;
        }
        return HandlerProvider3.createInstance(args);
    }

    public TokenVerifier newHandler() {
        int state = lastState;
        stateSlot = (((state | 0x17) << 1) - (state ^ 0x17)) % 128;
        // Each provider's get() runs once, first to fourth, and each result is cast, so a wrong
        // type fails with ClassCastException before dispatch.
        TokenVerifier verifier = HandlerProvider3.createFromProviders((SignatureData) firstProvider.get(), (CryptoProvider) secondProvider.get(), (TextCodec) thirdProvider.get(), (ConfigRepository) fourthProvider.get());
        int current = lastState;
        // lastState is read again because the verifier branch of dispatch rewrites it; stateSlot
        // becomes lastState plus 59.
        stateSlot = ((current ^ 0x3b) + ((current & 0x3b) << 1)) % 128;
        return verifier;
    }
}

/*
 * Dagger-style factory that keeps five providers and, on get(), builds an AuthRequestHandler from
 * one value of each. Both the factory and the handler are made through dispatch, which chooses
 * between buildFactory and buildSession from the result of M_2.g on its int arguments, so the
 * caller's array must fit whichever branch runs. The private counters opState and opSeed are moved
 * by fixed offsets around each step. buildFactory and buildSession throw NullPointerException
 * depending on the parity of those counters. getCallSeed caches an IntMixer result and recomputes
 * it periodically.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class ModuleProvider implements dagger.internal.Provider {

    public static int callCount;
    /**
     * opState and opSeed stay in 0..127: each update adds a small positive constant to the other
     * counter and takes % 128, starting from 0 and 1.
     */
    private static int opState;
    public static int cachedSeed;
    private static int opSeed = 1;
    private final dagger.internal.Provider firstProvider;
    private final dagger.internal.Provider secondProvider;
    private final dagger.internal.Provider thirdProvider;
    private final dagger.internal.Provider fourthProvider;
    private final dagger.internal.Provider fifthProvider;

    public ModuleProvider(
            dagger.internal.Provider firstProvider,
            dagger.internal.Provider secondProvider,
            dagger.internal.Provider thirdProvider,
            dagger.internal.Provider fourthProvider,
            dagger.internal.Provider fifthProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    /**
     * IntMixer.mix(1254213003) runs only when callCount is a multiple of 8658152, so the first
     * call computes it and the next 8658151 calls return cachedSeed.
     */
    public static int getCallSeed() {
        int current = callCount;
        int modulus = current % 8658152;
        callCount = current + 1;
        if (modulus != 0) {
            return cachedSeed;
        }
        cachedSeed = IntMixer.mix(1254213003);
        return cachedSeed;
    }

    private static Object buildSession(Object[] args) {
        AuthRequestHandler instance = new AuthRequestHandler(
                (ObservableRequester) args[0],
                (ConditionalFlow) args[1],
                (TokenRequestGateway) args[2],
                (RequestFactory2) args[3],
                (ErrorMapper2) args[4]);
        int current = opSeed;
        // The expression reduces to opSeed + 31; from opSeed 1 it is 62 - 30 = 32, so opState
        // becomes 32.
        int afterDelta = (((current ^ 31) | (current & 31)) << 1) - ((~current & 31) | (current & ~31));
        opState = afterDelta % 128;
        // An odd sum, which happens whenever opSeed is even, makes throw null raise
        // NullPointerException, and the new handler is not returned.
        if (afterDelta % 2 != 0) {
            throw null;
        }
        return instance;
    }

    // Guard computation on the key arguments decides whether the provider or the handler is built.
    public static Object dispatch(int base, int key, int counterKey, int salt, int offset, int selector, Object[] args) {
        // The parameter order differs from ComponentProvider3.dispatch: key and counterKey come
        // second and third and salt fourth, so call sites here pass the key pair before the salt
        // read.
        int invertedCounterKey = ~counterKey;
        int maskedAll = ~(~key | invertedCounterKey | ~selector) | ~(key | counterKey | selector);
        int maskedPair = ~(invertedCounterKey | key) | ~(invertedCounterKey | selector);
        int maskedRest = ~(selector | counterKey) | key;
        int mixed = M_2.t(offset, 961048624, 1661237432 * salt + (key + counterKey + base));
        if (M_2.g(mixed, 184877056,
                offset * 500164112 + (salt * -1614655000 + (base * -2040814133
                + (maskedRest * 595 + (maskedPair * -595 + (maskedAll * -595 + (counterKey * -2040813538 + (key * -2040814728 + 92927091))))))),
                1800994816,
                2020540416 * mixed + (1553989632 * offset + (-1559232512 * salt + (-605159424 * base + (-724679527 * maskedRest
                + (724679527 * maskedPair + (maskedAll * 724679527 + (-1329838950 * counterKey + (119520104 * key - 281083904))))))))) != 1) {
            // On this branch every arg is cast to dagger.internal.Provider. The caller's array must match
            // the branch taken, or the cast throws ClassCastException.
            return buildFactory(args);
        }
        return buildSession(args);
    }

    @Override
    public Object get() {
        // Both updates reduce to additions: opSeed becomes opState + 47 mod 128 before the build
        // and opState + 65 mod 128 after it.
        int current = opState;
        int afterMask = current & 47;
        int doubled = ((current ^ 47) | afterMask) << 1;
        int negated = -((current | 47) & ~afterMask);
        opSeed = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        AuthRequestHandler value = createForCaller();
        int afterSecond = opState;
        int delta = afterSecond ^ 65;
        int base = (afterSecond & 65) << 1;
        opSeed = ((delta & base) + (base | delta)) % 128;
        return value;
    }

    public AuthRequestHandler createForCaller() {
        int current = opState;
        int afterMask = current & 31;
        int combined = -(-((current ^ 31) | afterMask));
        // (c & 31) + (c | 31) equals c + 31, so opSeed becomes opState + 31 mod 128; from opState
        // 0 that is 31.
        opSeed = ((afterMask & combined) + (combined | afterMask)) % 128;
        // Each provider is queried once per call in constructor order; a value of the wrong type
        // fails its cast here, before dispatch runs.
        Object[] args = new Object[]{(ObservableRequester) firstProvider.get(), (ConditionalFlow) secondProvider.get(),
                (TokenRequestGateway) thirdProvider.get(), (RequestFactory2) fourthProvider.get(),
                (ErrorMapper2) fifthProvider.get()};
        int selector = TickSource.value();
        // The selector is read first, then base, salt and offset in argument order. The key pair
        // 738251689 and -738251688 is the same one createSession uses and differs from the pair
        // used by create.
        AuthRequestHandler value = (AuthRequestHandler) dispatch(TickSource.value(), 738251689, -738251688,
                TickSource.value(), TickSource.value(), selector, args);
        int afterSecond = opState;
        int doubled = ((afterSecond ^ 107) | (afterSecond & 107)) << 1;
        int negated = -((~afterSecond & 107) | (afterSecond & ~107));
        // Reduces to opState + 107 mod 128.
        opSeed = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        return value;
    }

    private static Object buildFactory(Object[] args) {
        dagger.internal.Provider firstArg = (dagger.internal.Provider) args[0];
        dagger.internal.Provider secondArg = (dagger.internal.Provider) args[1];
        dagger.internal.Provider thirdArg = (dagger.internal.Provider) args[2];
        dagger.internal.Provider fourthArg = (dagger.internal.Provider) args[3];
        dagger.internal.Provider fifthArg = (dagger.internal.Provider) args[4];
        ModuleProvider instance = new ModuleProvider(firstArg, secondArg, thirdArg, fourthArg, fifthArg);
        int current = opState;
        int afterMask = current & 11;
        // The expression reduces to opState + 11; with opState 0 the result is 11, which is odd,
        // so the factory is returned and opSeed becomes 11.
        int updated = ((((current ^ 11) | afterMask) << 1) - ~-((current | 11) & ~afterMask)) - 1;
        opSeed = updated % 128;
        // An even sum, which happens whenever opState is odd, makes throw null raise
        // NullPointerException instead of returning the factory.
        if (updated % 2 == 0) {
            throw null;
        }
        return instance;
    }

    /**
     * Builds the factory through dispatch with key -220896777 and counterKey 220896777, passing
     * the five providers in constructor order.
     */
    public static ModuleProvider create(dagger.internal.Provider firstArg, dagger.internal.Provider secondArg, dagger.internal.Provider thirdArg, dagger.internal.Provider fourthArg, dagger.internal.Provider fifthArg) {
        Object[] args = new Object[]{firstArg, secondArg, thirdArg, fourthArg, fifthArg};
        int selector = TickSource.value();
        return (ModuleProvider) dispatch(TickSource.value(), -220896777, 220896777, TickSource.value(),
                TickSource.value(), selector, args);
    }

    /**
     * Builds a handler straight from its five dependencies, in constructor order, using the same
     * key pair as createForCaller.
     */
    public static AuthRequestHandler createSession(
            ObservableRequester firstArg,
            ConditionalFlow secondArg,
            TokenRequestGateway thirdArg,
            RequestFactory2 fourthArg,
            ErrorMapper2 fifthArg
    ) {
        Object[] args = new Object[]{firstArg, secondArg, thirdArg, fourthArg, fifthArg};
        int selector = TickSource.value();
        return (AuthRequestHandler) dispatch(TickSource.value(), 738251689, -738251688,
                TickSource.value(), TickSource.value(), selector, args);
    }
}

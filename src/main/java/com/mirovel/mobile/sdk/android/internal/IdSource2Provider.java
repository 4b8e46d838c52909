/*
 * Dagger Provider that builds an AuthorizationFlowFactory from five injected providers. get and
 * provide gather the five dependencies into an array and call dispatch, where the M_2.g result
 * chooses between buildResult, which constructs the factory, and wrapProvider, which constructs a
 * new IdSource2Provider. createProvider and buildSession use the same dispatch with other
 * constants. Each step sets one of the shared counters lastCallTime and delayBackoff to the other
 * plus a constant mod 128, then checks parity, so the steps depend on running in the order shown.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class IdSource2Provider implements Provider {

    public static int cachedActiveCount;
    private static int lastCallTime = 1;
    public static int activeCountCalls;
    private static int delayBackoff = 0;

    /**
     * In order, these hold the providers for AuthTokenStore, RequestFactory2, TokenRequestGateway,
     * SchedulerHolder and UserClient, as the casts in provide show.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;
    private final Provider fifthProvider;

    public IdSource2Provider(Provider first, Provider second, Provider third, Provider fourth, Provider fifth) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
    }

    public static AuthorizationFlowFactory buildSession(AuthTokenStore sessionStore, RequestFactory2 requestFactory2,
            TokenRequestGateway mirovelRequestGateway, SchedulerHolder schedulerHolder, UserClient userClient) {
        // Array order must match the indexes read by buildResult and wrapProvider. The cast
        // assumes dispatch reaches buildResult for these constants.
        Object[] fieldsArg = new Object[]{sessionStore, requestFactory2, mirovelRequestGateway, schedulerHolder, userClient};
        int seed = SeedSource.readCpuTime();
        int secondSeed = SeedSource.readCpuTime();
        int offset = TickSource.next();
        return (AuthorizationFlowFactory) dispatch(TickSource.next(), -1100288428, secondSeed, seed, offset, 1100288429, fieldsArg);
    }

    public static IdSource2Provider createProvider(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5) {
        Object[] fields = new Object[]{p1, p2, p3, p4, p5};
        int key = TickSource.next();
        int token = TickSource.next();
        int secondKey = TickSource.next();
        // This cast assumes the wrapProvider branch, which builds an IdSource2Provider from the
        // five entries.
        return (IdSource2Provider) dispatch(TickSource.next(), 552527564, token, key, secondKey, -552527564, fields);
    }

    public static Object dispatch(int args, int binding0, int binding1, int binding2, int binding3, int binding4, Object[] fieldsArg) {
        int negatedOr = ~(binding4 | binding2);
        int notBoth = ~binding0 | ~binding2;
        int mixed = ~notBoth | binding4;
        int combined = ~(binding2 | binding0) | ~(~binding4 | binding0) | ~(notBoth | binding4);
        int tag = M_2.t(args, -829309908, -101282902 * binding3 + (binding0 + binding4 + binding1));
        // A result of 1 from M_2.g selects buildResult; any other value selects wrapProvider.
        if (M_2.g(tag, 1017511936,
                args * -1871011668 + (binding3 * -1587019414 + (binding1 * 1745018721
                + (combined * 58 + (mixed * -116 + (negatedOr * -58 + (binding4 * 1745018779 + (binding0 * 1745018779 + 1790267665))))))),
                -1139146752,
                -1134166016 * tag + (-1643118592 * args + (1710751744 * binding3 + (-1190395904 * binding1 + (1233194106 * combined
                + (1828579084 * mixed + (-1233194106 * negatedOr + (42798203 * binding4 + (binding0 * 42798203 - 224002048))))))))) != 1) {
            return wrapProvider(fieldsArg);
        }
        return buildResult(fieldsArg);
    }

    private static Object wrapProvider(Object[] fieldsArg) {
        Provider first = (Provider) fieldsArg[0];
        Provider second = (Provider) fieldsArg[1];
        Provider third = (Provider) fieldsArg[2];
        Provider fourth = (Provider) fieldsArg[3];
        Provider fifth = (Provider) fieldsArg[4];
        IdSource2Provider providerFactory = new IdSource2Provider(first, second, third, fourth, fifth);
        int backoff = delayBackoff;
        // flipped ^ carry plus the shifted common bits equals delayBackoff + 105, so lastCallTime
        // = (delayBackoff + 105) % 128. An odd delayBackoff makes the sum even and ends in a
        // NullPointerException.
        int flipped = backoff & ~0x69 | ~backoff & 0x69;
        int carry = (backoff & 0x69) << 1;
        int sum = (flipped ^ carry) + ((carry & flipped) << 1);
        lastCallTime = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return providerFactory;
    }

    @Override
    public final Object get() {
        // delayBackoff = (lastCallTime + 107) % 128. From the starting lastCallTime 1 this gives
        // 108, an even sum, so no division follows. An even lastCallTime raises
        // ArithmeticException, but only after provide has run.
        int x = lastCallTime;
        int masked = x & 0x6b;
        int sum = masked + (x ^ 0x6b | masked);
        delayBackoff = sum % 128;
        int parity = sum % 2;
        AuthorizationFlowFactory result = provide();
        if (parity != 0) {
            int unused = 98 / 0;
        }
        int y = delayBackoff;
        lastCallTime = ((y ^ 0x6f) + ((y & 0x6f) << 1)) % 128;
        return result;
    }

    public final AuthorizationFlowFactory provide() {
        int x = delayBackoff;
        // IntMixer.sumMod sets lastCallTime from delayBackoff, and dispatch may overwrite it
        // before the check below reads it.
        lastCallTime = IntMixer.sumMod(x & 0x56, x | 0x56, 1, 128);
        // Each provider's get is called once per provide, in field order. A provider returning the
        // wrong type fails here with ClassCastException.
        Object[] fieldsArg = {(AuthTokenStore) firstProvider.get(), (RequestFactory2) secondProvider.get(), (TokenRequestGateway) thirdProvider.get(), (SchedulerHolder) fourthProvider.get(),
                (UserClient) fifthProvider.get()};
        int seed = SeedSource.readCpuTime();
        int secondSeed = SeedSource.readCpuTime();
        int offset = TickSource.next();
        AuthorizationFlowFactory result = (AuthorizationFlowFactory) dispatch(TickSource.next(), -1100288428, secondSeed, seed, offset, 1100288429, fieldsArg);
        // Traced from the start state through get, if dispatch reaches buildResult: buildResult
        // gives lastCallTime (108 + 75) % 128 = 55. Here 55 + 107 = 162, which is even, so
        // delayBackoff becomes 34 with no exception, and get then sets lastCallTime to (34 + 111)
        // % 128 = 17.
        int y = lastCallTime;
        int masked = y & 0x6b;
        int sum = masked - ~(y ^ 0x6b | masked) - 1;
        delayBackoff = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return result;
    }

    private static Object buildResult(Object[] delegate) {
        AuthTokenStore sessionStore = (AuthTokenStore) delegate[0];
        RequestFactory2 requestFactory2 = (RequestFactory2) delegate[1];
        TokenRequestGateway mirovelRequestGateway = (TokenRequestGateway) delegate[2];
        SchedulerHolder schedulerHolder = (SchedulerHolder) delegate[3];
        UserClient userClient = (UserClient) delegate[4];
        AuthorizationFlowFactory result = new AuthorizationFlowFactory(sessionStore, requestFactory2, mirovelRequestGateway, schedulerHolder, userClient);
        int x = delayBackoff;
        int flipped = x ^ 0x4b;
        // 2 * (x | 0x4b) - (x ^ 0x4b) equals x + 75, so an odd delayBackoff makes the sum even and
        // throws.
        int sum = ((x & 0x4b | flipped) << 1) - flipped;
        lastCallTime = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Thread.activeCount is read on the first call and then once per 7421574 calls. The counter
     * and cache are statics shared by all callers.
     */
    public static int nextActiveCount() {
        if (activeCountCalls++ % 7421574 != 0) {
            return cachedActiveCount;
        }
        return cachedActiveCount = Thread.activeCount();
    }
}

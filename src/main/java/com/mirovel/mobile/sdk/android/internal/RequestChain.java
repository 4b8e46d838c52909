/*
 * Assembles the token request chain for an auth flow from a profile store, a request factory, a
 * token gateway and a scheduler holder. execute and createRequest both wrap this chain in a
 * one-element array and call dispatch, which runs an arithmetic check on its integer arguments and
 * then either builds the reactive chain in buildChain or returns the stored gateway in
 * getAuthenticator. buildChain combines the client result with the stored token result through
 * PairCombiner, and maps each pair with PairMapper, which calls back into dispatch for the
 * gateway. It then applies the scheduler obtained from the callback holder. guardState and
 * indexState are static and shared by all chains.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.g_2;

import android.annotation.SuppressLint;

import androidx.datastore.preferences.protobuf.M_2;

import r4.D_2;
import r4.b_2;

public final class RequestChain {
    public static int requestCount;
    public static int memoryLimit;
    private final RequestFactory2 client;
    private static int guardState = 1;
    private final TokenRequestGateway authenticator;
    private static int indexState;
    private final SchedulerHolder callback;
    private final ProfileStore repository;

    public RequestChain(ProfileStore repository, RequestFactory2 client, TokenRequestGateway authenticator, SchedulerHolder callback) {
        this.repository = repository;
        this.client = client;
        this.authenticator = authenticator;
        this.callback = callback;
    }

    /**
     * Passes digit 597504922 and a -597504921 (sum 1), the same pair PairMapper uses, and casts
     * the result to TokenRequestGateway.
     */
    public static final TokenRequestGateway createRequest(RequestChain receiver) {
        Object[] data = { receiver };
        int id1 = CallbackSubscriber.nextStartTime();
        int id2 = RegistrationErrorConsumer.sample();
        int id3 = ProviderRegistrationMapper.sample();
        int id4 = KeyManagerLoader.getThreadId();
        TokenRequestGateway value = (TokenRequestGateway) dispatch(597504922, -597504921, id2, id4, id3, id1, data);
        return value;
    }

    @SuppressLint("CheckResult")
    public final b_2 execute() {
        Object[] data = { this };
        int id1 = ResultCallable3.nextCachedValue();
        int id2 = HolderProvider.freeMemory();
        int id3 = ElapsedTimeCallable2.readElapsedRealtime();
        int id4 = ResultCallable3.nextCachedValue();
        b_2 value = (b_2) dispatch(1117953996, -1117953996, id2, id4, id3, id1, data);
        return value;
    }

    // Chooses between building the chain and returning the authenticator through an opaque arithmetic check
    public static Object dispatch(int digit, int a, int b, int c, int d, int e, Object[] data) {
        // digit + a feeds the value given to M_2.t; an M_2.g result of 1 selects getAuthenticator
        // and anything else selects buildChain.
        int value1 = ~digit;
        int value2 = ~a;
        int value3 = ~(~e | value2) | value1;
        int value4 = digit | value2;
        int value5 = ~(e | (value1 | value2)) | ~(a | digit);
        int mixed = M_2.t(c, -609071723,
                2049387148 * d + (a + digit + b));
        if (M_2.g(mixed, 2020605952,
                c * 126640917 + (d * -616405876 + (b * 335896449
                + (value5 * 933 + (value4 * -1866 + (value3 * 933 + (digit * 335898315 + (a * 335895516 - 1139737737))))))),
                -544210944,
                -1334837248 * mixed + (-895483904 * c + (-243269632 * d + (-1205862400 * b + (1605645861 * value5
                + (1083675574 * value4 + (value3 * 1605645861 + (2005429323 * digit + (1483459036 * a - 1284505600))))))))) != 1) {
            return buildChain(data);
        }
        return getAuthenticator(data);
    }

    private static Object getAuthenticator(Object[] data) {
        RequestChain provider = (RequestChain) data[0];
        int value = indexState + 118;
        // ~value + (value << 1) equals value - 1, so value3 is indexState + 117; for indexState 0
        // that is 117.
        int value3 = ~value + (value << 1);
        guardState = value3 % 128;
        int parity = value3 % 2;
        TokenRequestGateway object1 = provider.authenticator;
        if (parity == 0) throw null;
        return object1;
    }

    private static Object buildChain(Object[] data) {
        Object[] data1 = new Object[1];
        Object[] data2 = new Object[1];
        RequestChain provider = (RequestChain) data[0];
        data2[0] = provider.client;
        int uid = SuccessHandler.getUid();
        int bootElapsed = BootClock.getBootElapsed();
        // RequestFactory2.dispatch receives the client in data2 and must return a D_2. D_2.s joins
        // it with the repository's token result using PairCombiner.INSTANCE, and g attaches a
        // PairMapper bound to this chain.
        g_2 object1 = D_2.s((D_2) RequestFactory2.dispatch(
                TidTask.currentTid(),
                uid,
                634924956,
                -634924954,
                TickSource.getThreadId(),
                data2,
                bootElapsed), provider.repository.getTokenResult(),
                PairCombiner.INSTANCE).g(new PairMapper<>(provider));
        b_2 chain = new A4.g_2(object1, 5);

        data1[0] = provider.callback;
        int cachedMillis = ProfileServiceProvider.nextSample();
        int uptime = SetSuccessConsumer.uptimeSample();
        // The callback holder is resolved through SchedulerHolder.dispatch and cast to r4.g_2
        // before f applies it to the chain.
        b_2 value = chain.f((r4.g_2) SchedulerHolder.dispatch(
                ArgumentIndex.getUid(),
                BiometricErrorConsumer.getFreeMemory(),
                data1,
                uptime,
                -1607385924,
                cachedMillis,
                1607385926));
        int doubleBit = ((guardState | 106) << 1) - (guardState ^ 106) - 1;
        indexState = doubleBit % 128;
        if (doubleBit % 2 != 0) {
            int trap = 72 / 0;
        }
        return value;
    }

    /**
     * Returns the max heap as an int, refreshed only on every 9807465th call.
     */
    public static int readMaxMemory() {
        int count = requestCount;
        int index = count % 9807465;
        requestCount = count + 1;
        if (index != 0) {
            return memoryLimit;
        }
        return memoryLimit = (int) Runtime.getRuntime().maxMemory();
    }
}

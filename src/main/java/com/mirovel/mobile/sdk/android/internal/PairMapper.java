/*
 * Maps each Pair built by PairCombiner into an H_2 by asking the chain's TokenRequestGateway for a
 * default resource. apply casts its argument and calls mapPair. mapPair looks up the gateway
 * through RequestChain.dispatch, passes the pair's StringTriple and HexByteString to
 * fetchDefaultResource, and wraps that result in D_2. The static guard counters are shared by all
 * instances and rewritten mod 128 on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import kotlin.Pair;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class PairMapper<T, R> implements Function {
    private static int guardCount;
    private static int guardState = 1;
    public static int counter;
    public static int timeOffset;

    /**
     * The chain whose authenticator is fetched for every mapped pair; RequestChain.buildChain
     * creates each mapper with its own chain.
     */
    private RequestChain requestChain;

    public PairMapper(RequestChain requestChain) {
        this.requestChain = requestChain;
    }

    @Override
    public Object apply(Object o) {
        int count = guardCount;
        int low = count & 0x75;
        int high = (count | 0x75) & ~low;
        int shifted = low << 1;
        int newState = ((high | shifted) << 1) - (high ^ shifted);
        guardState = newState % 128;
        int parity = newState % 2;
        Pair pair = (Pair) o;
        if (parity == 0) {
            mapPair(pair);
            throw null;
        }
        H_2 result = mapPair(pair);
        int next = guardState + 41;
        guardCount = next % 128;
        if (next % 2 != 0) {
            int trap = 77 / 0;
        }
        return result;
    }

    /**
     * Both branches perform the same lookup and fetch. The first two dispatch arguments match
     * RequestChain.createRequest and the result is cast to TokenRequestGateway, so any other
     * object returned by dispatch fails with ClassCastException.
     */
    public final H_2 mapPair(Pair<StringTriple, HexByteString> pair) {
        int next = guardCount + 121;
        guardState = next % 128;
        D_2<TokenResponse> value;
        if (next % 2 == 0) {
            Object[] rObjArr = {requestChain};
            int dateId = CallbackSubscriber.nextStartTime();
            int tid = RegistrationErrorConsumer.sample();
            int contextId = ProviderRegistrationMapper.sample();
            value = new D_2<>(((TokenRequestGateway) RequestChain.dispatch(597504922, -597504921, tid, KeyManagerLoader.getThreadId(),
                    contextId, dateId, rObjArr))
                    .fetchDefaultResource((StringTriple) pair.getFirst(), (HexByteString) pair.getSecond()));
            int trap = 89 / 0;
        } else {
            Object[] rObjArr = {requestChain};
            int dateId = CallbackSubscriber.nextStartTime();
            int tid = RegistrationErrorConsumer.sample();
            int contextId = ProviderRegistrationMapper.sample();
            value = new D_2<>(((TokenRequestGateway) RequestChain.dispatch(597504922, -597504921, tid, KeyManagerLoader.getThreadId(),
                    contextId, dateId, rObjArr))
                    .fetchDefaultResource((StringTriple) pair.getFirst(), (HexByteString) pair.getSecond()));
        }
        int count = guardCount;
        int mixed = count ^ 0x31;
        int carry = (count & 0x31) << 1;
        guardState = ((mixed & carry) + (carry | mixed)) % 128;
        return value;
    }

    /**
     * Returns SystemClock.uptimeMillis truncated to int, refreshed only on the calls where the
     * counter is 0, 8929182 and so on; every other call returns the cached value.
     */
    public static int currentUptime() {
        int e2 = counter++;
        int index = e2 % 8929182;
        if (index != 0) return timeOffset;
        timeOffset = (int) SystemClock.uptimeMillis();
        return timeOffset;
    }
}

/*
 * Maps each emitted pair of a String and a SessionResponse to a follow-up request. Only the
 * SessionResponse goes to SdkRequestHandler.fetchByRequest, while the whole pair is given to a
 * BytesPairMapper that is passed to j on that result. getFreeMemory separately caches the
 * runtime's free heap size.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.g_2;

import kotlin.Pair;

import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ThreadInfo<T, R> implements Function {

    public static int cachedFreeMemory;
    private SdkRequestHandler owner;

    public ThreadInfo(final SdkRequestHandler sdkRequestHandler) {
        this.owner = sdkRequestHandler;
    }

    public static int callCount;

    /**
     * Calls Runtime.freeMemory only when the old count is a multiple of 6344657, keeping the low
     * 32 bits of the byte count.
     */
    public static int getFreeMemory() {
        int call = callCount;
        callCount = call + 1;
        return (call % 6344657 == 0)
                ? (cachedFreeMemory = (int) Runtime.getRuntime().freeMemory())
                : ThreadInfo.cachedFreeMemory;
    }

    private static int fetchAccessTokenL1Cache = 1;
    private static int fetchUserTokenL1Cache;

    @Override
    public Object apply(final Object sessionInfo) {
        int next = fetchAccessTokenL1Cache + 89;
        fetchUserTokenL1Cache = next % 128;
        int parity = next % 2;
        final H_2 hexByteStringR = fetchByRequest((Pair) sessionInfo);
        if (parity != 0) {
            int y = 0 / 0;
        }
        return hexByteStringR;
    }

    public final H_2 fetchByRequest(Pair<String, SessionResponse> sessionInfo) {
        final g_2 mapped = SdkRequestHandler.fetchByRequest(owner, sessionInfo.getSecond())
                .j(new BytesPairMapper<>(sessionInfo));
        int t = fetchUserTokenL1Cache;
        int v = t & 0x43;
        int v2 = (t | 0x43) & ~v;
        int v3 = v << 1;
        int v4 = ((v2 | v3) << 1) - (v2 ^ v3);
        fetchAccessTokenL1Cache = v4 % 128;
        if (v4 % 2 == 0) {
            throw null;
        }
        return mapped;
    }

}

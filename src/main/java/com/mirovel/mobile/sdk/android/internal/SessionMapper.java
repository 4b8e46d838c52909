/*
 * Wraps SdkRequestHandler.fetchWithProvider as a map function: apply casts each value to
 * AuthHeader and returns mapRequest's result for the stored owner. Both methods rewrite
 * fetchAccessTokenL1Cache from seed, which nothing in this class assigns, so seed stays 0.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Mapper that hands each AuthHeader to SdkRequestHandler.fetchWithProvider for the handler it
 * was built with.
 */
final class SessionMapper<T, R> implements Function {

    private SdkRequestHandler owner;

    public SessionMapper(final SdkRequestHandler sdkRequestHandler) {
        this.owner = sdkRequestHandler;
    }

    public static int getProcessUid() {
        int call = SessionMapper.uidCallCount;
        SessionMapper.uidCallCount = call + 1;
        // Re-reads myUid on call 0 and on each 8307699th call.
        return (call % 8307699 == 0)
                ? (SessionMapper.cachedUid = android.os.Process.myUid())
                : SessionMapper.cachedUid;
    }

    public static int uidCallCount;
    public static int cachedUid;
    private static int seed;
    private static int fetchAccessTokenL1Cache = 1;

    @Override
    public Object apply(final Object sessionInfo) {
        // With seed 0 this stores 83; after mapRequest, the bit steps below equal seed + 0x73,
        // leaving 115.
        fetchAccessTokenL1Cache = (seed + 83) % 128;
        final H_2 sessionDetailsResponse2 = SessionMapper.this.mapRequest((AuthHeader) sessionInfo);
        int t = seed;
        int v = t & 0x73;
        int v2 = (t | 0x73) & ~v;
        int v3 = v << 1;
        fetchAccessTokenL1Cache = ((v2 & v3) + (v2 | v3)) % 128;
        return sessionDetailsResponse2;
    }

    public final H_2 mapRequest(AuthHeader sessionDetails) {
        int t = seed;
        // XOR plus twice the AND equals seed + 0x4d, so this stores 77 with seed 0; next then
        // gives 121.
        fetchAccessTokenL1Cache = ((t & ~0x4d | ~t & 0x4d) + ((t & 0x4d) << 1)) % 128;
        final D_2 hexByteStringR = SdkRequestHandler.fetchWithProvider(owner, sessionDetails);
        int next = seed + 121;
        fetchAccessTokenL1Cache = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return hexByteStringR;
    }

}

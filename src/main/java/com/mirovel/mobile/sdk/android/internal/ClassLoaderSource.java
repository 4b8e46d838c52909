/*
 * Turns each StringTriple into an authorization request. apply casts the value and hands it to
 * performAuthorization, which builds a one-element redirect URI array from the owner's dispatcher.
 * It then calls authorize on the owner's config with the stored AuthHeader's device id and the
 * stored EcPublicPoint. Both methods also update two private static counters that are read and
 * written only by each other.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ClassLoaderSource<T, R> implements Function {

    public static int cachedCpuTime;
    private AuthHeader request;
    private EcPublicPoint callback;
    private SdkRequestHandler owner;

    public ClassLoaderSource(final SdkRequestHandler sdkRequestHandler2, final AuthHeader sessionDetailsToUse,
                             final EcPublicPoint publicKeyCallback1) {
        this.owner = sdkRequestHandler2;
        this.request = sessionDetailsToUse;
        this.callback = publicKeyCallback1;
    }

    @Override
    public Object apply(final Object authToken) {
        System.identityHashCode(this);
        TickSource.probe();
        final H_2 request = performAuthorization((StringTriple) authToken);
        // The steps reduce to t + 0x6f, so with fetchByRequestL1Cache 33, v4 is 144 and
        // authorizeState becomes 16.
        int t = fetchByRequestL1Cache;
        int v = t ^ 0x6f;
        int v2 = ((t & 0x6f) | v) << 1;
        int v3 = -v;
        int v4 = (v2 & v3) + (v2 | v3);
        authorizeState = v4 % 128;
        if (v4 % 2 != 0) {
            throw null;
        }
        return request;
    }

    private static int authorizeState;
    private static int fetchByRequestL1Cache = 1;

    public final H_2 performAuthorization(StringTriple stringTriple) {
        int n = authorizeState + 34;
        // Reduces to (authorizeState + 33) % 128, so a first call with authorizeState 0 stores 33.
        fetchByRequestL1Cache = (~n + (n << 1)) % 128;
        final String[] redirectUris = {
                SdkRequestHandler.getDispatcher(owner).getRedirectUri()
        };
        final D_2<HexByteString> authorization =
                SdkRequestHandler.getConfig(owner)
                        .authorize(
                                request.getDeviceId(),
                                stringTriple,
                                redirectUris,
                                callback
                        );
        int t = fetchByRequestL1Cache;
        // AND plus OR is the sum t + 0x2c, so authorizeState ends as (t + 43) % 128, and 33 gives
        // 76.
        int v = (t & 0x2c) + (t | 0x2c);
        authorizeState = (~v + (v << 1)) % 128;
        return authorization;
    }

    /**
     * Samples elapsed CPU time on call 0 and then once per 5836960 calls, cast down to int.
     */
    public static int getCpuTime() {
        int call = ClassLoaderSource.callCount;
        ClassLoaderSource.callCount = call + 1;
        if (call % 5836960 != 0) {
            return ClassLoaderSource.cachedCpuTime;
        }
        return ClassLoaderSource.cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    public static int callCount;

}

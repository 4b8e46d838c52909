/*
 * Turns each o_2 value produced upstream into the request built by
 * SdkRequestHandler.requestWithDetails for the owner fixed at construction. apply casts the value
 * and delegates to mapTokenRequest, which passes on its c, d and s fields, with c cast to String
 * and d cast to List. getProcessUid separately caches the app's uid.
 */
package com.mirovel.mobile.sdk.android.internal;

import V4.o_2;

import java.util.List;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class TokenRequestMapper<T, R> implements Function {

    public static int cachedUid;
    public static int callCount;
    private SdkRequestHandler owner;

    public TokenRequestMapper(final SdkRequestHandler sdkRequestHandler) {
        this.owner = sdkRequestHandler;
    }

    /**
     * Reads myUid only when the old count is a multiple of 8425004; this counter and cache are
     * separate from SessionMapper's.
     */
    public static int getProcessUid() {
        int call = TokenRequestMapper.callCount;
        TokenRequestMapper.callCount = call + 1;
        return (call % 8425004 == 0)
                ? (TokenRequestMapper.cachedUid = android.os.Process.myUid())
                : TokenRequestMapper.cachedUid;
    }

    private static int fetchUserTokenL1Cache;
    private static int fetchByRequestL1Cache = 1;

    @Override
    public Object apply(final Object trustedSignatures) {
        int t = fetchUserTokenL1Cache;
        int v = (t & 0x73) - ~-(-(t | 0x73)) - 1;
        fetchByRequestL1Cache = v % 128;
        int parity = v % 2;
        final o_2 tokens = (o_2) trustedSignatures;
        if (parity == 0) {
            TokenRequestMapper.this.mapTokenRequest(tokens);
            throw null;
        }
        return TokenRequestMapper.this.mapTokenRequest(tokens);
    }

    public final H_2 mapTokenRequest(final o_2 tokens) {
        int t = fetchByRequestL1Cache;
        int v = t & 0x1b;
        int v2 = (t | 0x1b) & ~v;
        int v3 = -(-(v << 1));
        fetchUserTokenL1Cache = (((v2 | v3) << 1) - (v2 ^ v3)) % 128;
        // Field c must hold a String or null and d a List or null, or these casts throw
        // ClassCastException.
        final D_2 hexByteStringR = SdkRequestHandler.requestWithDetails(owner, (String) tokens.c, (List) tokens.d, tokens.s);
        int t2 = fetchByRequestL1Cache;
        int v4 = t2 | 0x23;
        int v5 = v4 << 1;
        int v6 = -(~(t2 & 0x23) & v4);
        fetchUserTokenL1Cache = (((v5 | v6) << 1) - (v6 ^ v5)) % 128;
        return hexByteStringR;
    }

}

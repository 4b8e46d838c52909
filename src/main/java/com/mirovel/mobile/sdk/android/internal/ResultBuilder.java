/*
 * Combines a pair of a String and a list of byte arrays with an EcPublicPoint into one o_2 value,
 * in the two-argument form that a combining step calls. apply casts both inputs and delegates to
 * buildResult. One INSTANCE is shared, and the static counters it rewrites are shared by every
 * call.
 */
package com.mirovel.mobile.sdk.android.internal;

import V4.o_2;

import java.util.List;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.BiFunction;

final class ResultBuilder<T1, T2, R> implements BiFunction {

    public static final ResultBuilder INSTANCE = new ResultBuilder<>();
    private static int stateFlag = 1;
    private static int stateCounter;
    private static int stateCode = 1;
    private static int resultCode;

    static {
        int t = stateFlag;
        int v = (t ^ 0x1b) + ((t & 0x1b) << 1);
        resultCode = v % 128;
        if (v % 2 != 0) {
            throw null;
        }
    }

    @Override
    public Object apply(final Object stringListPair, final Object serverResponse) {
        int t = stateCode;
        stateCounter = ((t ^ 0x11) + ((t & 0x11) << 1)) % 128;
        final o_2 trustedSignatures = buildResult((Pair) stringListPair, (EcPublicPoint) serverResponse);
        int t2 = stateCode;
        int v = t2 & 0x77;
        int v2 = (t2 | 0x77) & ~v;
        int v3 = -(-(v << 1));
        stateCounter = ((v2 ^ v3) + ((v2 & v3) << 1)) % 128;
        return trustedSignatures;
    }

    public final o_2 buildResult(Pair<String, ? extends List<byte[]>> p, EcPublicPoint ecPubPoint) {
        // The pair's order is kept: the String is passed first, then the list, then the point.
        final o_2 trustedSignatures = new o_2(p.getFirst(), p.getSecond(), ecPubPoint);
        int n = stateCounter + 113;
        stateCode = n % 128;
        if (n % 2 == 0) {
            int r = 12 / 0;
        }
        return trustedSignatures;
    }

    public ResultBuilder() {}

}

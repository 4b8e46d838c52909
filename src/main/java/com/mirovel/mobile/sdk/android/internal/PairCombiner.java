/*
 * Supplies a shared RxJava BiFunction that joins a StringTriple and a HexByteString into a kotlin
 * Pair, which RequestChain uses to combine the client result with the stored token result. apply
 * casts both arguments and delegates to combine. The static guardCount and guardState counters
 * change on each call and are shared by every user of INSTANCE.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.BiFunction;

final class PairCombiner<T1, T2, R> implements BiFunction {
    private static int guardCount;
    private static int guardState;
    public static final PairCombiner INSTANCE;

    static {
        guardState = 1;
        INSTANCE = new PairCombiner<>();
        TickSource.nextCallIndex();
        TickSource.getPid();
    }

    @Override
    public Object apply(Object p1, Object p2) {
        int count = guardCount;
        int low = count & 43;
        guardState = (low + (count ^ 43 | low)) % 128;
        Pair<StringTriple, HexByteString> helperResult = combine((StringTriple) p1, (HexByteString) p2);
        guardCount = i_2.B(
                guardState & 12, guardState | 12, 1, 128);
        return helperResult;
    }

    public final Pair<StringTriple, HexByteString> combine(StringTriple triple, HexByteString hex) {
        int count = guardCount;
        int state = guardState = M_2.v((count | 52) << 1, count ^ 52, -1, 128);
        Pair<StringTriple, HexByteString> res = new Pair<>(triple, hex);
        guardCount = (state + 27) % 128;

        return res;

    }

    public PairCombiner() {}
}

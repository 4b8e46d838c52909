package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Function;

/**
 * Pairs the string given at construction with every SessionResponse it maps, keeping the string as
 * the first element.
 */
final class ResponsePairMapper<T, R> implements Function {
    private String value;
    private static int stateA;
    private static int stateB = 1;
    public static int countA;
    public static int countB;

    public ResponsePairMapper(String str) {
        this.value = str;
    }

    // Refreshes the cached value once every 7522736 calls.
    public static int sampleCount() {
        // Call 0 draws IntMixer.nextValue; the next 7522735 calls return countB unchanged.
        int i = countA;
        countA = i + 1;
        return i % 7522736 != 0 ? countB : (countB = IntMixer.nextValue());
    }

    @Override
    public Object apply(Object obj) {
        int i = stateA;
        int i2 = i ^ 19;
        int i3 = (i & 19) << 1;
        stateB = ((i2 & (-(-i3))) + (i2 | (-(-i3)))) % 128;
        // obj must be a SessionResponse; any other type raises ClassCastException.
        Pair<String, SessionResponse> pair = toPair((SessionResponse) obj);
        int i4 = stateA;
        int i5 = ((i4 | 7) << 1) - (i4 ^ 7);
        stateB = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return pair;
    }

    public final Pair<String, SessionResponse> toPair(SessionResponse sessionResponse) {
        Pair<String, SessionResponse> pair = new Pair<>(this.value, sessionResponse);
        stateA = (stateB + 19) % 128;
        return pair;
    }
}

/*
 * Wraps each string in a new RequestParams. ConfigRepository.createStream applies INSTANCE through
 * c after NonEmptyStringPredicate has removed empty strings. apply casts its argument to String,
 * delegates to toToken, and steps the static counter from index by fixed amounts modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class StringToTokenMapper<T, R> implements Function {
    private static int seedFlag;
    private static int counter = 1;
    private static int index;
    public static final StringToTokenMapper INSTANCE;
    private static int lastFlag;

    static {
        lastFlag = 1;
        INSTANCE = new StringToTokenMapper<>();
        int sum = seedFlag + 64;
        // ~sum + 2 * sum is sum - 1, so with seedFlag 0 lastFlag becomes 63.
        int next = ~sum + (sum << 1);
        lastFlag = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public Object apply(Object o) {
        int current = index;
        int shifted = (current ^ 0x67 | current & 0x67) << 1;
        int negated = -(~current & 0x67 | current & ~0x67);
        // Reduces to index + 103; with index 0, counter becomes 103.
        int next = ((shifted | negated) << 1) - (negated ^ shifted);
        counter = next % 128;
        int parity = next % 2;
        RequestParams result = toToken((String) o);
        if (parity == 0) {
            int trap = 11 / 0;
        }
        int current2 = index;
        int masked = current2 & 0x71;
        int merged = (current2 ^ 0x71 | masked) << 1;
        int negated2 = -((current2 | 0x71) & ~masked);
        counter = ((merged & negated2) + (negated2 | merged)) % 128;
        return result;
    }

    public final RequestParams toToken(String value) {
        RequestParams params = new RequestParams(value);
        int current = index;
        int masked = current & 0x71;
        int merged = (current ^ 0x71 | masked) << 1;
        int negated = -((current | 0x71) & ~masked);
        // Equals index + 113 modulo 128.
        int next = ((merged | negated) << 1) - (negated ^ merged);
        counter = next % 128;
        if (next % 2 == 0) {
            int trap = 2 / 0;
        }
        return params;
    }

    public StringToTokenMapper() {}
}

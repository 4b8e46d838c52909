/*
 * Converts a RequestParams value into its toString text for use as an RxJava mapping function, and
 * apply simply delegates to format. Shared static counters are recalculated on class load and on
 * each call, and the parity of some of these results decides whether a call returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.functions.Function;

final class RequestParamsMapper<T, R> implements Function {
    private static int valueA = 1;
    private static int valueC = 1;
    private static int valueB;
    /**
     * Shared instance that RequestInfoFactory passes to the repository stream.
     */
    public static final RequestParamsMapper INSTANCE = new RequestParamsMapper<>();
    private static int valueD;

    static {
        int a = valueA;
        int i = a & 0x6b;
        int i1 = a ^ 0x6b | i;
        int i2 = (i & i1) + (i1 | i);
        valueD = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    public RequestParamsMapper() {
    }

    @Override
    public Object apply(Object obj) {
        int c = valueC;
        int i = c & 0x4b;
        valueB = M_2.f(i, ~-(-(c ^ 0x4b | i)), 1, 128);
        // The input is cast to RequestParams, so any other type fails with a ClassCastException.
        String format = format((RequestParams) obj);
        int b = valueB;
        int i1 = b & 0x55;
        int i2 = ((b | 0x55) & ~i1) + (i1 << 1);
        valueC = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return format;
    }

    public final String format(RequestParams requestParams) {
        int c = valueC;
        int i = c & 0xf;
        int i1 = -(-(c ^ 0xf | i));
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        valueB = i2 % 128;
        if (i2 % 2 != 0) {
            requestParams.toString();
            throw null;
        }
        // The result is exactly RequestParams.toString, so that method decides the text that
        // reaches the claims.
        return requestParams.toString();
    }
}

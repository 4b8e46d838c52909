/*
 * RxJava Function that turns each HexByteString item into its toString form, used through the
 * shared INSTANCE as a mapper. apply casts its input and delegates to toText, while static
 * counters are updated on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ResponseToStringMapper<T, R> implements Function {
    /**
     * Single shared mapper created in the static initializer; the class has no instance fields, so
     * one instance serves all callers.
     */
    public static final ResponseToStringMapper INSTANCE;

    private static int sequence;
    private static int counter = 1;
    private static int base;
    private static int flag;

    static {
        flag = 1;
        INSTANCE = new ResponseToStringMapper<>();
        int current = base;
        int sum = (current & 1) + (current | 1);
        flag = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
    }

    public ResponseToStringMapper() {
    }

    /**
     * Returns it.toString(); a null item throws NullPointerException.
     */
    public final String toText(HexByteString it) {
        sequence = (counter + 41) % 128;
        String s = it.toString();
        int current = counter;
        sequence = ((current & 0x13) + (current | 0x13)) % 128;
        return s;
    }

    @Override
    public Object apply(Object o) {
        int current = counter;
        int common = current & 0x13;
        int next = ((current | 0x13) & ~common) + (common << 1);
        sequence = next % 128;
        int parity = next % 2;
        // The cast throws ClassCastException for any item that is not a HexByteString.
        String s = toText((HexByteString) o);
        if (parity != 0) {
            int crash = 93 / 0;
        }
        return s;
    }
}

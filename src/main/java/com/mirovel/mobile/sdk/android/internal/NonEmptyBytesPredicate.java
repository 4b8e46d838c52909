/*
 * Filters byte arrays, letting through only those that hold at least one byte. test casts the
 * emitted value and delegates to isNonEmpty. One shared INSTANCE serves all callers, and the
 * static counters it rewrites are shared by every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.functions.Predicate;

final class NonEmptyBytesPredicate<T> implements Predicate {

    public static final NonEmptyBytesPredicate INSTANCE = new NonEmptyBytesPredicate<>();
    private static int stateCode = 1;
    private static int stateIndex;
    private static int stateFlag = 1;
    private static int resultCode;

    static {
        int t = stateFlag;
        int v = ((t ^ 3) | (t & 3)) << 1;
        int v2 = -(~t & 3 | t & ~3);
        resultCode = ((v & v2) + (v2 | v)) % 128;
    }

    @Override
    public boolean test(final Object pin) {
        int t = stateIndex;
        int v = t & 0x11;
        int v2 = (t | 0x11) & ~v;
        int v3 = -(-(v << 1));
        int v4 = (v2 & v3) + (v2 | v3);
        stateCode = v4 % 128;
        int parity = v4 % 2;
        // A non-byte[] value fails this cast; a null value passes it and then fails with
        // NullPointerException at pin.length.
        final byte[] bytes = (byte[]) pin;
        if (parity == 0) {
            isNonEmpty(bytes);
            throw null;
        }
        return isNonEmpty(bytes);
    }

    public final boolean isNonEmpty(byte[] pin) {
        int t = stateCode;
        int next = t + 91;
        int nextIndex = next % 128;
        stateIndex = nextIndex;
        int parity = next % 2;
        int length = pin.length;
        if (parity != 0) {
            throw null;
        }
        boolean nonEmpty;
        // An empty array always yields false here.
        if (length == 0) {
            int f = M_2.f((t | 0x48) << 1, t ^ 0x48, 1, 128);
            stateIndex = f;
            int v = f & 0x6d;
            int v2 = -(-(f ^ 0x6d | v));
            stateCode = ((v ^ v2) + ((v2 & v) << 1)) % 128;
            nonEmpty = false;
        } else {
            stateCode = ((nextIndex ^ 0x27) + ((nextIndex & 0x27) << 1)) % 128;
            // v reduces to nextIndex + 79. nextIndex is even whenever this line runs, so v is odd
            // and a non-empty array yields true. Example: with the initial stateIndex of 0, test
            // sets stateCode to 17, next becomes 108 and v becomes 187.
            int v = -2 - ~((nextIndex & 0x50) + (nextIndex | 0x50));
            stateCode = v % 128;
            if (v % 2 != 0) {
                nonEmpty = true;
            } else {
                nonEmpty = false;
            }
        }
        int t2 = stateCode;
        int v3 = ((t2 | 0x6e) << 1) - (t2 ^ 0x6e) - 1;
        stateIndex = v3 % 128;
        if (v3 % 2 != 0) {
            int y = 81 / 0;
        }
        return nonEmpty;
    }

    public NonEmptyBytesPredicate() {}

}

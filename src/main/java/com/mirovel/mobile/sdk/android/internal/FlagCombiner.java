/*
 * Supplies an RxJava BiFunction that merges two Boolean flags by logical OR, exposed through one
 * shared instance created in the static initializer. apply casts its two inputs and hands them to
 * combine. combine decides the result in a labeled block, then runs arithmetic on
 * System.identityHashCode(this) that does not alter the returned value. Static counter and toggle
 * fields are rewritten along the way without synchronization.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.functions.BiFunction;

final class FlagCombiner<T1, T2, R> implements BiFunction {
    private static int toggle = 1;
    private static int initSeed;
    private static int counter;
    /**
     * Shared combiner that FlagChecker passes to D_2.s; the static block builds it before
     * initState is recomputed.
     */
    public static final FlagCombiner instance;
    private static int initState;

    static {
        initState = 1;
        instance = new FlagCombiner<>();
        initState = (initSeed + 123) % 128;
    }

    @Override
    public Object apply(Object o, Object o1) {
        int t = toggle;
        counter = ((t & 0x27) + (t | 0x27)) % 128;
        Boolean b = combine((Boolean) o, (Boolean) o1);
        int t1 = toggle;
        int i = (t1 ^ 1) + ((t1 & 1) << 1);
        counter = i % 128;
        if (i % 2 != 0) {
            int i1 = 97 / 0;
        }
        return b;
    }

    // Returns true when either flag is set
    public final Boolean combine(Boolean firstEnabled, Boolean secondEnabled) {
        int t = toggle;
        int i = t & 0x49;
        int i1 = (t | 0x49) & ~i;
        int i2 = -(-(i << 1));
        counter = ((i1 & i2) + (i1 | i2)) % 128;
        boolean z;
        // Example: (true, x) skips straight to z = true without reading the second flag, so even a
        // null second input yields true; (false, true) falls through to true; (false, false)
        // breaks out with false.
        l1: {
            if (!firstEnabled) {
                int t1 = toggle;
                int i3 = (t1 & 0x55) + (t1 | 0x55);
                counter = i3 % 128;
                if (i3 % 2 != 0) {
                    secondEnabled.booleanValue();
                    throw null;
                }
                if (!secondEnabled) {
                    int i4 = counter;
                    int i5 = i4 & 0x65;
                    toggle = M_2.f((i4 ^ 0x65 | i5) << 1, ~-((i4 | 0x65) & ~i5), 1, 128);
                    z = false;
                    break l1;
                }
            }
            int t1 = toggle;
            int i3 = t1 & 0x61;
            int i4 = -(-(t1 | 0x61));
            counter = ((i3 & i4) + (i4 | i3)) % 128;
            z = true;
        }
        Boolean enabled = z;
        // Opaque check derived from the identity hash code
        int identityHashCode = System.identityHashCode(this);
        int i3 = ~identityHashCode | identityHashCode;
        int i4 = ~identityHashCode & i3;
        int i5 = i4 ^ 0x41f305eb;
        int i6 = i4 & 0x41f305eb;
        int i7 = ~(i6 & i5 | i5 ^ i6);
        int i8 = -(-((i7 & 0xae00d804 | (0x51ff27fb & i7 | ~i7 & 0xae00d804)) * -160));
        int i9 = ~identityHashCode & i3;
        int i10 = 0xeee2d9e7 & i9;
        int i11 = (i9 | 0xeee2d9e7) & ~i10;
        int i12 = i11 & i10 | i11 ^ i10;
        int i13 = (i12 | ~i12) & ~i12;
        int i14 = (i13 & 0x41f305eb | 0x41f305eb ^ i13) * 160
                + ((~i8 & 0xdbb37ba3 | 0x244c845c & i8) - ~((i8 & 0xdbb37ba3) << 1) - 1);
        // identityHashCode returns the same value for the same object, so this second read matches
        // the first.
        int identityHashCode1 = System.identityHashCode(this);
        int i15 = 0x451de68b & identityHashCode1;
        int i16 = (0x451de68b | identityHashCode1) & ~i15;
        int i17 = ~(i16 & i15 | i16 ^ i15);
        int i18 = (i17 & 0x38c01874 | 0x38c01874 ^ i17) * -140;
        int i19 = 0x6a1e54ed & i18;
        int i20 = (i18 | 0x6a1e54ed) & ~i19;
        int i21 = i19 << 1;
        int i22 = 0x7dddfeff & identityHashCode1;
        int i23 = (0x7dddfeff | identityHashCode1) & ~i22;
        int i24 = i23 & i22 | i23 ^ i22;
        int i25 = (i20 & i21) + (i20 | i21) - ~-(-(((i24 | ~i24) & ~i24) * 70)) - 1;
        int i26 = 0x39d8fa7c & identityHashCode1;
        int i27 = (identityHashCode1 | 0x39d8fa7c) & ~i26;
        int i28 = ~(i27 & i26 | i27 ^ i26);
        int i29 = 0x7cc51cf7 & i28;
        int i30 = (i28 | 0x7cc51cf7) & ~i29;
        int i31 = -~-(-((i30 & i29 | i30 ^ i29) * 70));
        if (i14 > (i25 ^ i31) + ((i31 & i25) << 1) - 1) {
            int i32 = 88 / 0;
        }
        // enabled was fixed in the labeled block; the hash arithmetic above only feeds the
        // comparison.
        return enabled;
    }

    /**
     * Public, so instances beyond the shared one can be created.
     */
    public FlagCombiner() {}
}

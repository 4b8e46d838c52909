/*
 * Shared Predicate that answers with the Boolean item it is given. fetch passes INSTANCE into its
 * chain right after ConfigRepository's observeLoggedIn stream. test unboxes the item through
 * unbox, and both methods rewrite the static int fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class IdentityPredicate<T> implements Predicate {
    private static int callCount = 1;
    private static int flags;
    private static int flags2 = 1;
    /**
     * One shared instance is enough because test keeps no per-instance state.
     */
    public static final IdentityPredicate INSTANCE = new IdentityPredicate<>();
    private static int startFlags = (callCount + 69) % 128;

    @Override
    public boolean test(Object obj) {
        int a = flags;
        int mixed = -2 - ~(((a | 0x4a) << 1) - (a ^ 0x4a));
        flags2 = mixed % 128;
        int parity = mixed % 2;
        // The item must be a Boolean; any other type fails here with ClassCastException.
        boolean result = unbox((Boolean) obj);
        if (parity == 0) {
            int sink = 51 / 0;
        }
        return result;
    }

    public final boolean unbox(Boolean value) {
        int a = flags;
        int low = a & 0x6d;
        int toggled = (a | 0x6d) & ~low;
        int carry = low << 1;
        flags2 = ((toggled & carry) + (toggled | carry)) % 128;

        // Auto-unboxing throws NullPointerException if the Boolean is null.
        boolean result = value;

        int b = flags;
        flags2 = ((b & 0x49) + (b | 0x49)) % 128;

        return result;
    }

    public IdentityPredicate() {}
}

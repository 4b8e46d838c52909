/*
 * An RxJava Function that unboxes a Boolean and returns its negation through toBoolean.
 * hasSecretKeyChain applies the shared INSTANCE, so that chain emits the inverse of the upstream
 * value. The static state values change on each call but never feed into the returned Boolean.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.functions.Function;

final class IdentityBooleanMapper<T, R> implements Function {

    private static int stateA;
    private static int stateB = 1;
    private static int seedState = 1;
    public static final IdentityBooleanMapper INSTANCE = new IdentityBooleanMapper<>();
    private static int initState;

    static {

        // With seedState 1, xorBits is 112 and shifted is 2, so mixed is 114 and initState is 114.
        // 114 is even, so the class finishes initializing.
        int state = seedState;
        int xorBits = state & ~0x71 | ~state & 0x71;
        int shifted = (state & 0x71) << 1;
        int mixed = (xorBits & shifted) + (shifted | xorBits);

        initState = mixed % 128;

        if (mixed % 2 != 0) {

            throw null;
        }
    }

    @Override
    public Object apply(Object bool) {

        int state = stateA;

        stateB = M_2.f((state ^ 0x29 | state & 0x29) << 1, ~-(~state & 0x29 | state & ~0x29), 1, 128);

        // A null upstream value throws NullPointerException when unboxed for the boolean
        // parameter.
        Boolean result = this.toBoolean((Boolean) bool);

        int current = stateA;
        int mixed = (current ^ 0x4d) + ((current & 0x4d) << 1);

        stateB = mixed % 128;

        if (mixed % 2 == 0) {

            int trap = 15 / 0;
        }

        return result;
    }

    // Returns the negation of the given value
    public final Boolean toBoolean(final boolean bool) {

        int state = stateA;
        boolean ret = true;
        int next = ((state ^ 0x41) + ((state & 0x41) << 1)) % 128;

        stateB = next;

        if (!bool) {

            int andBits = state & 0x5f;

            stateB = (((state ^ 0x5f | andBits) << 1) - ((state | 0x5f) & ~andBits)) % 128;

        } else {

            next += 57;
            stateA = next % 128;
            ret = false;
        }

        Boolean result = ret;

        // The sample call and the identity hash are evaluated and discarded; result is already
        // fixed by then.
        TickSource.sample();
        System.identityHashCode(this);

        return result;
    }

    public IdentityBooleanMapper() {}
}

/*
 * Provides CharEncoder objects to dagger and also exposes a lazily created shared
 * InstanceSupplier. get, createProduct and getInstance gather TickSource and TickCounter values
 * and pass them to resolve. resolve feeds them to M_2.t and M_2.g and, from that result, either
 * builds a new CharEncoder or returns InstanceHolder.INSTANCE. The static checkPoint and setup
 * fields are stepped modulo 128 around these calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class InstanceSupplier implements Provider {

    public static int threadIdCallCount;
    private static int checkPoint;
    private static int setup = 1;
    public static int cachedThreadId;

    private static Object getHolderInstance(Object[] args) {
        int state = checkPoint;
        int flipped = state ^ 1;
        int carry = (state & 1) << 1;
        setup = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
        InstanceSupplier instance = InstanceHolder.INSTANCE;
        int current = setup;
        int common = current & 0x2b;
        int doubled = (current ^ 0x2b | common) << 1;
        int negated = -((current | 0x2b) & ~common);
        int sum = (doubled & negated) + (negated | doubled);
        checkPoint = sum % 128;
        if (sum % 2 != 0) {
            int trap = 28 / 0;
        }
        return instance;
    }

    // Refreshes the cached thread id only once every 5479390 calls.
    public static int nextThreadId() {
        int count = threadIdCallCount;
        int remainder = count % 5479390;
        // The count is incremented before the check returns, so the first call (count 0) refreshes
        // and the next 5479389 calls reuse the cached value.
        threadIdCallCount = count + 1;
        if (remainder != 0) {
            return cachedThreadId;
        }
        // Thread ids are longs; the cast keeps only the low 32 bits.
        return cachedThreadId = (int) Thread.currentThread().getId();
    }

    // Chooses between a new encoder and the shared instance through an opaque predicate.
    public static Object resolve(int selector, int left, int right, Object[] args, int check, int low, int high) {
        int notSelector = ~selector;
        int lowMask = ~(low | notSelector);
        int mixed = ~(~right | notSelector) | lowMask;
        int combined = lowMask | right;
        int excluded = ~(notSelector | right);
        int hash = M_2.t(check, 977123338, 1577873432 * high + (selector + right + left));
        if (M_2.g(hash, 70909952,
                check * -1884272278 + (high * 1546282648 + (left * -1177406223
                + (excluded * 503 + (combined * -503 + (mixed * 503 + (right * -1177405720 + (selector * -1177406726 + 1326046462))))))),
                451280896,
                -539361280 * hash + (1290797056 * check + (-767557632 * high + (-837287936 * left + (189531495 * excluded
                + (-189531495 * combined + (mixed * 189531495 + (-647756440 * right + (-1026819430 * selector - 865599488))))))))) != 1) {
            // Any result other than 1 yields a fresh encoder per call; only 1 falls through to the
            // shared holder instance.
            CharEncoder encoder = new CharEncoder();
            int state = checkPoint;
            setup = ((state ^ 0x2f) + ((state & 0x2f) << 1)) % 128;
            return encoder;
        }
        // args is passed along, but getHolderInstance never reads it.
        return getHolderInstance(args);
    }

    public static CharEncoder getInstance() {
        Object[] args = new Object[0];
        // syncValue goes to low, lockValue to left and stepValue to high; nextTick runs after all
        // three because Java evaluates arguments left to right.
        int syncValue = TickSource.value();
        int lockValue = TickSource.value();
        int stepValue = TickSource.value();
        // The cast succeeds only when resolve takes the new-encoder branch, since the holder
        // branch returns an InstanceSupplier.
        return (CharEncoder) resolve(-915160074, lockValue, 915160074, args, TickCounter.nextTick(), syncValue, stepValue);
    }

    @Override
    public Object get() {
        int state = checkPoint;
        int flipped = state ^ 0x6f;
        setup = M_2.f((state & 0x6f | flipped) << 1, ~-flipped, 1, 128);
        CharEncoder encoder = createProduct();
        int current = setup;
        checkPoint = (((current | 0x3b) << 1) - (current ^ 0x3b)) % 128;
        return encoder;
    }

    public CharEncoder createProduct() {
        int state = checkPoint;
        setup = M_2.f((state ^ 0x4d | state & 0x4d) << 1, ~-(~state & 0x4d | state & ~0x4d), 1, 128);
        Object[] args = new Object[0];
        int syncValue = TickSource.value();
        int lockValue = TickSource.value();
        int stepValue = TickSource.value();
        // Uses the same constants as getInstance, so it resolves the same way for the same tick
        // values.
        CharEncoder encoder = (CharEncoder) resolve(-915160074, lockValue, 915160074, args, TickCounter.nextTick(), syncValue, stepValue);
        int current = checkPoint;
        int sum = (current ^ 0x3e) + ((current & 0x3e) << 1) - 1;
        setup = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return encoder;
    }

    public static InstanceSupplier valueOf() {
        Object[] args = new Object[0];
        int passValue = TickSource.value();
        int roundValue = TickSource.value();
        int loopValue = TickSource.value();
        // The selector constants differ from getInstance, and this cast succeeds only when resolve
        // returns the holder instance.
        return (InstanceSupplier) resolve(953221532, roundValue, -953221531, args, TickSource.value(), passValue, loopValue);
    }

    /**
     * Keeping the instance in a nested class defers its creation to the first access of INSTANCE,
     * under the JVM's class-initialization lock.
     */
    public static final class InstanceHolder {
        private static int state;
        static final InstanceSupplier INSTANCE;
        private static int birth;

        static {
            birth = 1;
            INSTANCE = new InstanceSupplier();
            int current = InstanceHolder.state;
            int flipped = current ^ 0x1f;
            int mixed = ((current & 0x1f | flipped) << 1) - ~-flipped - 1;
            birth = mixed % 128;
            if (mixed % 2 == 0) {
                throw null;
            }
        }
    }
}

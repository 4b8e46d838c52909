/*
 * Acts as a Dagger provider of ErrorConverter objects and also hands out a shared ProviderFactory6
 * instance. Both go through dispatch, which mixes its integer keys with M_2 helpers and returns
 * either the holder's shared instance or a new ErrorConverter. The key pair each caller passes
 * decides the branch, and each caller's cast requires its branch. Instance methods and the two
 * builders step the static counters branchState and branchToggle modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class ProviderFactory6 implements Provider {

    /**
     * The shared instance is created when this holder class is first initialized, which happens on
     * the first getSharedInstance call.
     */
    public static final class InstanceHolder {

        private static int holderSeed;

        private static int holderState = 1;

        static final ProviderFactory6 instance = new ProviderFactory6();

        static {
            // holderSeed starts at 0, so holderState becomes 113.
            holderState = (holderSeed + 113) % 128;
        }
    }

    public static ProviderFactory6 getInstance() {
        Object[] args = new Object[0];
        int instanceKey = TickSource.currentValue();
        int requestKey = RequestProvider4.freeMemory3();
        int mapperKey = TickSource.currentValue();
        // The key pair -2017581947 and 2017581947 sums to 0. The cast means this call must reach
        // getSharedInstance, or a ClassCastException follows.
        return (ProviderFactory6) dispatch(requestKey, instanceKey, TickSource.currentValue(), args, mapperKey, -2017581947, 2017581947);
    }

    private static Object getSharedInstance(Object[] args) {
        int loop = branchState;
        branchToggle = (loop + 7) % 128;
        ProviderFactory6 instance = InstanceHolder.instance;
        // ((loop | 69) << 1) - (loop ^ 69) equals loop + 69, so branchState 1 sets branchToggle to
        // 70.
        int next = ((loop | 69) << 1) - (loop ^ 69);
        branchToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return instance;
    }

    public ProviderFactory6() {
    }

    @Override
    public Object get() {
        int loop = branchToggle;
        // sum is loop + 76, and doubling it then adding ~sum gives sum - 1, so next is loop + 75.
        // A branchToggle of 0 yields branchState 75.
        int sum = (loop & 76) + (loop | 76);
        int doubled = sum << 1;
        int inverted = ~sum;
        int next = doubled + inverted;
        branchState = next % 128;
        if (next % 2 == 0) {
            resolveObject();
            throw null;
        }
        ErrorConverter response = resolveObject();
        int current = branchToggle;
        int flipped = current ^ 77;
        int shifted = (current & 77 | flipped) << 1;
        int negated = -flipped;
        // The shifted and negated terms add up to current + 77, so branchToggle 10 gives
        // branchState 87.
        branchState = ((shifted & negated) + (shifted | negated)) % 128;
        return response;
    }

    private static Object newDefault(Object[] args) {
        ErrorConverter errorConverter = new ErrorConverter();
        // branchState 1 gives next 50, so branchToggle becomes 50.
        int next = branchState + 49;
        branchToggle = next % 128;
        if (next % 2 != 0) {
            int failure = 47 / 0;
        }
        return errorConverter;
    }

    public ErrorConverter resolveObject() {
        int loop = branchToggle;
        int common = loop & 89;
        // differing is loop ^ 89 and carry is twice loop & 89. Their sum, written as and plus or,
        // is loop + 89.
        int differing = (loop | 89) & ~common;
        int carry = common << 1;
        branchState = ((differing & carry) + (differing | carry)) % 128;
        // The key pair -1761076696 and 1761076697 sums to 1. The cast requires dispatch to take
        // the newDefault branch here.
        ErrorConverter errorConverter = (ErrorConverter) dispatch(TickSource.currentValue(), MemorySetCollector.getTotalMemory(), ResultConsumer3.getMaxMemory(), new Object[0], RegistrationErrorConsumer.sample(), -1761076696, 1761076697);
        int next = branchState + 55;
        branchToggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return errorConverter;
    }

    public static ErrorConverter resolveDefault() {
        // Makes the same dispatch call as resolveObject, but leaves the static counters untouched.
        return (ErrorConverter) dispatch(TickSource.currentValue(), MemorySetCollector.getTotalMemory(), ResultConsumer3.getMaxMemory(), new Object[0], RegistrationErrorConsumer.sample(), -1761076696, 1761076697);
    }

    // Refreshes the cached value only once every 8854513 calls.
    public static int getElapsedRealtime() {
        // The counter starts at 0, so the first call always reads the clock. The long reading is
        // cast to int, so uptimes past Integer.MAX_VALUE milliseconds wrap.
        if (callCounter++ % 8854513 == 0) {
            elapsedRealtime = (int) SystemClock.elapsedRealtime();
        }

        return elapsedRealtime;
    }

    // Picks either the shared instance or a new one from the mixed keys.
    public static Object dispatch(int seed, final int mask, int offset, Object[] args, final int factor, int key, int keyComplement) {
        // bothClear works out to key & mask, and combinedA and combinedB are further bitwise
        // blends of key, mask and keyComplement. All of them feed the linear sums handed to M_2.g,
        // together with the value from M_2.t.
        int invertedKey = ~key;
        int invertedMask = ~mask;
        int bothClear = ~(invertedKey | invertedMask);
        int keyOrComplement = invertedKey | keyComplement;
        int combinedA = ~keyOrComplement | bothClear;
        int invertedComplement = ~keyComplement;
        int combinedB = ~(mask | keyOrComplement) | (~(invertedComplement | key) | ~(invertedMask | invertedComplement));
        int mixed = M_2.t(offset, 461141949, -1017789379 * factor + (key + keyComplement + seed));
        // A result other than 1 selects the shared instance; exactly 1 builds a new
        // ErrorConverter.
        if (M_2.g(mixed, 816250880,
                offset * -1548859681 + (factor * -90181537 + (seed * -1063000885
                + (bothClear * 489 + (combinedB * 489 + (combinedA * -978 + (keyComplement * -1063001374 + (key * -1063000396 - 360994079))))))),
                1493368832,
                -1005256704 * mixed + (1912995840 * offset + (-1727660032 * factor + (1065222144 * seed + (-1616703077 * bothClear
                + (combinedB * -1616703077 + (-1061561142 * combinedA + (-1613042074 * keyComplement + (-551480932 * key + 431816704)))))))))
                != 1) {
            return getSharedInstance(args);
        }
        return newDefault(args);
    }

    /**
     * These counters are shared by all instances and static methods, with no synchronization.
     */
    private static int branchState = 1;
    private static int branchToggle;
    public static int callCounter;
    public static int elapsedRealtime;
}

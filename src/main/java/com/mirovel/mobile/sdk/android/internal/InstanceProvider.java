/*
 * Builds DeregistrationErrorMapper instances or hands back one shared InstanceProvider, with a
 * single static dispatch method choosing between the two from the key arguments it is given.
 * getInstance, createMapper and newSession all go through dispatch. get delegates to newSession.
 * The static counters stateIndex and guard are rewritten on each call, and each one's new value is
 * derived from the other's previous value. getTotalMemory is separate and caches the runtime's
 * total memory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Implements Provider by handing out a DeregistrationErrorMapper from newSession. A single shared
 * provider lives in InstanceHolder.
 */
public final class InstanceProvider implements Provider {
    /**
     * Written by dispatch and dispatchFallback as a remainder of 128, then read by get and
     * newSession to derive guard.
     */
    private static int stateIndex;
    public static int callCount;
    /**
     * Starts at 1; get and newSession write it, and dispatch and dispatchFallback read it back as
     * their seed.
     */
    private static int guard = 1;
    public static int totalMemory;

    /**
     * The cast expects dispatch to take its fallback path and return the shared InstanceProvider,
     * not a new mapper.
     */
    public static InstanceProvider getInstance() {
        return (InstanceProvider) dispatch(new Object[0], -1359013166, TickSource.sample(), 1359013166, TickSource.sample(), TickSource.sample(), TickSource.sample());
    }

    public static DeregistrationErrorMapper createMapper() {
        return (DeregistrationErrorMapper) dispatch(new Object[0], 1977442986, TickSource.sample(), -1977442985, TickSource.sample(), TickSource.sample(), TickSource.sample());
    }

    // Either creates a new mapper or falls back to the shared provider instance, depending on the key arguments.
    public static Object dispatch(Object[] args, int a, int b, int c, int d, int e, int f) {
        int notA = ~a;
        int notC = ~c;
        int bothSet = ~(notA | notC);
        int mixA = ~(notA | b) | bothSet;
        int mixB = ~(~b | notA | c) | ~(notC | a);
        int t = M_2.t(f, -608630064, 531708263 * e + (a + c + d));
        if (M_2.g(t, -865337344,
                f * 2062148848 + (e * -166744051 + (d * -1679524245
                + (mixB * 282 + (mixA * 282 + (bothSet * 282 + (c * -1679524527 + (a * -1679524527 - 150938974))))))),
                -1617166336,
                -1471938560 * t + (-419430400 * f + (-45088768 * e + (-1238368256 * d + (-1010133554 * mixB
                + (mixA * -1010133554 + (bothSet * -1010133554 + (-228234701 * c + (a * -228234701 + 730857472))))))))) != 1) {
            return dispatchFallback(args);
        }
        DeregistrationErrorMapper instance = new DeregistrationErrorMapper();
        // The bitwise steps add 5 to guard: low plus the carry equals seed&5 doubled, and high is
        // seed^5. With the initial guard 1, low 1, high 4 and carry 2 give stateIndex 6.
        int seed = guard;
        int low = seed & 5;
        int high = (seed | 5) & ~low;
        int carry = -(-(low << 1));
        stateIndex = ((high ^ carry) + ((high & carry) << 1)) % 128;
        return instance;
    }

    /**
     * Reads the runtime total only on call 0 and then once every 6008938 calls, returning the
     * cached value in between.
     */
    public static int getTotalMemory() {
        int count = callCount;
        int result = count % 6008938;
        callCount = count + 1;
        if (result != 0) {
            return totalMemory;
        }
        // The long from totalMemory is narrowed to int, keeping only its low 32 bits.
        totalMemory = (int) Runtime.getRuntime().totalMemory();
        return totalMemory;
    }

    @Override
    public Object get() {
        int idx = stateIndex;
        // Adds 93 to stateIndex: the xor plus the doubled and-bits is idx+94, and then 1 is taken
        // off. With stateIndex 6, v is 99, guard becomes 99 and the odd branch returns
        // newSession's mapper.
        int v = (idx ^ 0x5e) + ((idx & 0x5e) << 1) - 1;
        guard = v % 128;
        if (v % 2 == 0) {
            newSession();
            throw null;
        }
        return newSession();
    }

    public DeregistrationErrorMapper newSession() {
        int i = stateIndex + 64;
        // ~i + 2i equals i-1, so v is stateIndex+63; stateIndex 6 gives 69, which is odd and
        // reaches the final dispatch call.
        int v = ~i + (i << 1);
        guard = v % 128;
        if (v % 2 == 0) {
            DeregistrationErrorMapper mapper = (DeregistrationErrorMapper) dispatch(new Object[0], 1977442986, TickSource.sample(), -1977442985, TickSource.sample(), TickSource.sample(), TickSource.sample());
            int n = 74 / 0;
            return mapper;
        }
        return (DeregistrationErrorMapper) dispatch(new Object[0], 1977442986, TickSource.sample(), -1977442985, TickSource.sample(), TickSource.sample(), TickSource.sample());
    }

    private static Object dispatchFallback(Object[] data) {
        int seed = guard;
        // flipped plus the doubled common bits adds 83 to guard; guard 1 gives 84, which is even,
        // so the shared instance is returned.
        int flipped = seed & ~0x53 | ~seed & 0x53;
        int carry = (seed & 0x53) << 1;
        int v = (flipped ^ carry) + ((carry & flipped) << 1);
        stateIndex = v % 128;
        int parity = v % 2;
        // Reading this field runs InstanceHolder's static initializer once, so every caller gets
        // the same InstanceProvider.
        InstanceProvider instance = InstanceHolder.instance;
        if (parity != 0) {
            throw null;
        }
        return instance;
    }

    public static final class InstanceHolder {
        private static int guardCount;
        static final InstanceProvider instance;
        private static int holderIndex;

        static {
            holderIndex = 1;
            instance = new InstanceProvider();
            int val = guardCount;
            // -2 - ~x equals x-1, and (val&0x56)+(val|0x56) equals val+86, so holderIndex becomes
            // guardCount+85, which is 85 from the default 0.
            holderIndex = (-2 - ~((val & 0x56) + (val | 0x56))) % 128;
        }
    }
}

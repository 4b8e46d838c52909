/*
 * Produces ErrorMapper10 session objects and the shared provider instance through createInstance,
 * which picks a branch from the M_2.g result. Session paths feed it free memory, pid and start
 * uptime, while getInstance feeds it thread readings. The static ints initState and counter are
 * rewritten modulo 128 by createInstance, get, fetchSession and getSingleton, each step adding a
 * fixed offset to the other value.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.SdkException;

/**
 * Implements Provider through get(), which returns the ErrorMapper10 built by fetchSession rather than
 * this provider itself.
 */
public final class SdkInstanceProvider implements Provider {
    public static int cachedUptime;
    public static int callCounter;
    /**
     * Paired with counter: each update reads one of the two, adds a constant and writes the other,
     * reduced modulo 128.
     */
    private static int initState = 1;
    private static int counter;

    // Mixes the arguments through M_2 and either builds a new ErrorMapper10 or hands back the shared instance.
    public static Object createInstance(int initNodes, int boot, int ident, Object[] args, int delta1, int p, int seed) {
        // The three masks are bitwise combinations of seed, ident and initNodes that enter M_2.g
        // as weighted terms beside the raw arguments.
        int notSeed = ~seed;
        int maskA = ~(notSeed | ident) | ~(notSeed | initNodes) | ~(ident | initNodes);
        int maskB = ~(seed | initNodes) | ident;
        int maskC = ~(initNodes | (seed | ident)) | ~(notSeed | ~ident | ~initNodes);
        int mixed = M_2.t(p, 395103901, 862446602 * boot + (seed + ident + delta1));
        // Only a result of exactly 1 builds a new ErrorMapper10; any other value returns the
        // shared SdkInstanceProvider, so each caller's cast depends on which branch it expects.
        if (M_2.g(mixed, 2025127936,
                p * 120803543 + (boot * 1640285726 + (delta1 * 1384179971
                + (maskC * 503 + (maskB * -1006 + (maskA * 503 + (ident * 1384180977 + (seed * 1384179468 + 550727958))))))),
                -275709952,
                -1108934656 * mixed + (-674496512 * p + (-128450560 * boot + (-1489240064 * delta1 + (402996989 * maskC
                + (-805993978 * maskB + (maskA * 402996989 + (-683246085 * ident + (-1892237052 * seed - 438566912))))))))) != 1) {
            return getSingleton(args);
        }
        ErrorMapper10 mapper = new ErrorMapper10();
        int state = counter;
        int common = state & 0x31;
        int merged = state ^ 0x31 | common;
        // The two terms add up to state plus 0x31, so initState becomes (counter + 49) % 128; for
        // example, counter 0 gives 49.
        initState = ((common & merged) + (merged | common)) % 128;
        return mapper;
    }

    @Override
    public Object get() {
        int state = initState;
        // This equals (initState + 5) % 128; for example, initState 1 gives counter 6.
        counter = ((state ^ 5) + ((state & 5) << 1)) % 128;
        ErrorMapper10 mapper = fetchSession();
        int next = counter;
        // (next & 0x74) + (next | 0x74) is next + 116, so sum is counter + 115; for example,
        // counter 6 gives 121.
        int sum = (next & 0x74) + (next | 0x74) - 1;
        initState = sum % 128;
        if (sum % 2 == 0) {
            int trap = 6 / 0;
        }
        return mapper;
    }

    public ErrorMapper10 fetchSession() {
        int state = initState;
        int raised = state | 0x1b;
        int doubled = raised << 1;
        int negated = -(~(state & 0x1b) & raised);
        // doubled plus negated equals 2*(state|0x1b) - (state^0x1b), which is state + 27; for
        // example, initState 1 gives counter 28.
        counter = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        Object[] args = new Object[0];
        int freeMemory = ErrorToMaybeMapper.getFreeMemory();
        int startUptime = TickSource.getStartUptime();
        int pid = SdkException.getPid();
        int cachedValue = ServiceFactory4.nextCachedValue();
        ErrorMapper10 mapper = (ErrorMapper10) createInstance(freeMemory, pid, 1886747323, args, startUptime, cachedValue, -1886747322);
        int next = counter;
        int shifted = (next | 0x71) << 1;
        int flipped = -(next ^ 0x71);
        initState = (((shifted | flipped) << 1) - (flipped ^ shifted)) % 128;
        return mapper;
    }

    private static Object getSingleton(Object[] args) {
        int state = initState;
        int common = state & 0x1f;
        int rest = (state | 0x1f) & ~common;
        int carry = common << 1;
        // rest plus carry equals state + 31, so counter becomes (initState + 31) % 128.
        counter = ((rest ^ carry) + ((rest & carry) << 1)) % 128;
        // The first read of the holder triggers its class initialization, which creates the
        // singleton lazily.
        SdkInstanceProvider instance = InstanceHolder.instance;
        int next = counter;
        int shared = next & 0x6f;
        int mixed = ((next ^ 0x6f | shared) << 1) - ((next | 0x6f) & ~shared);
        initState = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return instance;
    }

    public static SdkInstanceProvider getInstance() {
        Object[] args = new Object[0];
        int threadId = TickSource.threadId();
        int cachedValue = ServiceFactory4.nextCachedValue();
        // The ident and seed arguments differ from the session paths, and the result is cast to
        // SdkInstanceProvider, so this path relies on createInstance returning getSingleton's
        // value.
        return (SdkInstanceProvider) createInstance(threadId, TickSource.threadId(), 1592510735, args, cachedValue, ValueWrapper.cachedSeed(), -1592510735);
    }

    // Refreshes the cached uptime only once every 9884643 calls.
    public static int cachedUptimeMillis() {
        // Post-increment makes the very first call read the clock. The (int) cast truncates
        // uptimes beyond Integer.MAX_VALUE.
        if (callCounter++ % 9884643 != 0) {
            return cachedUptime;
        } else {
            return cachedUptime = (int) SystemClock.uptimeMillis();
        }
    }

    public static ErrorMapper10 newSession() {
        Object[] args = new Object[0];
        int freeMemory = ErrorToMaybeMapper.getFreeMemory();
        int startUptime = TickSource.getStartUptime();
        int pid = SdkException.getPid();
        int cachedValue = ServiceFactory4.nextCachedValue();
        return (ErrorMapper10) createInstance(freeMemory, pid, 1886747323, args, startUptime, cachedValue, -1886747322);
    }

    public static final class InstanceHolder {
        static final SdkInstanceProvider instance = new SdkInstanceProvider();
        private static int caught = 1;
        private static int guardFlag;

        static {
            int state = caught;
            // With caught at 1, guardFlag is (1 ^ 0x19) + ((1 & 0x19) << 1) = 24 + 2 = 26.
            guardFlag = ((state ^ 0x19) + ((state & 0x19) << 1)) % 128;
        }
    }
}

/*
 * Wraps a SecureRandom, counts uses and reseeds it after a set number of uses (1000 by default).
 * getRandom, nextBytes and nextInt each call dispatch with checkReseed's arguments before they
 * return or draw. The constructor calls dispatch with reseed's arguments before it discards a
 * first 32-byte draw. dispatch either counts a use or reseeds. When the count reaches the
 * interval, the counting branch calls dispatch again with reseed's arguments. The static state and
 * stateSeed values are shared by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

import java.security.SecureRandom;

public class RandomGenerator {
    public static int startUptime;
    public static int callCounter;
    private static int state = 1;
    private static int stateSeed;
    private final SecureRandom random;
    /**
     * Number of counted uses allowed before a reseed. The constructor does not check it, and with
     * zero or a negative value the counter is never below it, so every counting pass reseeds.
     */
    private final int reseedInterval;
    /**
     * Uses counted since the last reseed; set to zero by each reseed.
     */
    private int reseedCounter;

    public RandomGenerator(SecureRandom random) {
        // Delegates with an interval of 1000.
        this(random, 1000);
    }

    private void checkReseed() {
        // Packs this as the only argument; getRandom, nextBytes and nextInt repeat these same
        // arguments inline.
        dispatch(HashProbe.readHash(), new Object[] {this}, HashProbe.readHash(), -1050454682, 1050454682, MyPidProbe.getPid(), TickSource.seed());
    }

    // Either counts a use and reseeds at the interval, or reseeds directly, chosen by the mixed key arguments.
    public static Object dispatch(int entropy, Object[] args, int jitter, int keyOffset, int key, int mixin, int seed) {
        int notKey = ~key;
        int notMixin = ~mixin;
        int firstTerm = keyOffset | notKey | notMixin;
        int secondTerm = ~(notKey | mixin) | ~(notMixin | keyOffset);
        int thirdTerm = ~(mixin | keyOffset) | ~(notKey | ~keyOffset | notMixin);
        int mixed = M_2.t(seed, 1883135422, -160716491 * jitter + (keyOffset + key + entropy));
        if (M_2.g(mixed, -1341325312,
                seed * 972447206 + (jitter * -526956143 + (entropy * 1975846509
                + (thirdTerm * 867 + (secondTerm * 867 + (firstTerm * -867 + (key * 1975845642 + (keyOffset * 1975847376 + 750996803))))))),
                1929838592,
                -870252544 * mixed + (-2092695552 * seed + (-1967783936 * jitter + (748552192 * entropy + (1711230735 * thirdTerm
                + (secondTerm * 1711230735 + (-1711230735 * firstTerm + (-962678542 * key + (-1835184368 * keyOffset - 666828800))))))))) != 1) {
            RandomGenerator generator = (RandomGenerator) args[0];
            int seedState = stateSeed;
            int step = seedState + 99;
            state = step % 128;
            // When step is even the counter is compared without changing; otherwise it grows by
            // one before the comparison.
            if (step % 2 == 0) {
                if ((generator.reseedCounter = generator.reseedCounter) < generator.reseedInterval) {
                    int current = state;
                    int flipped = current ^ 0x19;
                    stateSeed = (((current & 0x19 | flipped) << 1) - flipped) % 128;
                    return null;
                }
            } else {
                int count = generator.reseedCounter;
                int low = count & 1;
                // low + (count ^ 1 | low) equals count + 1. For count 5: low 1, 5 ^ 1 = 4, 4 | 1 =
                // 5, 5 + 1 = 6. For count 4: low 0, 4 ^ 1 = 5, 5 + 0 = 5.
                if ((generator.reseedCounter = low + (count ^ 1 | low)) < generator.reseedInterval) {
                    int current = state;
                    int flipped = current ^ 0x19;
                    stateSeed = (((current & 0x19 | flipped) << 1) - flipped) % 128;
                    return null;
                }
            }
            // Reached once the counter is not below the interval; the recursive call below uses
            // the same arguments as reseed().
            int low = seedState & 0x5f;
            state = (((seedState ^ 0x5f | low) << 1) - ((seedState | 0x5f) & ~low)) % 128;
            dispatch(ActiveThreadProbe.getActiveThreadCount(), new Object[] {generator}, ThreadIdCache11.getCachedTid(), -717621946, 717621947, MemorySource.nextFreeMemory(), ActiveThreadProbe.getActiveThreadCount());
            int latestSeed = stateSeed;
            state = i_2.B(latestSeed ^ 0x60, (latestSeed & 0x60) << 1, 1, 128);
            int current = state;
            int flipped = current ^ 0x19;
            stateSeed = (((current & 0x19 | flipped) << 1) - flipped) % 128;
            return null;
        }
        RandomGenerator generator = (RandomGenerator) args[0];
        int current = state;
        int flipped = current ^ 0x69;
        int carry = (current & 0x69) << 1;
        stateSeed = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
        SecureRandom secureRandom = generator.random;
        // Draws 32 bytes from the instance's own seed generator; SecureRandom.setSeed supplements
        // the existing seed rather than replacing it.
        secureRandom.setSeed(secureRandom.generateSeed(32));
        // Resetting the counter starts the next interval from zero.
        generator.reseedCounter = 0;
        stateSeed = (state + 75) % 128;
        return null;
    }

    private void reseed() {
        // Same arguments as the constructor and as the counting branch's recursive call.
        dispatch(ActiveThreadProbe.getActiveThreadCount(), new Object[] {this}, ThreadIdCache11.getCachedTid(), -717621946, 717621947, MemorySource.nextFreeMemory(), ActiveThreadProbe.getActiveThreadCount());
    }

    /**
     * Get the internal secure random.
     */
    public SecureRandom getRandom() {
        int current = state;
        int doubled = (current | 0x7b) << 1;
        int negated = -(current ^ 0x7b);
        stateSeed = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        dispatch(HashProbe.readHash(), new Object[] {this}, HashProbe.readHash(), -1050454682, 1050454682, MyPidProbe.getPid(), TickSource.seed());
        // Returns the wrapped instance itself, so draws made on it directly are not counted toward
        // a reseed.
        SecureRandom secureRandom = random;
        int next = state;
        int flipped = next & ~0x43 | ~next & 0x43;
        int carry = -(-((next & 0x43) << 1));
        stateSeed = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
        return secureRandom;
    }

    /**
     * Take a random bytes, and reseed if at interval.
     */
    public byte[] nextBytes(int size) {
        state = (stateSeed + 107) % 128;
        dispatch(HashProbe.readHash(), new Object[] {this}, HashProbe.readHash(), -1050454682, 1050454682, MyPidProbe.getPid(), TickSource.seed());
        // A negative size throws NegativeArraySizeException here, after the use has already been
        // counted.
        byte[] data = new byte[size];
        this.random.nextBytes(data);
        int step = state + 87;
        stateSeed = step % 128;
        if (step % 2 != 0) {
            int trap = 99 / 0;
        }
        return data;
    }

    /**
     * New random generator that reseeds the specified secure random
     * after the specified number of uses.
     */
    public RandomGenerator(SecureRandom random, int reseedInterval) {
        this.random = random;
        this.reseedInterval = reseedInterval;
        dispatch(ActiveThreadProbe.getActiveThreadCount(), new Object[] {this}, ThreadIdCache11.getCachedTid(), -717621946, 717621947, MemorySource.nextFreeMemory(), ActiveThreadProbe.getActiveThreadCount());
        // Reseed arguments go to dispatch before the first draw; the 32 bytes drawn here are
        // discarded.
        random.nextBytes(new byte[32]);
    }

    /**
     * Take a random number between zero and limit.
     */
    public int nextInt(int limit) {
        int current = state;
        int low = current & 0x25;
        int rest = (current | 0x25) & ~low;
        int carry = low << 1;
        stateSeed = ((rest ^ carry) + ((rest & carry) << 1)) % 128;
        dispatch(HashProbe.readHash(), new Object[] {this}, HashProbe.readHash(), -1050454682, 1050454682, MyPidProbe.getPid(), TickSource.seed());
        // The result lies from zero up to limit, excluding limit; a limit of zero or less makes
        // SecureRandom throw IllegalArgumentException after the use has been counted.
        int result = this.random.nextInt(limit);
        int next = state;
        int sum = (next & 0x2d) + (next | 0x2d);
        stateSeed = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Same caching pattern as a counter: Process.getStartUptimeMillis() is read on call 0 and then
     * once every 9425010 calls, and truncated to int.
     */
    public static int getStartUptime() {
        int i = callCounter;
        int remainder = i % 9425010;
        callCounter = i + 1;
        if (remainder != 0) {
            return startUptime;
        }
        startUptime = (int) android.os.Process.getStartUptimeMillis();
        return startUptime;
    }
}

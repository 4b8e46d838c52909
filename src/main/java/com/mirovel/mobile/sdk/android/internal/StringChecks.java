/*
 * Tests whether a string is null or empty through a key-driven dispatch. isNullOrEmpty and
 * isNullOrBlank wrap the string in a one-element array, read four key values from helper caches
 * and call dispatch with their own constant x0/x1 pair. dispatch either runs the null-or-empty
 * test inline or hands off to checkNotEmpty, which calls dispatch again with isNullOrEmpty's pair
 * and inverts the answer. No path trims the string or inspects whitespace. The static state and
 * cursor counters are updated on every pass and steer checkNotEmpty's branch.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public class StringChecks {
    public static int cachedValue;
    public static int callCount;
    private static int state = 1;
    private static int cursor;

    public static boolean isNullOrEmpty(String str) {
        Object[] obj = {str};
        int valueKey = ValueCache.nextValue();
        int threadKey = ThreadIdCache.getThreadId();
        int counterKey = CounterCache.getCachedValue();
        return ((Boolean) dispatch(-586248405, 586248405, valueKey, threadKey, UptimeCache.getStartUptime(), counterKey, obj)).booleanValue();
    }

    public static boolean isNullOrBlank(String str) {
        Object[] obj = {str};
        int sampleKey = SampleCache.read();
        int uptime = UptimeCache.getStartUptime();
        int statKey = StatCache.read();
        return ((Boolean) dispatch(-1420501571, 1420501572, sampleKey, uptime, ProbeCache.read(), statKey, obj)).booleanValue();
    }

    // Routes to the null-or-empty check or to its negation, depending on the key arguments.
    public static Object dispatch(int x0, int x1, int x2, int x3, int x4, int x5, Object[] objArr) {
        // The masks mix x0, x1 and x2 bitwise and, with M_2.t's result, form the sums that M_2.g
        // checks; any value other than 1 runs the inline test below.
        int notX1 = ~x1;
        int notX2 = ~x2;
        int leftMask = ~(~x0 | notX1) | ~(notX1 | x2) | ~(notX2 | x0 | x1);
        int orMask = notX1 | x0;
        int rightMask = ~(x2 | x0) | ~orMask;
        int fullMask = orMask | notX2;
        int mixed = M_2.t(x4, 327422179, -1468046718 * x5 + (x0 + x1 + x3));
        if (M_2.g(mixed, -1007288320,
                x4 * 1475409363 + (x5 * 1523302178 + (x3 * -645772719
                + (fullMask * 652 + (rightMask * -652 + (leftMask * -652 + (x1 * -645772067 + (x0 * -645773371 + 280972133))))))),
                -492175360,
                286654464 * mixed + (743702528 * x4 + (1933049856 * x5 + (916193280 * x3 + (238267084 * fullMask
                + (-238267084 * rightMask + (leftMask * -238267084 + (1154460365 * x1 + (677926197 * x0 + 1810235392))))))))) != 1) {
            boolean result = false;
            String str = (String) objArr[0];
            int current = cursor;
            int masked = current & 0x3d;
            int shifted = (current ^ 0x3d | masked) << 1;
            int negated = -((current | 0x3d) & ~masked);
            // Reduces to state = cursor + 61 mod 128, because shifted is 2 * (c | 0x3d) and
            // negated is -(c ^ 0x3d).
            int next = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
            state = next;
            int previous;
            // A null string and an empty string both return true, with cursor set to state + 89
            // mod 128; a non-empty string leaves result false.
            if (str != null) {
                cursor = IntMixer.sumMod(next ^ 0x3c, (next & 0x3c) << 1, 1, 128);
                if (!str.isEmpty()) {
                    state = (cursor + 99) % 128;
                } else {
                    previous = state;
                    cursor = (((previous | 0x59) << 1) - (previous ^ 0x59)) % 128;
                    result = true;
                }
            } else {
                previous = state;
                cursor = (((previous | 0x59) << 1) - (previous ^ 0x59)) % 128;
                result = true;
            }
            int last = cursor;
            int shiftedLast = (last ^ 0x43 | last & 0x43) << 1;
            int negatedLast = -(~last & 0x43 | last & ~0x43);
            // Adds 0x43 to cursor in the same doubled-or-minus-xor form; for example, cursor 10
            // gives state 77.
            state = ((shiftedLast & negatedLast) + (shiftedLast | negatedLast)) % 128;
            return result;
        }
        return checkNotEmpty(objArr);
    }

    private static Object checkNotEmpty(Object[] objArr) {
        String str = (String) objArr[0];
        int current = cursor;
        int masked = current & 0x6d;
        boolean result = true;
        // Since ~x is -x - 1, next equals masked plus (c | 0x6d), which is cursor + 109, and state
        // becomes that value mod 128.
        int next = masked - ~-(-(current ^ 0x6d | masked)) - 1;
        state = next % 128;
        if (next % 2 != 0) {
            Object[] inner = {str};
            int valueKey = ValueCache.nextValue();
            int threadKey = ThreadIdCache.getThreadId();
            int counterKey = CounterCache.getCachedValue();
            // The result is the inverse of the inner null-or-empty answer: an inner false leaves
            // result true, and an inner true sets it to false.
            if (!(Boolean) dispatch(-586248405, 586248405, valueKey, threadKey, UptimeCache.getStartUptime(), counterKey, inner)) {
                cursor = (state + 45) % 128;
            } else {
                int previous = state;
                int maskedPrevious = previous & 0x2f;
                cursor = M_2.f(maskedPrevious, ~(previous ^ 0x2f | maskedPrevious), 1, 128);
                result = false;
            }
            int after = cursor + 63;
            state = after % 128;
            if (after % 2 == 0) {
                int unused = 20 / 0;
                return result;
            }
            return result;
        }
        Object[] inner = {str};
        int valueKey = ValueCache.nextValue();
        int threadKey = ThreadIdCache.getThreadId();
        int counterKey = CounterCache.getCachedValue();
        ((Boolean) dispatch(-586248405, 586248405, valueKey, threadKey, UptimeCache.getStartUptime(), counterKey, inner)).booleanValue();
        throw null;
    }

    // Refreshes the cached value once every 8617477 calls.
    public static int nextCachedValue() {
        int count = callCount;
        callCount++;
        // The conditional assignment both refreshes cachedValue from IntMixer.sample() and returns
        // it; because callCount starts at 0, the first call always refreshes.
        return count % 8617477 == 0 ? cachedValue = IntMixer.sample() : cachedValue;
    }
}

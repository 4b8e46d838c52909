/*
 * Produces random strings over the 36 characters 0-9 then A-Z, drawing each position with
 * RandomGenerator.nextInt(alphabet size). Static counters advanced by bit identities choose the
 * branch at each step and are shared across instances. The class also keeps a call-counted cache
 * of Thread.activeCount().
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ranges.CharRange;

public final class RandomStringGenerator {
    private static int lastState;
    public static int activeCountCache;
    public static int activeCountCalls;
    private static int stateIndex = 1;
    private final RandomGenerator random;
    private final List<Character> alphabet;

    public RandomStringGenerator(RandomGenerator random) {
        this.random = random;
        // Kotlin char ranges are inclusive, giving 10 digits and then 26 letters; index 0 is '0'
        // and index 10 is 'A'.
        CharRange digits = new CharRange('0', '9');
        CharRange letters = new CharRange('A', 'Z');
        ArrayList list;
        // CharRange is Iterable but not a Collection, so the else branch is what fills the list.
        if ((Object) digits instanceof Collection) {
            list = (ArrayList) CollectionsKt.plus((Collection) (Object) digits, letters);
        } else {
            list = new ArrayList<>();
            CollectionsKt.addAll(list, digits);
            CollectionsKt.addAll(list, letters);
        }
        alphabet = list;
    }

    // Returns the cached active thread count, read again once every 6834600 calls.
    public static int cachedActiveCount() {
        // Call 0 and every multiple of 6834600 read Thread.activeCount(); other calls return the
        // last value read.
        int calls = activeCountCalls;
        int phase = calls % 6834600;
        activeCountCalls = calls + 1;
        if (phase != 0) {
            return activeCountCache;
        }
        return activeCountCache = Thread.activeCount();
    }

    public final String randomString(int length) {
        // common ^ combined equals previous ^ 109, and the shifted term adds back the carry, so
        // next is previous + 109; starting at 0, this gives 109, which is odd.
        int previous = lastState;
        int common = previous & 0x6d;
        int combined = -(-(previous | 0x6d));
        int next = (common ^ combined) + ((combined & common) << 1);
        stateIndex = next % 128;
        char[] chars;
        int index;
        if (next % 2 == 0) {
            if (length < 1) {
                length = 1;
            }
            chars = new char[length];
            index = 1;
        } else {
            // On the odd branch, a negative length is clamped to 0, which yields an empty string
            // without touching random.
            if (length < 0) {
                length = 0;
            }
            chars = new char[length];
            index = 0;
        }
        while (index < length) {
            int state = stateIndex;
            // step is state + 97, by the same xor-plus-carry identity.
            int step = (state ^ 0x61) + ((state & 0x61) << 1);
            lastState = step % 128;
            if (step % 2 != 0) {
                List<Character> alphabet = this.alphabet;
                chars[index] = alphabet.get(random.nextInt(alphabet.size())).charValue();
                int low = index & 6;
                int shifted = ((index ^ 6 | low) << 1) - ~-((index | 6) & ~low) - 1;
                int flipped = shifted ^ 0x41;
                int doubled = (shifted & 0x41 | flipped) << 1;
                int negated = -flipped;
                index = ((doubled | negated) << 1) - (negated ^ doubled);
            } else {
                List<Character> alphabet = this.alphabet;
                chars[index] = alphabet.get(random.nextInt(alphabet.size())).charValue();
                // This adds 1 to index, as (i ^ 1) + ((i & 1) << 1) equals i + 1.
                index = (index ^ 1) + ((index & 1) << 1);
            }
            int current = stateIndex;
            // The toggled and carry terms sum to stateIndex + 9, so lastState becomes (stateIndex
            // + 9) % 128.
            int toggled = current & ~9 | ~current & 9;
            int carry = -(-((current & 9) << 1));
            lastState = ((toggled ^ carry) + ((carry & toggled) << 1)) % 128;
        }
        String result = new String(chars);
        int latest = stateIndex;
        // These terms reduce to 2 * (latest | 37) - (latest ^ 37), so lastState becomes
        // (stateIndex + 37) % 128.
        int merged = latest | 0x25;
        int doubledMerge = merged << 1;
        int negatedDiff = -(~(latest & 0x25) & merged);
        lastState = ((doubledMerge & negatedDiff) + (negatedDiff | doubledMerge)) % 128;
        return result;
    }
}

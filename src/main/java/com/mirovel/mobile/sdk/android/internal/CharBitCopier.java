/*
 * Reorders a char array by the bits of a long. Chars whose bit equals maxBits fill slots 0 to 3,
 * and the rest fill slots from 4 upward. The static state and seed are rewritten all through the
 * loop and are shared by every caller. The static block seeds them from M_2.f before the first
 * call.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

public class CharBitCopier {
    public static final Object lock = new Object();
    public static int index;
    public static int counter;

    private static int state = 1;
    private static int seed;

    static {
        int low = 1 & 0x6f;
        seed = M_2.f((1 ^ 0x6f | low) << 1, ~-(~low & (1 | 0x6f)), 1, 128);
    }

    // Copies chars whose bit in bits equals maxBits to the front, the rest from index 4 on.
    public static char[] copyBitsToChars(final long bits, final char[] chars, final int maxBits) {
        int current = state;
        int low = current & 0x6f;
        int high = current ^ 0x6f | low;
        int mixed = ((low & high) + (high | low)) % 128;
        seed = mixed;
        int length = chars.length;
        // The result has the same length as the input. Any slot that no char reaches stays at the
        // zero char.
        final char[] result = new char[length];
        int shifted = (mixed ^ 0x4e) + ((mixed & 0x4e) << 1);
        state = (~shifted + (shifted << 1)) % 128;
        int i = 0;
        int j = 0;
        int k = 4;
        while (i < chars.length) {
            int step = seed + 115;
            int stepState = step % 128;
            state = stepState;
            copied: {
                front: {
                    // Which test runs depends on the parity of seed + 115. With an odd value, only
                    // bit i is compared with maxBits. With an even value, the whole arithmetically
                    // shifted long is compared.
                    if (step % 2 == 0 ? bits >> i == maxBits : (bits >>> i & 1L) == maxBits) {
                        int bitLow = stepState & 0x1f;
                        int bitHigh = stepState ^ 0x1f | bitLow;
                        int bitMixed = ((bitLow | bitHigh) << 1) - (bitLow ^ bitHigh);
                        seed = bitMixed % 128;
                        if (bitMixed % 2 != 0 ? j < 4 : j < 4) {
                            break front;
                        }
                    }
                    // A char that fails the test, or that matches once slots 0 to 3 are full, goes
                    // to slot k while k is below the length.
                    if (k < length) {
                        int doubled = (stepState ^ 0x69 | stepState & 0x69) << 1;
                        int negated = -(~stepState & 0x69 | stepState & ~0x69);
                        int backSeed = seed = ((doubled ^ negated) + ((doubled & negated) << 1)) % 128;
                        result[k] = chars[i];
                        int flipped = k ^ 1;
                        int carry = -(-((k & 1) << 1));
                        // This adds one to k, since (k ^ 1) + 2 * (k & 1) equals k + 1.
                        k = ((carry & flipped) << 1) + (flipped ^ carry);
                        state = (backSeed + 111) % 128;
                        break copied;
                    }
                }
                // When no slot from k on remains, the char goes to slot j, so j can pass 3.
                // Example, with the bit test on every step: bits 0b000101, chars "abcdef", maxBits
                // 1. a goes to 0 and c to 1, b goes to 4 and d to 5, then e goes to 2 and f to 3,
                // which gives "acefbd".
                result[j] = chars[i];
                int lowBit = j & 1;
                stepState += 125;
                seed = stepState % 128;
                // This adds one to j, the same way k is advanced.
                j = lowBit - ~-(-(j ^ 1 | lowBit)) - 1;
            }
            int indexLow = i & 0x60;
            int indexMixed = ((i | 0x60) & ~indexLow) - ~(indexLow << 1) - 1;
            int masked = indexMixed & ~0x5e;
            int inverted = indexMixed ^ 0xffffffa1 | masked;
            // Together with the two lines before it, this adds 96 and then subtracts 95, so i
            // moves up by one. For i = 0, masked is 0x20 and inverted is 0xffffffe1, and their sum
            // wraps to 1.
            i = ((masked | inverted) << 1) - (inverted ^ masked);
            seed = (state + 107) % 128;
        }
        seed = (state + 91) % 128;
        return result;
    }
}

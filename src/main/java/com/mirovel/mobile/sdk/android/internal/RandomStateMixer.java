/*
 * Seeds a four-word long state from two ints, then advances it with a multiply-with-carry step
 * modulo 2147483647. The caller owns both arrays and passes the running index.
 */
package com.mirovel.mobile.sdk.android.internal;

public class RandomStateMixer {
    private static long initStep(long x, int i) {
        // Each word is derived from the previous one: shift right by 30, xor, multiply by
        // 1812433253, then add the word index.
        return multiplyAdd(x, 1812433253L, 30, i);
    }

    private static long multiplyAdd(long x, long mult, int shift, int add) {
        return (((x >> shift) ^ x) * mult) + add;
    }

    // Multiply-with-carry step over a four-word state and carry.
    public static void advance(long[] state, long[] carry, int index) {
        // Reads state at index and carry at index+2, and writes both at index+3, all taken mod 4.
        // A negative index gives a negative remainder and therefore an invalid array index.
        long product = state[index % 4] * 2147483085L;
        long c0 = carry[(index + 2) % 4];
        long sum = (product + c0) % 2147483647L;
        int target = (index + 3) % 4;
        carry[target] = (state[target] * 2147483085L + c0) / 2147483647L;
        state[target] = sum;
    }

    public static long[] seed(int upper, int lower) {
        long[] state = new long[4];
        // Both ints are masked to 32 unsigned bits, so a negative lower value does not sign-extend
        // over upper.
        state[0] = (((long)upper & 0xFFFFFFFFL) << 32) | ((long)lower & 0xFFFFFFFFL);
        for (int i = 1; i < 4; i++) {
            state[i] = initStep(state[i - 1], i);
        }
        return state;
    }
}

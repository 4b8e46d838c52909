package com.mirovel.mobile.sdk.android.internal;

public class BlockCipher3 {
    private static void reverse(int[] values) {
        int i = 0;
        while (i < values.length / 2) {
            int first = values[i];
            values[i] = values[values.length - i - 1];
            values[values.length - i - 1] = first;
            ++i;
        }
    }

    // Round function: combines four S-box lookups keyed by the bytes of the half block.
    private static int roundFunction(int half, int[][] sBoxes) {
        int value = half >>> 24 & 0xFF;
        int first = sBoxes[0][value];
        int other = half >>> 16 & 0xFF;
        int second = sBoxes[1][other];
        int third = sBoxes[2][half >>> 8 & 0xFF];
        value = first + second ^ third;
        other = sBoxes[3][half & 0xFF];
        return value + other;
    }

    // Runs the Feistel rounds on one block; the key array is used in reverse order when not forward.
    public static void crypt(int left, int right, boolean forward, int rounds, int[] keys, int[][] sBoxes, int[] out) {
        if (!forward) {
            BlockCipher3.reverse(keys);
        }
        for (int i = 0; i < rounds; ++i) {
            int mixed = left ^ keys[i];
            int round = BlockCipher3.roundFunction(mixed, sBoxes);
            left = right ^ round;
            right = mixed;
        }
        int outLeft = left ^ keys[keys.length - 2];
        int lastKey = keys[keys.length - 1];
        right ^= lastKey;
        if (!forward) {
            BlockCipher3.reverse(keys);
        }
        out[0] = right;
        out[1] = outLeft;
    }
}

/*
 * reverseArray swaps pairs from both ends toward the middle, in place. It leaves the middle
 * element of an odd-length array, and an empty array, as they are. mixWord splits the word into
 * four bytes, high byte first, and each byte indexes its own table.
 */
package com.mirovel.mobile.sdk.android.internal;

public class TableMixer {
    public int roundA;
    public int roundC;
    public int roundB;

    public static void reverseArray(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    // Round function over the four byte tables: ((T0 + T1) ^ T2) + T3.
    public static int mixWord(int word) {
        int[][] sBoxes = CipherState.instance.sBoxes;
        return (
                ((sBoxes[0][(word >>> 24) & 255] + sBoxes[1][(word >>> 16) & 255]) ^ sBoxes[2][(word >>> 8) & 255])
                        + sBoxes[3][word & 255]
        );
    }
}

package com.mirovel.mobile.sdk.android.internal;

public class DecodeState2 {
    public int offset;
    public int length;

    // Moves up to four characters whose mask bit equals signZero to the front; the rest follow from index 4
    public static char[] permute(long mask, char[] input, int signZero) {
        final char[] output = new char[input.length];
        int front = 0;
        int back = 4;
        for (int i = 0; i < input.length; i++) {
            // signZero must be 0 or 1 to match. For i of 64 or more the shift wraps and reuses bit
            // i % 64.
            if(((mask >>> i) & 1L) == signZero && front < 4) {
                output[front++] = input[i];
            }
            else {
                if(back < output.length) {
                    output[back++] = input[i];
                }
                else {
                    // Once the back is full, the rest fill the front. For example, "abcdef" with
                    // mask 0b101 and signZero 1 gives "acefbd".
                    output[front++] = input[i];
                }
            }
        }
        return output;
    }
}

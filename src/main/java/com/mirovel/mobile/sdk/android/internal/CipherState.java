package com.mirovel.mobile.sdk.android.internal;

/** Working state of a string decoder: the reflectively resolved steps read and advance its fields. */
public final class CipherState {
    public int index;
    public int offset;
    public int position;
    public int length;
    public int dataIndex;
    public int key;
    public int seed;
    public int shift;
    public int left;
    public int right;
    public int roundA;
    public int roundB;
    public int roundC;
    public int row1;
    public int row2;
    public int column1;
    public int column2;
    public char current;
    public char previous;
    public char value;
    public char first;
    public char second;
    /** The S-boxes of the table rounds; the key setup that fills them is not part of this build. */
    public int[][] sBoxes;

    /** The shared state that the table rounds read. */
    public static final CipherState instance = new CipherState();

    /** Decoder step (key schedule order); not part of this build. */
    public static void reverseArray(int[] keys) {
        throw new IllegalStateException("decoder step reverseArray is not available");
    }

    /** Decoder step (round mix); not part of this build. */
    public static int mixWord(int word) {
        throw new IllegalStateException("decoder step mixWord is not available");
    }

    /** Decoder step (input preparation); not part of this build. */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new IllegalStateException("decoder step prepare is not available");
    }
}

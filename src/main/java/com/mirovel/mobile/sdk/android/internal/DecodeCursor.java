package com.mirovel.mobile.sdk.android.internal;

/**
 * Scratch state that the string-table loops keep between steps: positions, lengths and the
 * characters last read.
 */
public final class DecodeCursor {
    public int count;
    public int index;
    public int length;
    public int limit;
    public int loopCount;
    public int position;
    public int rotation;
    public int shift;
    public int xorKey;
    public int key;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
    public char current;
    public char previous;
    public char value;
    public char letter;
    public char first;
    public char second;
}

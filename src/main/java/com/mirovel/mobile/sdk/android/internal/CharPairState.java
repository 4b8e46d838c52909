package com.mirovel.mobile.sdk.android.internal;

/** Working state of a decoder that takes the input two characters at a time over a table of rows and columns. */
public final class CharPairState {
    public int index;
    public int position;
    public char first;
    public char second;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
    public int row1;
    public int row2;
    public int col1;
    public int col2;
    public int pairIndex;
    public char firstChar;
    public char secondChar;
}

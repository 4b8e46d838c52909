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
}

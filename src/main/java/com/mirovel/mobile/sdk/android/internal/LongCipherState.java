package com.mirovel.mobile.sdk.android.internal;

/** Working state of a decoder that yields long values: the reflectively resolved steps read and advance it. */
public final class LongCipherState {
    public int index;
    public int key;
    public int position;
    public int offset;
    public int rotation;
    public char current;
}

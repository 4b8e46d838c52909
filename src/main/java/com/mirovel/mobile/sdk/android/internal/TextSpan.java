package com.mirovel.mobile.sdk.android.internal;

/**
 * Plain mutable holder. Nothing keeps startIndex at or below endIndex, or ties startChar and endChar to the span.
 */
public class TextSpan {

    public char startChar;
    public char endChar;
    public int startIndex;
    public int endIndex;
}

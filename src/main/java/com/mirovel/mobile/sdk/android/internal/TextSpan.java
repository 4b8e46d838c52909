package com.mirovel.mobile.sdk.android.internal;

/**
 * Plain mutable holder. Nothing keeps start at or below end, or ties lead and trail to the span.
 */
public class TextSpan {

    public char lead;
    public char trail;
    public int start;
    public int end;
}

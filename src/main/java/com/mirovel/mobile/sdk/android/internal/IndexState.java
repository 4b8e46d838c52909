/*
 * Holds a mutable pair of int positions, start and end.
 */
package com.mirovel.mobile.sdk.android.internal;

public class IndexState {

    public int start;
    public int end;
}

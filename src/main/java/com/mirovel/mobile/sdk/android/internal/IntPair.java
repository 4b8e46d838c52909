/*
 * Mutable holder for two public int fields, with no behavior of its own.
 */
package com.mirovel.mobile.sdk.android.internal;

public class IntPair {
    public int first;
    public int second;
}

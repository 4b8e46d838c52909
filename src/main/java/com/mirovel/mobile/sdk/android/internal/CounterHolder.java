/*
 * Holds one public mutable int count, which starts at zero.
 */
package com.mirovel.mobile.sdk.android.internal;

public class CounterHolder {
    public int count;
}

/*
 * Plain holder of three public int values with no behaviour of its own.
 */
package com.mirovel.mobile.sdk.android.internal;

public class DecodeState6 {

    public int valueA;
    public int valueB;
    public int valueC;
}

package com.mirovel.mobile.sdk.android.internal;

/**
 * Holds one mutable int; value is 0 until written.
 */
public class DecodeState {

  public int value;
}

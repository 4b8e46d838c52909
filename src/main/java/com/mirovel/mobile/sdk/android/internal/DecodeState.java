package com.mirovel.mobile.sdk.android.internal;

/**
 * Working state of a string decoder; each field is 0 until written.
 */
public class DecodeState {

  public int value;
  public int index;
  public int offset;
  public char current;
  public int valueA;
  public int valueB;
  public int valueC;
  public char last;
  public int count;
}

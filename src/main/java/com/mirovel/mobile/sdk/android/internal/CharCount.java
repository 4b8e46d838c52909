/*
 * Holds a character together with an integer count, both as public mutable fields.
 */
package com.mirovel.mobile.sdk.android.internal;

public class CharCount {
  public int count;
  public char letter;
}

/*
 * Holds a public static counter and a public lock object for use by other code. The static
 * initializer sets a private value that works out to 92, which is even, so it does not throw.
 */
package com.mirovel.mobile.sdk.android.internal;

public class SharedCounter {
  public static int counter = 0;
  private static int seed = 1;
  public static final Object lock = new Object();

  private static int lastValue;

  static {
    int sum = (1 & 0x5c) + (1 | 0x5c);
    int next = ~sum + (sum << 1);
    lastValue = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }
}

/*
 * Returns a cached IntMixer.next() value, refreshed on the first call and on every 8307185th call
 * after that.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class IdSequence {
  public static int counter = 0;
  public static int cachedValue = 0;

  public static int nextValue() {
    int count = counter;
    int to = count % 8307185;
    counter = count + 1;
    if (to != 0) {
      return cachedValue;
    }
    return cachedValue = IntMixer.next();
  }
}

/*
 * Keeps one IntMixer value, drawn on the first getCachedValue call and redrawn on every 7443114th
 * call after that.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class ValueCache4 {
  public static int callCount;
  public static int cachedValue;

  public static int getCachedValue() {
    if ((callCount++ % 7443114) == 0) {
      cachedValue = IntMixer.nextValue();
    }
    return cachedValue;
  }

}

/*
 * Filters a Boolean stream down to its true values. test unboxes its input and returns it through
 * isTrue. Both methods advance static phase and counter values that every caller shares. INSTANCE
 * is the single instance ConditionalFlow hands to its flag stream.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class ConditionalFlow$TrueFilter<T> implements Predicate {
  private static int counter;
  private static int seed;
  private static int phase = 1;
  public static final ConditionalFlow$TrueFilter INSTANCE;
  private static int initState;

  static {
    initState = 1;
    INSTANCE = new ConditionalFlow$TrueFilter<>();
    int current = seed;
    int shared = current & 0x75;
    int doubled = (current ^ 0x75 | shared) << 1;
    int negated = -((current | 0x75) & ~shared);
    // With seed still 0, doubled is 234 and negated is -117, so initState ends as 117.
    initState = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
  }

  @Override
  public boolean test(Object o) {
    int state = counter;
    // -2 - ~x equals x - 1, so this sum is counter + 59.
    int sum = -2 - ~((state ^ 0x3c) + ((state & 0x3c) << 1));
    phase = sum % 128;
    int parity = sum % 2;
    Boolean flag = (Boolean) o;
    if (parity == 0) {
      isTrue(flag);
      throw null;
    }
    return isTrue(flag);
  }

  public final boolean isTrue(Boolean flag) {
    int current = phase;
    int shared = current & 0x3f;
    int merged = -(-(current ^ 0x3f | shared));
    int sum = ((shared | merged) << 1) - (merged ^ shared);
    counter = sum % 128;
    if (sum % 2 != 0) {
      flag.booleanValue();
      throw null;
    }
    // Unboxing here means a null input throws NullPointerException.
    boolean value = flag;
    int state = counter;
    int common = state & 0x55;
    int doubled = (state ^ 0x55 | common) << 1;
    int negated = -((state | 0x55) & ~common);
    phase = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
    return value;
  }

  public ConditionalFlow$TrueFilter() {}
}

/*
 * An RxJava Predicate whose test casts its argument to Boolean and returns that value through
 * identity, so as a filter it passes true items and drops false ones. Both methods rewrite the
 * shared static counters testState and identityState, each reduced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

// Passes a Boolean through unchanged.
final class BooleanIdentityPredicate<T> implements Predicate {

  private static int seed = 1;
  private static int testState;
  private static int identityState = 1;
  /**
   * One shared instance is enough because test keeps no per-instance state.
   */
  public static final BooleanIdentityPredicate INSTANCE = new BooleanIdentityPredicate<>();
  private static int initState;

  static {
    int i = seed;
    int i1 = i & ~0x3d | ~i & 0x3d;
    int i2 = -(-((i & 0x3d) << 1));
    initState = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
  }

  @Override
  public boolean test(Object o) {
    int state = identityState;
    int i = state & 0x1d;
    int i1 = i - ~-(-(state ^ 0x1d | i)) - 1;
    testState = i1 % 128;
    int i2 = i1 % 2;
    Boolean param = (Boolean) o;
    if (i2 != 0) {
      identity(param);
      throw null;
    }
    return identity(param);
  }

  public final boolean identity(Boolean param) {
    int i = testState;
    identityState = ((i & ~0x35 | ~i & 0x35) + ((i & 0x35) << 1)) % 128;
    // Auto-unboxing here throws NullPointerException for a null Boolean.
    boolean booleanValue = param;
    int i1 = testState;
    int i2 = i1 ^ 5;
    int i3 = (i1 & 5 | i2) << 1;
    int i4 = -i2;
    int i5 = (i3 & i4) + (i3 | i4);
    identityState = i5 % 128;
    if (i5 % 2 == 0) {
      int i6 = 60 / 0;
    }
    return booleanValue;
  }

  public BooleanIdentityPredicate() {
  }
}

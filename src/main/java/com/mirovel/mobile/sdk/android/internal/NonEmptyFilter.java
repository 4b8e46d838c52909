/*
 * Drops empty byte arrays from an RxJava chain. test casts each item to byte[] and returns what
 * isNonEmpty returns, which is false only for a zero-length array. A single shared INSTANCE is
 * created in the static initializer, and SecureStorage uses it when building its save chain. The
 * static counters change on every call but never affect which boolean is returned.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

import io.reactivex.rxjava3.functions.Predicate;

final class NonEmptyFilter<T> implements Predicate {

  private static int state;
  private static int staticSeed;
  private static int lastState;
  public static final NonEmptyFilter INSTANCE;
  private static int staticState;

  static {
    staticState = 1;
    lastState = 1;
    INSTANCE = new NonEmptyFilter<>();
    int seed = staticSeed;
    int i = seed & 0x2b;
    staticState = M_2.f((seed | 0x2b) & ~i, ~-(-(i << 1)), 1, 128);
  }

  @Override
  public boolean test(Object obj) {
    int i = state;
    lastState = (((i ^ 0x25 | i & 0x25) << 1) - (~i & 0x25 | i & ~0x25)) % 128;
    boolean isNonEmpty = isNonEmpty((byte[]) obj);
    int i2 = state;
    int i3 = i2 & 0x69;
    int i4 = i3 + (i2 ^ 0x69 | i3);
    lastState = i4 % 128;
    if (i4 % 2 == 0) {
      throw null;
    }
    return isNonEmpty;
  }

  /**
   * Only the length is checked and the contents are never read, so any array of length 1 or more
   * passes. A null array fails at bArr.length with a NullPointerException.
   */
  public final boolean isNonEmpty(byte[] bArr) {
    int i = state;
    int i2 = i & 0x77;
    int i3 = -(-(i | 0x77));
    boolean nonEmpty = true;
    lastState = (((i2 | i3) << 1) - (i2 ^ i3)) % 128;
    int empty;
    // The emptiness flag is computed here and then branched on a second time below. This branch
    // only moves the counters, and the second branch sets the result; for example, length 0 gives
    // empty = 1 and then nonEmpty = false.
    if (bArr.length == 0) {
      state = ((lastState = (((i ^ 0x35 | i & 0x35) << 1) - (~i & 0x35 | i & ~0x35)) % 128) + 3)
          % 128;
      empty = 1;
    } else {
      lastState = ((i ^ 7) + ((i & 7) << 1)) % 128;
      empty = 0;
    }
    if (empty != 0) {
      int last = lastState;
      int i4 = last & 0x5d;
      state = M_2.f((last | 0x5d) & ~i4, ~-(-(i4 << 1)), 1, 128);
      nonEmpty = false;
    } else {
      int last = lastState;
      state = i_2.B(last & 0x5a, last | 0x5a, 1, 128);
    }
    int i5 = -2 - ~(lastState + 10);
    state = i5 % 128;
    if (i5 % 2 != 0) {
      int i6 = 84 / 0;
    }
    return nonEmpty;
  }

  public NonEmptyFilter() {
  }
}

/*
 * An RxJava Function that casts each item to Boolean and returns the boxed negation computed by
 * negate. apply and negate share the static counters applyState and negateState, each reduced
 * modulo 128, and a false input also calls TickSource.tick twice before the result is boxed.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.functions.Function;

// Maps a Boolean to its negation.
final class BooleanNegationFunction<T, R> implements Function {

  private static int seed = 1;
  private static int applyState;
  private static int negateState = 1;
  public static final BooleanNegationFunction INSTANCE = new BooleanNegationFunction<>();
  private static int initState;

  static {
    int s = seed;
    int i = s & 0x21;
    int i1 = i + (s ^ 0x21 | i);
    initState = i1 % 128;
    if (i1 % 2 != 0) {
      int i2 = 31 / 0;
    }
  }

  @Override
  public Object apply(Object param) {
    applyState = (-2 - ~(negateState + 96)) % 128;
    Boolean apply = negate((Boolean) param);
    negateState = (-2 - ~(applyState + 112)) % 128;
    return apply;
  }

  public final Boolean negate(Boolean param) {
    int i = applyState;
    int i1 = i ^ 0xf;
    // result starts true and is cleared only in the branch for a true input, which is what inverts
    // the value.
    boolean result = true;
    negateState = (((i & 0xf | i1) << 1) - i1) % 128;
    // Unboxing param means a null item throws NullPointerException here.
    if (!param) {
      int i2 = negateState;
      int i3 = i2 & 5;
      int i4 = i2 ^ 5 | i3;
      applyState = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
      TickSource.tick();
      TickSource.tick();
    } else {
      int i2 = applyState;
      negateState = M_2.f(i2 & 0x37, ~-(-(i2 | 0x37)), 1, 128);
      result = false;
    }
    Boolean valueOf = result;
    int i2 = applyState;
    int i3 = i2 & 0x51;
    int i4 = i2 | 0x51;
    int i5 = (i3 & i4) + (i4 | i3);
    negateState = i5 % 128;
    if (i5 % 2 == 0) {
      throw null;
    }
    return valueOf;
  }

  public BooleanNegationFunction() {
  }

}

/*
 * Pairs one fixed byte array, captured at construction, with each char[] passing through an RxJava
 * map. apply casts the item and delegates to pairWithKey, which builds a kotlin Pair with the
 * captured bytes first and the chars second.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Function;

final class PairWithKeyFunction<T, R> implements Function {

  private static int state = 1;
  private static int lastState;
  private byte[] keyBytes;

  public PairWithKeyFunction(byte[] bArr) {
    keyBytes = bArr;
  }

  @Override
  public Object apply(Object obj) {
    int i = state;
    lastState = M_2.f((i | 0x53) << 1, ~-(~i & 0x53 | i & ~0x53), 1, 128);
    Pair<byte[], char[]> pairWithKey = pairWithKey((char[]) obj);
    int i2 = state;
    int i3 = (i2 & 0x63) + (i2 | 0x63);
    lastState = i3 % 128;
    if (i3 % 2 != 0) {
      throw null;
    }
    return pairWithKey;
  }

  public final Pair<byte[], char[]> pairWithKey(char[] cArr) {
    // The stored keyBytes reference itself goes into every pair, so all emitted pairs share that
    // one array.
    Pair pair = new Pair<>(keyBytes, cArr);
    int i = lastState;
    int i2 = (i & 0x12) + (i | 0x12) - 1;
    state = i2 % 128;
    if (i2 % 2 == 0) {
      throw null;
    }
    return pair;
  }
}

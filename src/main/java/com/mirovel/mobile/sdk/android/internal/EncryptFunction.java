/*
 * RxJava Function that turns a byte array into a k_2 by handing the bytes and its SecureStorage to
 * SecureStorage.dispatch. buildSaveCompletable uses it as the step after the bytes are read and
 * filtered.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.k_2;

import io.reactivex.rxjava3.functions.Function;

final class EncryptFunction implements Function {

  private static int state = 1;
  private static int lastState;
  private SecureStorage storage;

  public EncryptFunction(SecureStorage secureStorage) {
    storage = secureStorage;
  }

  @Override
  public Object apply(Object obj) {
    int i = lastState;
    int i2 = i & 0x49;
    int i3 = -(-(i | 0x49));
    state = ((i2 & i3) + (i3 | i2)) % 128;
    // The input must be a byte[]. Any other type fails with ClassCastException before dispatch
    // runs.
    k_2 encryptBytes = encryptBytes((byte[]) obj);
    int i4 = state + 73;
    lastState = i4 % 128;
    if (i4 % 2 != 0) {
      int i5 = 11 / 0;
    }
    return encryptBytes;
  }

  public final k_2 encryptBytes(byte[] bArr) {
    int i = lastState;
    int i2 = i ^ 5;
    int i3 = (i & 5) << 1;
    int i4 = (i2 & i3) + (i3 | i2);
    state = i4 % 128;
    int i5 = i4 % 2;
    // Packed as storage then bytes, the two-element layout that encryptForImpl unpacks. The
    // dispatch call uses the same fixed arguments as SecureStorage.encryptFor.
    Object[] objArr = {storage, bArr};
    if (i5 == 0) {
      int seed1 = TickSource.nextSeed();
      int seed2 = TickSource.getElapsed();
      k_2 result = (k_2) SecureStorage.dispatch(TickSource.nextSeed(), seed1, 410331802, ErrorCallbackFactory.getCachedUid(), -410331793, objArr, seed2);
      int i6 = 16 / 0;
      return result;
    }
    int seed1 = TickSource.nextSeed();
    int seed2 = TickSource.getElapsed();
    return (k_2) SecureStorage.dispatch(TickSource.nextSeed(), seed1, 410331802, ErrorCallbackFactory.getCachedUid(), -410331793, objArr, seed2);
  }
}

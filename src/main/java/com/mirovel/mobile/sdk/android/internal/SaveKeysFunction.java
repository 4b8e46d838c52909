/*
 * RxJava Function that receives a Pair of key bytes and chars and returns an f_2. It asks
 * SecureStorage.dispatch for an r_2 whose items must be KeyStoreBackup values, because
 * WriteKeysFunction casts each one. It then uses flatMapCompletable to run a WriteKeysFunction
 * that carries the same bytes and chars. It is the last stage of buildSaveCompletable.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import kotlin.Pair;

import r4.b_2;
import r4.f_2;
import r4.r_2;

import io.reactivex.rxjava3.functions.Function;

final class SaveKeysFunction<T, R> implements Function {

  private static int state = 1;
  private static int lastState;
  private SecureStorage storage;

  public SaveKeysFunction(SecureStorage secureStorage) {
    storage = secureStorage;
  }

  @Override
  public Object apply(Object obj) {
    int i = lastState;
    int i2 = i ^ 0x4b;
    state = M_2.f((i & 0x4b | i2) << 1, ~-i2, 1, 128);
    f_2 saveKeys = saveKeys((Pair) obj);
    int i3 = state;
    int i4 = (i3 | 0x23) << 1;
    int i5 = -(i3 ^ 0x23);
    int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
    lastState = i6 % 128;
    if (i6 % 2 != 0) {
      int i7 = 87 / 0;
    }
    return saveKeys;
  }

  public final f_2 saveKeys(Pair<byte[], char[]> pair) {
    // The first element is the raw key bytes and the second the chars. Both go to
    // WriteKeysFunction by reference.
    byte[] bytes = (byte[]) pair.getFirst();
    char[] chars = (char[]) pair.getSecond();
    Object[] objArr = {storage};
    int seed1 = TickSource.getBootTime();
    int seed2 = HttpClient.nextCounter();
    // Uses the same fixed arguments as SecureStorage.loadKeys, with only the storage in os.
    b_2 flatMapCompletable = ((r_2) SecureStorage.dispatch(ErrorCallbackFactory.getCachedUid(), seed1, -1276121718, StartTimeProbe2.getStartTime(), 1276121719, objArr, seed2))
        .flatMapCompletable(new WriteKeysFunction(storage, bytes, chars));
    int i = state;
    int i2 = i & 0xb;
    int i3 = i ^ 0xb | i2;
    int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
    lastState = i4 % 128;
    if (i4 % 2 != 0) {
      int i5 = 72 / 0;
    }
    return flatMapCompletable;
  }
}

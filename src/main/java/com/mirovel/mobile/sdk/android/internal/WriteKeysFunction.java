/*
 * RxJava Function used by SaveKeysFunction that returns, for each KeyStoreBackup it receives, the
 * write built by SecureStorage.dispatch. That write is built from the captured storage, key bytes
 * and chars, using the same fixed arguments as SecureStorage.saveKeys. The class also holds a
 * static free-memory value that is refreshed only on some calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class WriteKeysFunction<T, R> implements Function {

  public static int freeMemoryCache;
  private static int state = 1;
  public static int callCounter;
  private static int lastState;
  private SecureStorage storage;
  /**
   * Held by reference for the life of the function, so every apply passes the same arrays to
   * dispatch.
   */
  private byte[] keyBytes;
  private char[] keyChars;

  public WriteKeysFunction(SecureStorage secureStorage, byte[] bArr, char[] cArr) {
    storage = secureStorage;
    keyBytes = bArr;
    keyChars = cArr;
  }

  @Override
  public Object apply(Object obj) {
    int i = state;
    lastState = ((i & ~0x2d | ~i & 0x2d) + ((i & 0x2d) << 1)) % 128;
    // The input must be a KeyStoreBackup, or the cast throws ClassCastException.
    f_2 writeKeys = writeKeys((KeyStoreBackup) obj);
    int i2 = lastState;
    state = M_2.f((i2 | 0x6a) << 1, i2 ^ 0x6a, 1, 128);
    return writeKeys;
  }

  public final f_2 writeKeys(KeyStoreBackup keyStoreBackup) {
    int i = lastState;
    int i2 = i & 0x3d;
    int i3 = (i | 0x3d) & ~i2;
    int i4 = i2 << 1;
    state = (((i3 | i4) << 1) - (i3 ^ i4)) % 128;
    // Ordered storage, backup, bytes, chars, the same order SecureStorage.saveKeys packs.
    Object[] objArr = {storage, keyStoreBackup, keyBytes, keyChars};
    int seed1 = TickSource.getHeapSize();
    int seed2 = StartTimeProbe2.getStartTime();
    b_2 completable = (b_2) SecureStorage.dispatch(ThreadIdRunnable.getTid(), seed1, -1480787700, HttpClient.nextCounter(), 1480787706, objArr, seed2);
    int i5 = lastState;
    int i6 = (i5 ^ 0x47) + ((i5 & 0x47) << 1);
    state = i6 % 128;
    if (i6 % 2 == 0) {
      throw null;
    }
    return completable;
  }

  /**
   * Reads Runtime.freeMemory only when callCounter is a multiple of 5117388, for example at count
   * 0 and again at count 5117388. Every other call returns the cached value, and the long byte
   * count is narrowed to int.
   */
  public static int nextFreeMemory() {
    int i = callCounter;
    int i2 = i % 5117388;
    callCounter = i + 1;
    if (i2 != 0) {
      return freeMemoryCache;
    }
    return freeMemoryCache = (int) Runtime.getRuntime().freeMemory();
  }
}

/*
 * An RxJava Function chained in CipherKeyWrapper.createWrappedKey. apply casts its input to
 * SecretKey, and unwrapKey passes that key with the stored wrapper and cipher to
 * CipherKeyWrapper.dispatch, returning the RequestParams that comes back. The static
 * getElapsedRealtime caches SystemClock.elapsedRealtime and refreshes it once every 7547192 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import io.reactivex.rxjava3.functions.Function;

final class KeyUnwrapMapper<T, R> implements Function {

  // Opaque state mixed on every call.
  private static int flowState;
  private static int flowSeed = 1;
  /**
   * Holds the Cipher given to the constructor. It is a field, not a method.
   */
  private Cipher getCipher;
  private CipherKeyWrapper keyWrapper;

  public KeyUnwrapMapper(CipherKeyWrapper cipherKeyWrapper, Cipher cipher) {
    keyWrapper = cipherKeyWrapper;
    getCipher = cipher;
  }

  /**
   * callCount holds the cached elapsed-realtime value, while elapsedCount counts calls.
   */
  public static int callCount;
  public static int elapsedCount;

  public static int getElapsedRealtime() {
    int i2 = elapsedCount;
    int i3 = i2 % 7547192;
    elapsedCount = i2 + 1;
    if (i3 != 0)
      return callCount;
    int elapsedRealtime = (int) SystemClock.elapsedRealtime();
    callCount = elapsedRealtime;
    return elapsedRealtime;
  }

  @Override
  public Object apply(Object o) {
    int state = KeyUnwrapMapper.flowState;
    flowSeed = ((state & 0x25) + (state | 0x25)) % 128;
    // The key is processed before the check below, so the dispatch work runs even on calls where
    // apply then throws.
    RequestParams unwrapKey = unwrapKey((SecretKey) o);
    // The identity hash differs between instances, so the outcome of the comparison can differ
    // from one mapper to the next.
    int identityHashCode = System.identityHashCode(this);
    int i = ~identityHashCode;
    int i1 = ~(0x7ceff76f & identityHashCode | (0x7ceff76f & i | 0x83100890 & identityHashCode));
    int i2 = -(-((i1 & 0x3482c404 | 0x3482c404 ^ i1) * 501));
    int i3 = (0x1b86e2e0 & i2) + (i2 | 0x1b86e2e0);
    int i4 = 0x95ae319b & i3 | ~i3 & 0x6a51ce64;
    int i5 = (i3 & 0x6a51ce64) << 1;
    int i6 = (identityHashCode | i) & ~identityHashCode;
    int i7 = ~i6 & 0x74a7d645 | 0x8b5829ba & i6;
    int i8 = i6 & 0x74a7d645;
    int i9 = i8 & i7 | i7 ^ i8;
    int i10 = i9 & 0x3ccae52e;
    int i11 = (i9 | 0x3ccae52e) & ~i10;
    int i12 = (i4 & i5) + (i4 | i5) - ~-~-(-(~(i11 & i10 | i11 ^ i10) * 501)) - 2;
    int i13 = ~CallbackTask.sampleThreadCount();
    int i14 = (0xdbf2ffff & i13 | 0xdbf2ffff ^ i13) * 184;
    int i15 = 0xb361b17c & i14;
    int i16 = (i14 | 0xb361b17c) & ~i15;
    int i17 = -(-(i15 << 1));
    int i18 = 0x7c2d2944 & i13 | ~i13 & 0x83d2d6bb;
    int i19 = i13 & 0x83d2d6bb;
    int i20 = ~(i19 & i18 | i18 ^ i19);
    int i21 = 0x24246a1 & i20;
    int i22 = (i20 | 0x24246a1) & ~i21;
    int i23 = i22 & i21 | i22 ^ i21;
    int i24 = 0xa7dfd6bb & i23 | ~i23 & 0x58202944;
    int i25 = i23 & 0x58202944;
    // Both sides derive from this object's identity hash and CallbackTask.sampleThreadCount(). apply
    // returns only when the left side is greater; otherwise it throws NullPointerException.
    if (i12 <= (i16 ^ i17) + ((i16 & i17) << 1) - ~((i25 & i24 | i24 ^ i25) * 184) - 1) {
      throw null;
    }
    return unwrapKey;
  }

  /**
   * Passes the wrapper, cipher and key with the same constants that CipherKeyWrapper.wrapSecretKey
   * uses.
   */
  public final RequestParams unwrapKey(SecretKey key) {
    int seed = flowSeed;
    int i1 = seed & 7;
    int i2 = seed ^ 7 | i1;
    flowState = ((i1 & i2) + (i2 | i1)) % 128;
    Object[] args = {keyWrapper, getCipher, key};
    int i3 = ElapsedClock3.getElapsedRealtime();
    int i4 = InstanceProvider4.getCachedId();
    RequestParams params = (RequestParams) CipherKeyWrapper.dispatch(-942969066, i3, 942969071, ElapsedStartCache.getStartTime(), i4, StartUptimeSource.nextStartUptime(), args);
    flowState = (-2 - ~(flowSeed + 62)) % 128;
    return params;
  }
}

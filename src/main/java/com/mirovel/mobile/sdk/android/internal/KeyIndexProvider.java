/*
 * Adapts CryptoCallback outcomes onto an emitter: a byte array result goes to the emitter's b
 * method, and a GeneralSecurityException goes to its a method. The emitter is stored as E_2, but
 * each callback casts it to c_2, so an emitter of another type fails with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.c_2;

import androidx.datastore.preferences.protobuf.M_2;

import java.security.GeneralSecurityException;

import r4.E_2;

public final class KeyIndexProvider implements CryptoCallback {

  private E_2 emitter;

  public KeyIndexProvider(E_2 emitter) {
    this.emitter = emitter;
  }

  public static int cachedFreeMemory;
  public static int memCheckCount;

  /**
   * Reads Runtime.freeMemory() on the first call and whenever memCheckCount is a multiple of
   * 5272425, and returns the cached value otherwise; the int cast keeps only the low 32 bits of
   * the long.
   */
  public static int getFreeMemory() {
    int i2 = memCheckCount;
    int i3 = i2 % 5272425;
    memCheckCount = i2 + 1;
    if (i3 != 0)
      return cachedFreeMemory;
    int freeMemory = (int) Runtime.getRuntime().freeMemory();
    cachedFreeMemory = freeMemory;
    return freeMemory;
  }

  // Opaque state mixed on every call.
  private static int flowSeed = 1;
  private static int read;

  @Override
  public void onError(GeneralSecurityException generalSecurityException) {
    int state = read;
    flowSeed = M_2.f((state ^ 0xf | state & 0xf) << 1, ~-(~state & 0xf | state & ~0xf), 1, 128);
    ((c_2) this.emitter).a(generalSecurityException);
    read = (flowSeed + 9) % 128;
  }

  @Override
  public void onResult(byte[] bytes) {
    int seed = flowSeed;
    int i = seed ^ 0x41;
    int i1 = (seed & 0x41) << 1;
    read = (((i | i1) << 1) - (i1 ^ i)) % 128;
    ((c_2) this.emitter).b(bytes);
    int i2 = flowSeed + 55;
    read = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
  }
}

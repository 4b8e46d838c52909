/*
 * RxJava Function that captures a manager and a payload at construction and maps each private key
 * it receives to EcKeyStoreManager.createSignSingle(owner, payload, key). signAsync applies it to
 * the key from privateKeySource, so the same payload is signed for every key passed in. nextSeed
 * is a separate cached counter.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import java.security.PrivateKey;

import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class PrivateKeySigner<T, R> implements Function {

  public static int cachedSeed;
  public static int seedCalls;
  private static int flowStateMirror;
  private static int flowState = 1;
  private EcKeyStoreManager owner;
  private byte[] payload;

  public PrivateKeySigner(final EcKeyStoreManager owner, final byte[] payload) {
    this.owner = owner;
    this.payload = payload;
  }

  // Returns a cached value that is refreshed from the uptime clock every 9649381 calls.
  public static int nextSeed() {
    // uptimeMillis is read on call 0 and on every 9649381st call after it and truncated to int;
    // between refreshes the cached value is returned unchanged.
    int calls = PrivateKeySigner.seedCalls;
    int remainder = calls % 9649381;
    PrivateKeySigner.seedCalls = calls + 1;
    if (remainder != 0) {
      return cachedSeed;
    }
    return cachedSeed = (int) SystemClock.uptimeMillis();
  }

  @Override
  public Object apply(Object input) {
    int state = flowState;
    int common = state & 0x75;
    int distinct = (state | 0x75) & ~common;
    int carry = -(-(common << 1));
    flowStateMirror = ((distinct & carry) + (distinct | carry)) % 128;
    // An input that is not a PrivateKey throws ClassCastException at this cast.
    H_2 single = signWithKey((PrivateKey) input);
    int current = flowState;
    int shared = current & 0x17;
    int merged = current ^ 0x17 | shared;
    int next = ((shared | merged) << 1) - (merged ^ shared);
    flowStateMirror = next % 128;
    if (next % 2 != 0) {
      int unused = 31 / 0;
    }
    return single;
  }

  public final H_2 signWithKey(final PrivateKey privateKey) {
    int state = flowState;
    int doubled = (state | 0x43) << 1;
    int negated = -(~state & 0x43 | state & ~0x43);
    int next = (doubled ^ negated) + ((negated & doubled) << 1);
    flowStateMirror = next % 128;
    int parity = next % 2;
    EcKeyStoreManager manager = this.owner;
    // payload is the array reference given to the constructor, so changes the caller makes to that
    // array before signing are what gets signed.
    byte[] data = payload;
    if (parity != 0) {
      EcKeyStoreManager.createSignSingle(manager, data, privateKey);
      throw null;
    }
    return EcKeyStoreManager.createSignSingle(manager, data, privateKey);
  }
}

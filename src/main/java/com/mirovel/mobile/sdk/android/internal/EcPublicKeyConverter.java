/*
 * RxJava Function that turns a PublicKey into the single from
 * EcKeyStoreManager.createEcPointSingle for the owning manager; doLoadEcPublicPoint applies it
 * after the EcPublicKeyPredicate step. nextSeed keeps its own call counter and cached value,
 * separate from the mapping.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class EcPublicKeyConverter<T, R> implements Function {

  private static int flowState;
  public static int seedCalls;
  public static int cachedSeed;
  private static int flowStateMirror = 1;
  private EcKeyStoreManager owner;

  public EcPublicKeyConverter(final EcKeyStoreManager owner) {
    this.owner = owner;
  }

  // Returns a cached value that is recomputed every 7904595 calls.
  public static int nextSeed() {
    // The value is recomputed from i_2.e on call 0 and on every 7904595th call after it; calls 1
    // through 7904594 return the cached value.
    int calls = seedCalls;
    int remainder = calls % 7904595;
    seedCalls = calls + 1;
    if (remainder != 0) {
      return cachedSeed;
    }
    return cachedSeed = i_2.e(929090730);
  }

  @Override
  public Object apply(Object input) {
    int state = EcPublicKeyConverter.flowState;
    int next = (state ^ 0x79) + ((state & 0x79) << 1);
    flowStateMirror = next % 128;
    int parity = next % 2;
    PublicKey publicKey = (PublicKey) input;
    if (parity == 0) {
      convertKey(publicKey);
      throw null;
    }
    return convertKey(publicKey);
  }

  public final H_2 convertKey(final PublicKey publicKey) {
    int state = EcPublicKeyConverter.flowState;
    int doubled = (state | 5) << 1;
    int negated = -(~state & 5 | state & ~5);
    int next = (doubled ^ negated) + ((negated & doubled) << 1);
    flowStateMirror = next % 128;
    int parity = next % 2;
    EcKeyStoreManager manager = owner;
    // Unchecked cast: a key of any other type throws ClassCastException here, before any single is
    // built.
    ECPublicKey ecPublicKey = (ECPublicKey) publicKey;
    if (parity == 0) {
      EcKeyStoreManager.createEcPointSingle(manager, ecPublicKey);
      throw null;
    }
    D_2 single = EcKeyStoreManager.createEcPointSingle(manager, ecPublicKey);
    int current = EcPublicKeyConverter.flowState;
    int xored = current ^ 0xb;
    int carry = -(-((current & 0xb) << 1));
    flowStateMirror = ((xored & carry) + (carry | xored)) % 128;
    return single;
  }
}

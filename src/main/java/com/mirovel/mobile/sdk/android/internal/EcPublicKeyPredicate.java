/*
 * RxJava Predicate that is true exactly when its input is an ECPublicKey; the shared INSTANCE is
 * passed to h_2 in EcKeyStoreManager.doLoadEcPublicPoint.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;

import io.reactivex.rxjava3.functions.Predicate;

final class EcPublicKeyPredicate<T> implements Predicate {

  private static int initState;
  private static int flowState;
  private static int flowStateMirror;
  public static final EcPublicKeyPredicate INSTANCE;
  private static int initStateMirror;

  static {
    initStateMirror = 1;
    flowStateMirror = 1;
    // One shared instance suffices, because test reads no instance fields.
    INSTANCE = new EcPublicKeyPredicate<>();
    int state = EcPublicKeyPredicate.initState;
    int common = state & 0x5d;
    initStateMirror = (common + (state ^ 0x5d | common)) % 128;
  }

  @Override
  public boolean test(Object input) {
    int state = flowState;
    EcPublicKeyPredicate.flowStateMirror = i_2.B(state & 0x1a, state | 0x1a, 1, 128);
    // The input is cast to PublicKey first, so a non-key object throws ClassCastException instead
    // of returning false.
    boolean isEc = isEcKey((PublicKey) input);
    int mirror = EcPublicKeyPredicate.flowStateMirror;
    int common = mirror & 0x69;
    int next = common + (mirror ^ 0x69 | common);
    flowState = next % 128;
    if (next % 2 != 0) {
      int unused = 75 / 0;
    }
    return isEc;
  }

  public final boolean isEcKey(final PublicKey key) {
    int state = flowState;
    int step = ((state | 0x2f) << 1) - (state ^ 0x2f);
    int next = step % 128;
    flowStateMirror = next;
    int parity = step % 2;
    // A null key gives false, since instanceof is false for null.
    boolean isEc = key instanceof ECPublicKey;
    if (parity == 0) {
      int unused = 92 / 0;
    }
    next += 73;
    flowState = next % 128;
    return isEc;
  }

  public EcPublicKeyPredicate() {
  }
}

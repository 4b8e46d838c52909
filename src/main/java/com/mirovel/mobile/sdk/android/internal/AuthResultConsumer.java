/*
 * Receives the HexByteString produced by the asynchronous cipher step in
 * FingerprintAuthenticator.authenticateWithCipherAsync and passes it, with the stored owner,
 * transaction and callback, to FingerprintAuthenticator.accessAuthenticateWithParams, which builds
 * the signed payload and sends it. accept casts its value and delegates to onResult, and the
 * static counters shared by every instance are advanced along the way.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer used for passing result of user successful authentication.
 */
final class AuthResultConsumer<T> implements Consumer {

  private static int entryState;
  public static int seedCalls;
  public static int cachedSeed;
  private static int exitState = 1;
  private v3.f_2 consumer;
  private FingerprintAuthenticator owner;
  private SigningTransaction transaction;
  private ActionHandler.Callback callback;

  public AuthResultConsumer(FingerprintAuthenticator owner, SigningTransaction transaction, v3.f_2 consumer,
                            ActionHandler.Callback callback) {
    this.owner = owner;
    this.transaction = transaction;
    this.callback = callback;
  }

  /**
   * Refreshes cachedSeed from SystemClock.uptimeMillis(), truncated to int, only when seedCalls is
   * a multiple of 8122031; every other call returns the cached value.
   */
  public static int seed() {
    int calls = seedCalls;
    int remainder = calls % 8122031;
    seedCalls = calls + 1;
    if (remainder != 0) {
      return cachedSeed;
    }
    return cachedSeed = (int) SystemClock.uptimeMillis();
  }

  @Override
  public void accept(Object value) {
    int state = exitState;
    // (s & 0x11) + (s | 0x11) equals s + 17, so exitState 1 yields entryState 18.
    entryState = ((state & 0x11) + (state | 0x11)) % 128;
    onResult((HexByteString) value);
    int after = exitState;
    entryState = M_2.f(after ^ 9, ~-(-((after & 9) << 1)), 1, 128);
  }

  public final void onResult(HexByteString data) {
    int state = entryState;
    int doubled = (state ^ 0x4f | state & 0x4f) << 1;
    int negated = -(~state & 0x4f | state & ~0x4f);
    // doubled is 2·(s | 0x4f) and negated is -(s ^ 0x4f); adding them through xor plus shifted
    // carry gives s + 79, so entryState 0 yields exitState 79.
    int next = (doubled ^ negated) + ((negated & doubled) << 1);
    exitState = next % 128;
    if (next % 2 == 0) {
      FingerprintAuthenticator.accessAuthenticateWithParams(owner, transaction, data, null, callback);
      throw null;
    }
    // The HexByteString is forwarded unchanged; authenticateWithParams combines it with the
    // transaction through createSignedPayload.
    FingerprintAuthenticator.accessAuthenticateWithParams(owner, transaction, data, null, callback);
    int after = entryState;
    int either = after | 0x2f;
    // 2·(after | 0x2f) minus (after ^ 0x2f) equals after + 47.
    exitState = ((either << 1) - (~(after & 0x2f) & either)) % 128;
  }
}

/*
 * Receives the error of the cipher request made in FingerprintAuthenticator's start-signing step
 * and hands it, with the stored owner, transaction and callback, to
 * FingerprintAuthenticator.accessNotifyFailure, which resolves the session before reporting.
 * accept casts its value to Throwable and calls onFailure; both methods update the static
 * entryState and exitState counters, which every instance shares, modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer reporting an error of preparing the signing cipher as a failure.
 */
final class AuthErrorConsumer<T> implements Consumer {

  public static int cachedSeed;
  public static int seedCalls;
  private static int exitState = 1;
  private static int entryState;
  private v3.f_2 consumer;
  private FingerprintAuthenticator owner;
  private SigningTransaction transaction;
  private ActionHandler.Callback callback;

  public AuthErrorConsumer(FingerprintAuthenticator owner, SigningTransaction transaction, v3.f_2 consumer,
                           ActionHandler.Callback callback) {
    this.owner = owner;
    this.transaction = transaction;
    this.callback = callback;
  }

  /**
   * Refreshes cachedSeed from i_2.d() only when seedCalls is a multiple of 8924065 and returns the
   * cached value otherwise; the first call (seedCalls 0) refreshes it and the next 8924064 calls
   * reuse it.
   */
  public static int seed() {
    int calls = seedCalls;
    int remainder = calls % 8924065;
    seedCalls = calls + 1;
    if (remainder != 0) {
      return cachedSeed;
    }
    return cachedSeed = i_2.d();
  }

  @Override
  public void accept(Object value) {
    int state = AuthErrorConsumer.entryState;
    int shared = state & 0x1d;
    // Works out to entryState + 29: the double negation cancels, ~x is -x - 1, and (s & 0x1d) + (s
    // | 0x1d) equals s + 0x1d, so entryState 0 gives 29.
    int next = shared - ~-(-(state ^ 0x1d | shared)) - 1;
    exitState = next % 128;
    int parity = next % 2;
    onFailure((Throwable) value);
    if (parity == 0) {
      int trap = 1 / 0;
    }
  }

  public final void onFailure(Throwable throwable) {
    int shifted = exitState + 50;
    // ~shifted + 2·shifted equals shifted - 1, so entryState becomes exitState + 49, taken modulo
    // 128.
    entryState = (~shifted + (shifted << 1)) % 128;
    FingerprintAuthenticator.accessNotifyFailure(owner, transaction, throwable, null, callback);
    int after = exitState;
    // The xor of after with 0x63 plus the doubled shared bits is after + 99.
    int next = (after & ~0x63 | ~after & 0x63) + ((after & 0x63) << 1);
    entryState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }
}

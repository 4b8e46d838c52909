/*
 * Runs when an RxJava stream emits the prepared Cipher. accept casts the value and calls
 * onCipherReady, which starts signing through FingerprintAuthenticator.accessStartSigning with the
 * owner, transaction and callback captured at construction. Both methods write exitState, modulo
 * 128, from entryState.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.crypto.Cipher;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer used for callback on completion of generating cipher.
 */
final class CipherReadyConsumer<T> implements Consumer {

  public static int seedCalls;
  public static int cachedSeed;
  private static int exitState = 1;
  private static int entryState;
  private FingerprintAuthenticator owner;
  private SigningTransaction transaction;
  private ActionHandler.Callback callback;

  public CipherReadyConsumer(FingerprintAuthenticator owner, SigningTransaction transaction, ActionHandler.Callback callback) {
    this.owner = owner;
    this.transaction = transaction;
    this.callback = callback;
  }

  /**
   * Refreshes cachedSeed on the first call and on every 7666050th call, using the current thread
   * id truncated from long to int.
   */
  public static int seed() {
    int calls = seedCalls;
    int remainder = calls % 7666050;
    seedCalls = calls + 1;
    if (remainder != 0) {
      return cachedSeed;
    }
    return cachedSeed = (int) Thread.currentThread().getId();
  }

  @Override
  public void accept(Object value) {
    int state = entryState;
    // doubled plus negated works out to state + 0x33. entryState is private and never assigned
    // here, so it is 0 and next is 51, which is odd.
    int doubled = (state ^ 0x33 | state & 0x33) << 1;
    int negated = -(~state & 0x33 | state & ~0x33);
    int next = (doubled & negated) + (negated | doubled);
    exitState = next % 128;
    int parity = next % 2;
    onCipherReady((Cipher) value);
    if (parity == 0) {
      throw null;
    }
  }

  public final void onCipherReady(Cipher cipher) {
    int state = entryState;
    // This reduces to state + 0x6b, which is 107, so the first branch is skipped and signing
    // starts once. The sum after it is 0 + 0x37 = 55, also odd.
    int next = ((state | 0x6b) << 1) - ~-(state ^ 0x6b) - 1;
    exitState = next % 128;
    if (next % 2 == 0) {
      FingerprintAuthenticator.accessStartSigning(owner, transaction, callback);
      throw null;
    }
    FingerprintAuthenticator.accessStartSigning(owner, transaction, callback);
    int after = entryState;
    int sum = (after ^ 0x37) + ((after & 0x37) << 1);
    exitState = sum % 128;
    if (sum % 2 == 0) {
      throw null;
    }
  }
}

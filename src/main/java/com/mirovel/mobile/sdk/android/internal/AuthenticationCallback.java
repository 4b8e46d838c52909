/*
 * Receives the outcome of the biometric prompt for a signing request and routes it back into
 * FingerprintAuthenticator through its static access helpers. A successful authentication starts
 * the asynchronous cipher step with the cipher stored at construction, whose result later reaches
 * AuthResultConsumer and whose error reaches CancelConsumer. An error code is boxed and handed to
 * the biometric result handling, which either reports a cancellation or resolves the session and
 * reports a failure. The owner, transaction, cipher and callback are fixed per instance, while the
 * entryState and exitState counters are static and shared.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.crypto.Cipher;

import v3.f_2;

import w3.BiometricAuthenticationCallback;

/**
 * Receives the outcome of the biometric prompt for a signing request.
 */
public final class AuthenticationCallback implements BiometricAuthenticationCallback {

  public static int seedCalls;
  private static int entryState;
  public static int cachedSeed;
  private static int exitState = 1;
  private f_2 consumer;
  private FingerprintAuthenticator owner;
  private SigningTransaction transaction;
  private Cipher cipher;
  private ActionHandler.Callback callback;

  public AuthenticationCallback(final FingerprintAuthenticator owner,
                                final SigningTransaction transaction,
                                final Cipher cipher,
                                final ActionHandler.Callback callback,
                                final f_2 consumer) {
    this.owner = owner;
    this.transaction = transaction;
    this.cipher = cipher;
    this.callback = callback;
  }

  /**
   * Refreshes cachedSeed from Runtime.maxMemory(), cast to int, only when seedCalls is a multiple
   * of 8918127; other calls return the cached value.
   */
  public static int seed() {
    int calls = AuthenticationCallback.seedCalls;
    int remainder = calls % 8918127;
    AuthenticationCallback.seedCalls = calls + 1;
    if (remainder != 0) {
      return cachedSeed;
    }
    return cachedSeed = (int) Runtime.getRuntime().maxMemory();
  }

  @Override
  public void denyAuthenticationRequest() {
    int state = entryState;
    int exclusive = state ^ 0x5d;
    exitState = (((state & 0x5d | exclusive) << 1) - exclusive) % 128;
    throw null;
  }

  @Override
  public void fallbackToPin() {
    int state = entryState;
    int shared = state & 9;
    int doubled = (state ^ 9 | shared) << 1;
    int negated = -((state | 9) & ~shared);
    int next = (doubled ^ negated) + ((negated & doubled) << 1);
    exitState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    throw null;
  }

  @Override
  public void onBiometricAuthenticationError(int errorCode) {
    // exitState + 15 modulo 128, so 120 becomes 7.
    entryState = (exitState + 15) % 128;
    // Passes null for the consumer argument; handleBiometricResult checks the boxed code against
    // 5, 10 and 13 to choose between the ACTION_CANCELED error and notifyFailure.
    FingerprintAuthenticator.accessHandleBiometricResult(owner, Integer.valueOf(errorCode), transaction, null, callback);
    int state = entryState;
    int shared = state & 0x1b;
    int either = -(-(state | 0x1b));
    // shared plus either, via xor and shifted carry, equals s + 0x1b, that is s + 27.
    int next = (shared ^ either) + ((either & shared) << 1);
    exitState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
  }

  @Override
  public void userAuthenticatedSuccessfully() {
    int state = entryState;
    int shared = state & 0x1f;
    int either = state | 0x1f;
    int next = (shared ^ either) + ((either & shared) << 1);
    exitState = next % 128;
    if (next % 2 == 0) {
      FingerprintAuthenticator.accessAuthenticateWithCipherAsync(owner, transaction, cipher, callback, null);
      throw null;
    }
    // Starts CipherKeyWrapper's dispatch with userId, the transaction's entity and the stored
    // cipher; the caller is not blocked while it runs.
    FingerprintAuthenticator.accessAuthenticateWithCipherAsync(owner, transaction, cipher, callback, null);
    int after = entryState;
    // 2·(after | 0x5d) - (after ^ 0x5d) equals after + 93.
    exitState = (((after | 0x5d) << 1) - (after ^ 0x5d)) % 128;
  }
}

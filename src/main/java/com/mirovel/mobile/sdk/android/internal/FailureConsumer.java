/*
 * Handles the error of the signed-payload request sent by
 * FingerprintAuthenticator.authenticateWithParams. accept casts the value to Throwable and calls
 * handleFailure, which asks accessIsCancelled whether it is a MirovelClientException of type
 * CANCELED and only then passes it, with the stored transaction and callback, to
 * accessNotifyFailure. The counters are static and shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer reporting an error of sending the signature as a failure.
 */
final class FailureConsumer<T> implements Consumer {

  public static int cachedSeed;
  public static int seedCalls;
  private static int exitState = 1;
  private static int entryState;
  private v3.f_2 consumer;
  private FingerprintAuthenticator owner;
  private SigningTransaction transaction;
  private ActionHandler.Callback callback;

  public FailureConsumer(FingerprintAuthenticator owner, SigningTransaction transaction, v3.f_2 consumer,
                         ActionHandler.Callback callback) {
    this.owner = owner;
    this.transaction = transaction;
    this.callback = callback;
  }

  /**
   * Refreshes cachedSeed from i_2.e(1703527655) only when seedCalls is a multiple of 8152871;
   * other calls return the cached value.
   */
  public static int seed() {
    int calls = seedCalls;
    int remainder = calls % 8152871;
    seedCalls = calls + 1;
    if (remainder != 0) {
      return cachedSeed;
    }
    return cachedSeed = i_2.e(1703527655);
  }

  @Override
  public void accept(Object value) {
    int state = FailureConsumer.exitState;
    int exclusive = state ^ 0x1d;
    int carry = -(-((state & 0x1d) << 1));
    // exclusive plus carry is s + 0x1d, so exitState 1 yields entryState 30.
    int next = (exclusive ^ carry) + ((carry & exclusive) << 1);
    entryState = next % 128;
    int parity = next % 2;
    handleFailure((Throwable) value);
    if (parity != 0) {
      throw null;
    }
  }

  public final void handleFailure(Throwable throwable) {
    int state = entryState;
    // sum is s + 0x72, and ~sum + 2·sum equals sum - 1, so entryState 0 gives exitState 113.
    int sum = (state & 0x72) + (state | 0x72);
    FailureConsumer.exitState = (~sum + (sum << 1)) % 128;
    // isCancelled is true only for a MirovelClientException whose type is CANCELED, so any other
    // throwable, null included, takes this branch and never reaches notifyFailure.
    if (!FingerprintAuthenticator.accessIsCancelled(owner, throwable)) {
      throw null;
    }
    int current = FailureConsumer.exitState;
    int either = current | 0x61;
    // (either << 1) - ~-(x) - 1 reduces to 2·(c | 0x61) - (c ^ 0x61), which is c + 97.
    int next = (either << 1) - ~-(~(current & 0x61) & either) - 1;
    entryState = next % 128;
    if (next % 2 != 0) {
      FingerprintAuthenticator.accessNotifyFailure(owner, transaction, throwable, null, callback);
      throw null;
    }
    FingerprintAuthenticator.accessNotifyFailure(owner, transaction, throwable, null, callback);
    int after = entryState;
    int shared = after & 0x5f;
    int afterEither = after ^ 0x5f | shared;
    // 2·(after | 0x5f) - (after ^ 0x5f) equals after + 95.
    int mixed = ((shared | afterEither) << 1) - (afterEither ^ shared);
    FailureConsumer.exitState = mixed % 128;
    if (mixed % 2 == 0) {
      throw null;
    }
  }
}

/*
 * Receives the error of the asynchronous cipher step started in
 * FingerprintAuthenticator.authenticateWithCipherAsync and hands it to
 * FingerprintAuthenticator.accessNotifyFailure together with the stored owner, transaction and
 * callback. accept casts its value to Throwable and calls onCancelled, which forwards the
 * throwable without inspecting its type. The counters it updates are static and shared with every
 * instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer reporting an error of the signing step as a failure.
 */
final class CancelConsumer<T> implements Consumer {

  public static int seedCalls;
  private static int entryState;
  private static int exitState = 1;
  public static int cachedSeed;
  private v3.f_2 consumer;
  private FingerprintAuthenticator owner;
  private SigningTransaction transaction;
  private ActionHandler.Callback callback;

  public CancelConsumer(final FingerprintAuthenticator owner, final SigningTransaction transaction, final v3.f_2 consumer,
                        final ActionHandler.Callback callback) {
    this.owner = owner;
    this.transaction = transaction;
    this.callback = callback;
  }

  /**
   * Refreshes cachedSeed from SystemClock.elapsedRealtime(), cast to int, only when seedCalls is a
   * multiple of 7131242; other calls return the cached value.
   */
  public static int seed() {
    int calls = CancelConsumer.seedCalls;
    int remainder = calls % 7131242;
    CancelConsumer.seedCalls = calls + 1;
    if (remainder != 0) {
      return cachedSeed;
    }
    return cachedSeed = (int) SystemClock.elapsedRealtime();
  }

  @Override
  public void accept(Object value) {
    int state = CancelConsumer.exitState;
    int shared = state & 0x23;
    int either = -(-(state | 0x23));
    // shared is a subset of either, so (shared & either) + (either | shared) is shared + either =
    // (s & 0x23) + (s | 0x23) = s + 35; exitState 1 gives 36.
    int next = (shared & either) + (either | shared);
    entryState = next % 128;
    int parity = next % 2;
    onCancelled((Throwable) value);
    if (parity != 0) {
      int trap = 86 / 0;
    }
  }

  public final void onCancelled(Throwable throwable) {
    int state = entryState;
    int shared = state & 0x27;
    int either = state ^ 0x27 | shared;
    // either equals s | 0x27, so the xor-plus-carry sum is s + 39.
    int next = (shared ^ either) + ((either & shared) << 1);
    CancelConsumer.exitState = next % 128;
    if (next % 2 == 0) {
      FingerprintAuthenticator.accessNotifyFailure(owner, transaction, throwable, null, callback);
      throw null;
    }
    FingerprintAuthenticator.accessNotifyFailure(owner, transaction, throwable, null, callback);
    // Derives two values from System.identityHashCode(this) through fixed masks, the multipliers
    // 446 and -490 and wrapping 32-bit additions, then compares them; the identity hash of an
    // object stays the same, so both reads below agree.
    int identityHashCode = System.identityHashCode(this);
    int inverted = ~identityHashCode;
    // (inverted | identityHashCode) has every bit set, so cleared equals ~identityHashCode.
    int cleared = ~identityHashCode & (inverted | identityHashCode);
    int masked = ~(cleared & 0xfcee56f6 | 0xfcee56f6 ^ cleared);
    int lowBits = 0x210a800 & masked;
    int highBits = (masked | 0x210a800) & ~lowBits;
    int firstTerm = (highBits & lowBits | highBits ^ lowBits) * 446 - 1266726019;
    int selected = identityHashCode & 0xfefefef6 | (inverted & 0xfefefef6 | 0x1010109 & identityHashCode);
    // (selected | ~selected) has every bit set, so complement is simply ~selected.
    int complement = (selected | ~selected) & ~selected;
    int secondTerm = -(-((complement & 0x888e0236 | 0x888e0236 ^ complement) * 446));
    int sum = (firstTerm & secondTerm) + (secondTerm | firstTerm);
    int sumXor = sum ^ 0x9904b000;
    int sumCarry = -(-((0x9904b000 & sum) << 1));
    int left = ((sumXor | sumCarry) << 1) - (sumCarry ^ sumXor);
    int secondHash = System.identityHashCode(this);
    int invertedSecond = ~secondHash;
    int product = -~-(-((invertedSecond & 0xfcf756c1 | 0xfcf756c1 ^ invertedSecond) * -490));
    int offsetProduct = ((0xe028b7d3 | product) << 1) - (product ^ 0xe028b7d3) - 1;
    int xored = 0x7c445600 ^ secondHash;
    int anded = secondHash & 0x7c445600;
    int notEither = ~(anded & xored | xored ^ anded);
    int xoredAgain = 0x80b300c1 ^ notEither;
    int andedAgain = notEither & 0x80b300c1;
    int scaled = -(-((andedAgain & xoredAgain | xoredAgain ^ andedAgain) * 490));
    int doubledSum = (offsetProduct | scaled) << 1;
    int negatedDiff = -(scaled ^ offsetProduct);
    int combined = ((doubledSum | negatedDiff) << 1) - (negatedDiff ^ doubledSum);
    int maskedCombined = combined & 0x9168396a;
    int eitherCombined = 0x9168396a | combined;
    if (left > (maskedCombined & eitherCombined) + (eitherCombined | maskedCombined)) {
      throw null;
    }
  }
}

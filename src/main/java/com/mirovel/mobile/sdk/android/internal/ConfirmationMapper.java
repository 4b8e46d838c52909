/*
 * Turns the Boolean emitted by DeviceSecurityChecker's dispatch in
 * FingerprintAuthenticator.buildFlow into the next step of that chain. apply unboxes it through
 * toCompletable, which returns A4.i_2.c for true and, for false, b_2.g of a deregistration error
 * built through FingerprintAuthenticator.dispatch. The owner is the only per-instance state; the
 * counters are static.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.DelegateProvider;

import j5.i_2;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the confirmation flag onto a completable that fails with a deregistration error when the flag is false.
 */
final class ConfirmationMapper<T, R> implements Function {

  private static int exitState = 1;
  public static int seedCalls;
  public static int cachedSeed;
  private static int entryState;
  private FingerprintAuthenticator owner;

  public ConfirmationMapper(FingerprintAuthenticator owner) {
    this.owner = owner;
  }

  /**
   * Refreshes cachedSeed from Runtime.totalMemory(), cast to int, only when seedCalls is a
   * multiple of 5325013; other calls return the cached value.
   */
  public static int seed() {
    int calls = seedCalls;
    int remainder = calls % 5325013;
    seedCalls = calls + 1;
    if (remainder != 0) {
      return cachedSeed;
    }
    return cachedSeed = (int) Runtime.getRuntime().totalMemory();
  }

  @Override
  public Object apply(Object value) {
    int state = ConfirmationMapper.exitState;
    // (s & 0x2b) + (s | 0x2b) equals s + 43.
    entryState = ((state & 0x2b) + (state | 0x2b)) % 128;
    f_2 source = toCompletable((Boolean) value);
    int next = entryState + 93;
    ConfirmationMapper.exitState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return source;
  }

  public final f_2 toCompletable(Boolean isConfirmed) {
    int next = ConfirmationMapper.entryState + 17;
    ConfirmationMapper.exitState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    b_2 completable;
    // Unboxing a null Boolean here throws NullPointerException, so the value must be non-null.
    if (!isConfirmed) {
      // Uses the same key pair as FingerprintAuthenticator.accessDeregisteredErrorWithDefaults,
      // and the array follows that helper's layout of authenticator, throwable (null here), mask 1
      // and marker (null); with a null throwable the built error has no cause.
      Object[] args = {owner, null, 1, null};
      int seedA = TickSource.seed();
      int seedB = TickSource.seed();
      int seedC = TickSource.seed();
      completable = b_2.g((DelegateProvider) FingerprintAuthenticator.dispatch(seedA, seedB, TickSource.seed(), args, 114035429, seedC,
          -114035423));
      int state = ConfirmationMapper.exitState;
      ConfirmationMapper.entryState = i_2.B(state ^ 0x62, (state & 0x62) << 1, 1, 128);
    } else {
      completable = A4.i_2.c;
      int state = ConfirmationMapper.entryState;
      // (s ^ 0x21) + ((s & 0x21) << 1) equals s + 33.
      ConfirmationMapper.exitState = ((state ^ 0x21) + ((state & 0x21) << 1)) % 128;
    }
    int state = ConfirmationMapper.entryState;
    int shared = state & 5;
    int doubled = (state ^ 5 | shared) << 1;
    int negated = -((state | 5) & ~shared);
    // doubled plus negated is 2·(s | 5) - (s ^ 5) = s + 5, and the outer expression adds them the
    // same way, so exitState becomes (entryState + 5) % 128.
    ConfirmationMapper.exitState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
    return completable;
  }
}

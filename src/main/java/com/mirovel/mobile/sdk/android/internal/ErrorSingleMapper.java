/*
 * Handles a Throwable in the FingerprintAuthenticator.buildFlow chain by returning the result of
 * accessClearCompletable chained, through its a call, with b_2.g of the same throwable. apply
 * casts the value and delegates to toSingleError, adjusting the shared static counters before and
 * after.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps an error onto the clearing completable followed by the same error.
 */
final class ErrorSingleMapper<T, R> implements Function {

  private static int entryState;
  public static int cachedSeed;
  public static int seedCalls;
  private static int exitState = 1;
  private FingerprintAuthenticator owner;

  public ErrorSingleMapper(final FingerprintAuthenticator owner) {
    this.owner = owner;
  }

  @Override
  public Object apply(Object value) {
    int state = ErrorSingleMapper.entryState;
    int shared = state & 1;
    int either = state | 1;
    // 2·(s | 1) - (s ^ 1) simplifies to s + 1.
    exitState = (((shared | either) << 1) - (either ^ shared)) % 128;
    f_2 source = toSingleError((Throwable) value);
    int after = ErrorSingleMapper.entryState;
    exitState = M_2.f(after & ~0x23 | ~after & 0x23, ~-(-((after & 0x23) << 1)), 1, 128);
    return source;
  }

  public final f_2 toSingleError(final Throwable throwable) {
    int state = ErrorSingleMapper.exitState;
    entryState = ((state ^ 0x15) + ((state & 0x15) << 1)) % 128;
    // The throwable given to b_2.g is the received object itself, so no new error is created here.
    c_2 completable = FingerprintAuthenticator.accessClearCompletable(owner).a(b_2.g(throwable));
    System.identityHashCode(this);
    System.identityHashCode(this);
    return completable;
  }

  /**
   * Refreshes cachedSeed from SystemClock.uptimeMillis(), cast to int, only when seedCalls is a
   * multiple of 6415103; other calls return the cached value.
   */
  public static int seed() {
    int calls = ErrorSingleMapper.seedCalls;
    int remainder = calls % 6415103;
    ErrorSingleMapper.seedCalls = calls + 1;
    if (remainder != 0) {
      return cachedSeed;
    }
    return cachedSeed = (int) SystemClock.uptimeMillis();
  }
}

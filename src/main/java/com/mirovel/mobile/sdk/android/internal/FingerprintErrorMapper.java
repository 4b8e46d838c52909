/*
 * Replaces an error from the cipher request in FingerprintAuthenticator.cipherFlow with a new
 * failure. mapToError first obtains resolveSession for the stored profile from the authenticator
 * repository, then chains, through c, a D_2.e of the deregistration error built by
 * FingerprintAuthenticator.dispatch with the original throwable as cause. apply casts the value to
 * Throwable and delegates; the state counters are static and shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.q;

import com.mirovel.mobile.sdk.android.handlers.error.DelegateProvider;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.D_2;
import r4.H_2;
import r4.b_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps an error onto a single that deregisters the authenticator and then fails with a deregistration error.
 */
final class FingerprintErrorMapper<T, R> implements Function {

  private static int entryState;
  public static int cachedSeed;
  public static int seedCalls;
  private static int exitState = 1;
  private FingerprintAuthenticator owner;
  private ProfileId profileId;

  public FingerprintErrorMapper(FingerprintAuthenticator owner, ProfileId profileId) {
    this.owner = owner;
    this.profileId = profileId;
  }

  /**
   * Refreshes cachedSeed from Runtime.totalMemory(), cast to int, only when seedCalls is a
   * multiple of 9371450; other calls return the cached value.
   */
  public static int seed() {
    int calls = FingerprintErrorMapper.seedCalls;
    int remainder = calls % 9371450;
    FingerprintErrorMapper.seedCalls = calls + 1;
    if (remainder != 0) {
      return cachedSeed;
    }
    return cachedSeed = (int) Runtime.getRuntime().totalMemory();
  }

  @Override
  public Object apply(Object value) {
    int state = entryState;
    int shared = state & 0x2f;
    // ((s | 0x2f) & ~shared) is s ^ 0x2f, so next is s + 0x2f, that is s + 47.
    int next = ((state | 0x2f) & ~shared) + (shared << 1);
    exitState = next % 128;
    int parity = next % 2;
    Throwable throwable = (Throwable) value;
    if (parity == 0) {
      mapToError(throwable);
      throw null;
    }
    return mapToError(throwable);
  }

  public final H_2 mapToError(Throwable throwable) {
    int state = FingerprintErrorMapper.exitState;
    int shared = state & 0x27;
    int exclusive = (state | 0x27) & ~shared;
    int carry = shared << 1;
    // exclusive and carry are s ^ 0x27 and 2·(s & 0x27); their and plus their or equals their sum,
    // s + 39.
    int next = (exclusive & carry) + (exclusive | carry);
    entryState = next % 128;
    q result;
    if (next % 2 != 0) {
      // The profile comes from the constructor, and cipherFlow builds a new mapper on each call,
      // so the session resolved is always that of the profile whose cipher request failed.
      b_2 deregistration = FingerprintAuthenticator.accessAuthenticatorRepository(owner).resolveSession(profileId);
      Object[] args = {owner, throwable};
      int seedA = TickSource.seed();
      int seedB = TickSource.seed();
      int seedC = TickSource.seed();
      // Uses the same key pair as FingerprintAuthenticator.accessDeregisteredError, and the array
      // of authenticator and throwable is the layout invokeDeregisteredError reads, so the
      // throwable becomes the cause.
      result = deregistration.c(D_2.e((DelegateProvider) FingerprintAuthenticator.dispatch(seedA, seedB, TickSource.seed(), args,
          1700975352, seedC, -1700975350)));
      int trap = 23 / 0;
    } else {
      b_2 deregistration = FingerprintAuthenticator.accessAuthenticatorRepository(owner).resolveSession(profileId);
      Object[] args = {owner, throwable};
      int seedA = TickSource.seed();
      int seedB = TickSource.seed();
      int seedC = TickSource.seed();
      result = deregistration.c(D_2.e((DelegateProvider) FingerprintAuthenticator.dispatch(seedA, seedB, TickSource.seed(), args,
          1700975352, seedC, -1700975350)));
    }
    int after = entryState;
    int afterShared = after & 0x17;
    int either = 0x17 | after;
    // 2·(after | 0x17) - (after ^ 0x17) equals after + 23.
    int mixed = ((afterShared | either) << 1) - (either ^ afterShared);
    FingerprintErrorMapper.exitState = mixed % 128;
    if (mixed % 2 == 0) {
      throw null;
    }
    return result;
  }
}

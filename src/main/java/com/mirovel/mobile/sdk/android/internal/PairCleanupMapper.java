/*
 * Turns each source and target store pair into owner.migrateStore(first, second) and serves as the
 * flatMapCompletable function in clearAllSharedPrefAsync2. Its sample() returns a cached value
 * that is refreshed from i_2.e whenever sampleCount is a multiple of 8849175.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import kotlin.Pair;

import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class PairCleanupMapper<T, R> implements Function {

  public static int sampleCount;
  public static int sampleValue;

  final private EntityCleanupCoordinator owner;

  public PairCleanupMapper(final EntityCleanupCoordinator entityCleanupCoordinator) {
    owner = entityCleanupCoordinator;
  }

  /** Refreshes the cached value only once every 8849175 calls. */
  public static int sample() {
    int count = sampleCount;
    int remainder = count % 8849175;
    sampleCount = count + 1;
    if (remainder != 0) {
      return sampleValue;
    }
    return sampleValue = i_2.e(992707400);
  }

  @Override
  public Object apply(Object storePair) {
    // The cast uses the raw Pair type, so any non-Pair input fails here.
    return map((Pair) storePair);
  }

  public final f_2 map(Pair<AuthResult, AuthResult> storePair) {
    return EntityCleanupCoordinator.migrateStore(owner, storePair.getFirst(), storePair.getSecond());
  }

}

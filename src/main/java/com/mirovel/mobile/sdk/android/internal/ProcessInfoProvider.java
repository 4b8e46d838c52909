/*
 * Writes stored key/value entries into one target store, which migrateStore binds at construction.
 * The key and value of each map entry are forwarded to the coordinator's writeEntry.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.Map;

import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class ProcessInfoProvider<T, R> implements Function {

  public static int sampleCount;
  public static int sampleValue;

  final private EntityCleanupCoordinator owner;
  /**
   * Receives every entry; this class never sees the source store.
   */
  final private AuthResult pendingWorkflowStore;

  public ProcessInfoProvider(
      final EntityCleanupCoordinator entityCleanupCoordinator,
      final AuthResult authResult
  ) {
    owner = entityCleanupCoordinator;
    pendingWorkflowStore = authResult;
  }

  @Override
  public Object apply(Object cacheEntry) {
    return map((Map.Entry) cacheEntry);
  }

  public final f_2 map(Map.Entry<String, ? extends Object> cacheEntry) {
    // Keys must be Strings: generics are erased, so a non-String key throws ClassCastException on
    // this assignment.
    String key = cacheEntry.getKey();
    Object value = cacheEntry.getValue();
    return EntityCleanupCoordinator.writeEntry(owner, value, pendingWorkflowStore, key);
  }

  /** Refreshes the cached value only once every 6388938 calls. */
  public static int sample() {
    // Refreshes on the first call and on every 6388938th call after it.
    int count = sampleCount;
    int remainder = count % 6388938;
    sampleCount = count + 1;
    if (remainder != 0) {
      return sampleValue;
    }
    return sampleValue = Thread.activeCount();
  }
}

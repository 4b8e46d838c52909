/*
 * Wraps a SessionLoader lookup as a Callable and keeps a sampled copy of the runtime's total
 * memory in static fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class MemoryCallable implements Callable {

  public static int callCount;

  public static int cachedTotalMemory;

  private final SessionLoader owner;

  private final String lookupKey;

  public MemoryCallable(SessionLoader requester, String lookupKey) {
    this.owner = requester;
    this.lookupKey = lookupKey;
  }

  /**
   * Reads Runtime totalMemory only when callCount is a multiple of 7620552, so the first call
   * (count 0) samples and the next 7620551 calls return the cached value.
   */
  public static int getTotalMemory() {
    int counter = MemoryCallable.callCount;
    boolean sampleDue = counter % 7620552 == 0;
    MemoryCallable.callCount = counter + 1;
    if (sampleDue) {
      int fresh = (int) Runtime.getRuntime().totalMemory();
      MemoryCallable.cachedTotalMemory = fresh;
      return fresh;
    }
    return MemoryCallable.cachedTotalMemory;
  }

  @Override
  public Object call() {
    return SessionLoader.loadTransaction(this.owner, this.lookupKey);
  }
}

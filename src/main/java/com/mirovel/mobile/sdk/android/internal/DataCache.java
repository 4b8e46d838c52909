package com.mirovel.mobile.sdk.android.internal;

/**
 * Returns the active thread count, read again once every 8494511 calls.
 */
public class DataCache {

  public static int callCount = 0;
  public static int cachedActiveCount = 0;

  public static int getActiveThreadCount() {
    // Call 0 and every 8494511th call refresh the count, so between refreshes it can be stale.
    if (callCount++ % 8494511 != 0) {
      return cachedActiveCount;
    }
    cachedActiveCount = Thread.activeCount();
    return cachedActiveCount;
  }
}

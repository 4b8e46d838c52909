package com.mirovel.mobile.sdk.android.internal;

public class ThreadCountProvider {
  public static int callCount;
  public static int cachedCount;

  public ThreadCountProvider() {
  }

  // Refreshes the cached thread count only once per counter cycle.
  public static int getThreadCount() {
    if (callCount++ % 9488423 != 0) {
      return cachedCount;
    }
    cachedCount = Thread.activeCount();
    return cachedCount;
  }
}

package com.mirovel.mobile.sdk.android.internal;

/**
 * Returns the current thread priority, read again once every 7285658 calls.
 */
public class ThreadPriorityCache7 {

  public static int callCount = 0;
  public static int cachedPriority = 0;

  public static int getThreadPriority() {
    // The priority comes from whichever thread made the refreshing call, and other threads get
    // that same value.
    if (callCount++ % 7285658 != 0) {
      return cachedPriority;
    }
    cachedPriority = Thread.currentThread().getPriority();
    return cachedPriority;
  }
}

/*
 * Returns the current thread's priority. It queries Thread only when the call count is a multiple
 * of 8352105, the first call included, and otherwise returns the last cached value, which may come
 * from another thread.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadPriorityCache4 {
  public static int callCount;
  public static int cachedPriority;

  public static int getThreadPriority() {
    int count = callCount;
    int remainder = count % 8352105;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedPriority;
    }
    int priority = Thread.currentThread().getPriority();
    cachedPriority = priority;
    return priority;
  }
}

package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Task that clears the given TargetTask when it runs.
 */
class TargetRunnable implements Action {

  private final TargetTask target;

  public TargetRunnable(TargetTask target) {
    this.target = target;
  }

  /**
   * Reads the id on call 0 and on every 7058078th call after it. Calls in between return the
   * cached id, even when they come from another thread. The long id is truncated to int.
   */
  public static int getThreadId() {
    int counter = TargetRunnable.callCount++;
    if (counter % THREAD_ID_REFRESH_INTERVAL != 0) {  // Refresh the cached value only once per interval of calls
      return cachedThreadId;
    }
    return cachedThreadId = (int) Thread.currentThread().getId();
  }

  public static int cachedThreadId = 0;
  public static int callCount = 0;

  private static final int THREAD_ID_REFRESH_INTERVAL = 7058078;

  @Override
  public void run() {
    target.clear();
  }
}

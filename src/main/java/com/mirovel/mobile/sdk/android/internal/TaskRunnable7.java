/*
 * An RxJava Action that, when run, passes the stored callback to
 * SessionRequester.notifySessionStarted.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackG;

import io.reactivex.rxjava3.functions.Action;

class TaskRunnable7 implements Action {
  public static int cachedPriority;
  public static int callCount;

  private final ErrorOnlyCallbackG task;

  public TaskRunnable7(final ErrorOnlyCallbackG tcs) {
    this.task = tcs;
  }

  public static int readPriority() {
    int localCount = callCount++;
    // The first call reads the priority; the next 9018872 calls return the cached value, even when
    // made from other threads.
    int remainder = localCount % 9018873;
    if (remainder != 0) {
      return cachedPriority;
    }
    int priority = Thread.currentThread().getPriority();
    cachedPriority = priority;
    return priority;
  }

  @Override
  public void run() {
    SessionRequester.notifySessionStarted(task);
  }
}

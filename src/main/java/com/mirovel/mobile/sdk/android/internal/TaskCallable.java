/*
 * Defers ContentStore.countRows on the stored source until call runs. readThreadId caches
 * android.os.Process.myTid() and refreshes it on the first call and every 6694940th call, so the
 * id it returns may belong to an earlier caller's thread.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Callable whose result is the row count ContentStore.countRows reports for the stored source.
 */
class TaskCallable implements Callable {

  private final ContentStore source;

  public TaskCallable(ContentStore source) {
    this.source = source;
  }

  public static int readThreadId() {
    int tid;
    int count = callCount;
    callCount++;
    if (count % 6694940 != 0) {
      tid = cachedThreadId;
    } else {
      tid = android.os.Process.myTid();
      cachedThreadId = tid;
    }
    return tid;
  }

  public static int callCount;
  public static int cachedThreadId;

  @Override
  public Object call() {
    return ContentStore.countRows(source);
  }
}

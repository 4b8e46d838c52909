/*
 * Adapts an AuthFlowHandler to Callable so that call returns AuthFlowHandler.getRequestSource for
 * it, and caches the process UID for getUid.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class CallableTask implements Callable {

  public static int callCount;
  public static int uid;
  private final AuthFlowHandler task;

  public CallableTask(final AuthFlowHandler task) {
    this.task = task;
  }

  public static int getUid() {
    int idx = callCount;
    // callCount starts at its default 0, so the first call reads myUid; after that, only every
    // 6891359th call refreshes the cached uid.
    if (idx % 6891359 != 0) {
      callCount++;
      return uid;
    }

    callCount++;
    uid = android.os.Process.myUid();
    return uid;
  }

  @Override
  public Object call() {
    return AuthFlowHandler.getRequestSource(task);
  }
}

/*
 * Holds a handler, a transaction message and a callback so that a deferred RxJava Action can pass
 * them to ObservableRequestHandler.fetchWith when run. A static helper hands out a cached Android
 * process id and refreshes it only now and then.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import callback.EntityOnlyCallback;

class ProcessIdTask implements io.reactivex.rxjava3.functions.Action {

  public static int cachedPid;
  public static int callCount;
  private final ObservableRequestHandler handler;
  private final TransactionMessage entity;
  private final EntityOnlyCallback callback;

  public ProcessIdTask(ObservableRequestHandler handler, TransactionMessage entity, EntityOnlyCallback callback) {
    this.handler = handler;
    this.entity = entity;
    this.callback = callback;
  }

  // Refreshes the cached process id once every 6066383 calls.
  public static int getCachedPid() {
    // callCount is read before it is incremented, so the very first call (count 0) always asks the
    // system for the pid.
    if (callCount++ % 6066383 != 0) {
      return cachedPid;
    }
    cachedPid = android.os.Process.myPid();
    return cachedPid;
  }

  @Override
  public void run() {
    ObservableRequestHandler.fetchWith(this.handler, this.entity, this.callback);
  }
}

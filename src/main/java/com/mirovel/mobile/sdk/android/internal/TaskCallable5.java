/*
 * Defers ProfileIdRepository.buildUser for the stored owner until call runs, then returns its
 * result. nextUid reads the process uid on the first call and on every 6707371st call after it,
 * and otherwise returns the cached value.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class TaskCallable5 implements Callable {
  public static int cachedUid;
  public static int callCount;
  private final ProfileIdRepository owner;

  public TaskCallable5(final ProfileIdRepository owner) {
    this.owner = owner;
  }

  @Override
  public Object call() {
    return ProfileIdRepository.buildUser(owner);
  }

  public static int nextUid() {
    int count = callCount;
    int cycle = count % 6707371;
    callCount = count + 1;
    if (cycle == 0) {
      return cachedUid = android.os.Process.myUid();
    }
    return cachedUid;
  }
}

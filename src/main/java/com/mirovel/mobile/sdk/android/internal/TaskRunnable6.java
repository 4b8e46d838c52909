/*
 * An Action that, each time it runs, passes the stored editor and Pair2 to
 * EncryptedStoreActions.applyEntry. activeThreadCount caches Thread.activeCount in static fields
 * shared across instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

class TaskRunnable6 implements Action {

  private final EncryptedStore.EncryptedEditor task;
  private final Pair2 listener;
  public static int threadCount = 0;
  public static int callCount = 0;

  public TaskRunnable6(
      final EncryptedStore.EncryptedEditor task,
      final Pair2 listener) {
    this.task = task;
    this.listener = listener;
  }

  // Returns Thread.activeCount(), re-read once every 6431865 calls
  public static int activeThreadCount() {
    // The call with count 0 reads the thread count, and the next 6431864 calls return that cached
    // value.
    int calls = callCount;
    int remainder = calls % 6431865;
    callCount = calls + 1;
    if (remainder != 0) {
      return threadCount;
    }
    return threadCount = Thread.activeCount();
  }

  @Override
  public void run() {
    EncryptedStoreActions.applyEntry(task, listener);
  }
}

/*
 * An Action that calls execute on the AuthTokenStore given at construction each time it runs.
 * getActiveThreadCount caches Thread.activeCount in static fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

class ThreadCountTask implements Action {

  private final AuthTokenStore sessionStore;
  public static int callCount = 0;
  public static int activeThreads = 0;

  public ThreadCountTask(final AuthTokenStore sessionStore) {
    this.sessionStore = sessionStore;
  }

  // Returns Thread.activeCount(), re-read once every 8369832 calls
  public static int getActiveThreadCount() {
    // The count 0 call reads the thread count; calls 1 through 8369831 reuse it, and call 8369832
    // reads again.
    int calls = callCount;
    int remainder = calls % 8369832;
    callCount = calls + 1;
    if (remainder != 0) {
      return activeThreads;
    }
    return activeThreads = Thread.activeCount();
  }

  @Override
  public void run() {
    sessionStore.execute();
  }
}

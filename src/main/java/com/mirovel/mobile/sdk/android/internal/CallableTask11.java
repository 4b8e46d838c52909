/*
 * Runs EcKeyStoreManager.getPublicKey for the wrapped manager as a Callable, and keeps a stored
 * Thread.activeCount value that getActiveThreadCount refreshes only on some calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class CallableTask11 implements Callable {

  private final EcKeyStoreManager task;

  public CallableTask11(final EcKeyStoreManager task) {
    this.task = task;
  }

  @Override
  public Object call() {
    return EcKeyStoreManager.getPublicKey(task);
  }

  /**
   * The counter is read before it is incremented, so the first call (counter 0) and every
   * 9543650th call after it read Thread.activeCount again; every other call returns the stored
   * value.
   */
  public static int getActiveThreadCount() {
    int interval = 9543650;
    int base = callCounter;
    callCounter = base + 1;
    if (base % interval != 0) {
      return activeThreads;
    }
        activeThreads = Thread.activeCount();
        return activeThreads;
  }

  public static int callCounter;
  public static int activeThreads;
}

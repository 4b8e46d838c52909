/*
 * Captures a DeviceDeregistrationHandler and a VoidCallback so that forwarding the deregistration
 * happens only when the Action runs. readFreeMemory, independent of run, returns
 * Runtime.freeMemory() truncated to int, sampled on the first call and every 5910970th call and
 * cached otherwise.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.VoidCallback;
import io.reactivex.rxjava3.functions.Action;

/**
 * Action that runs DeviceDeregistrationHandler.callForwardDeregistration with the stored task and
 * listener.
 */
class TaskRunnable3 implements Action {

  private final DeviceDeregistrationHandler task;
  private final VoidCallback listener;

  public TaskRunnable3(final DeviceDeregistrationHandler task, final VoidCallback listener) {
    this.task = task;
    this.listener = listener;
  }

  public static int callCount;
  public static int cachedFreeMemory;

  public static int readFreeMemory() {
    int freeMemory;
    int localCallCount = callCount;
    callCount++;
    if (localCallCount % 5910970 != 0) {
      freeMemory = cachedFreeMemory;
    } else {
      freeMemory = (int) Runtime.getRuntime().freeMemory();
      cachedFreeMemory = freeMemory;
    }
    return freeMemory;
  }

  @Override
  public void run() {
    DeviceDeregistrationHandler.callForwardDeregistration(task, listener);
  }
}

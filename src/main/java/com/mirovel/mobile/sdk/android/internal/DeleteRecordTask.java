/*
 * An RxJava Action that captures a workflow, a step and a ProfileId when constructed; when run, it
 * hands all three to RequestWorkflow.runDeleteEntry.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Action;

class DeleteRecordTask implements Action {
  private final RequestWorkflow tokenStore;
  private final WorkflowStep workflow;
  private final ProfileId entity;

  public DeleteRecordTask(RequestWorkflow workflowA, WorkflowStep workflowB, ProfileId ProfileId) {
    this.tokenStore = workflowA;
    this.workflow = workflowB;
    this.entity = ProfileId;
  }
  public static int callCount = 0;
  public static int cachedTime = 0;

  /**
   * SystemClock.elapsedRealtime is read only when callCount is a multiple of 5173367, as on the
   * first call; every other call returns cachedTime.
   */
  public static int nextTime() {
    int remainder = callCount % 5173367;
    callCount++;
    if (remainder != 0) {
      return cachedTime;
    }
    return cachedTime = (int) SystemClock.elapsedRealtime();
  }
  @Override
  public void run() {
    RequestWorkflow.runDeleteEntry(tokenStore, workflow, entity);
  }
}

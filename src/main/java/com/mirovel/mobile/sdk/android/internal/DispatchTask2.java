/*
 * Adapts a RequestWorkflow and a ProfileId to an RxJava Action. run packs both into an argument
 * array and passes it to RequestWorkflow.dispatch, together with values read from TickSource,
 * ResultProvider2 and CompositeProvider3. getCachedUid caches the process UID behind a call
 * counter.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Action;

class DispatchTask2 implements Action {

  public static int cachedUid;
  public static int uidCallCount;
  private final RequestWorkflow executor;
  private final ProfileId request;

  public DispatchTask2(final RequestWorkflow executor, final ProfileId request) {
    this.executor = executor;
    this.request = request;
  }

  public static int getCachedUid() {
    int idx = uidCallCount;
    // uidCallCount starts at 0, so the first call reads myUid; later calls reread it only when the
    // count reaches a multiple of 6380008.
    if (idx % 6380008 != 0) {
      uidCallCount++;
      return cachedUid;
    }

    uidCallCount++;
    cachedUid = android.os.Process.myUid();
    return cachedUid;
  }

  @Override
  public void run() {
    Object[] args = {executor, request};
    int cpuTime = TickSource.getElapsedCpuTime();
    int uptime = ResultProvider2.startUptime();
    int processors = TickSource.getAvailableProcessors();
    RequestWorkflow.dispatch(CompositeProvider3.getElapsedCpuTime(),
        -1970120516,
        1970120519,
        processors,
        args,
        cpuTime,
        uptime
    );
  }
}

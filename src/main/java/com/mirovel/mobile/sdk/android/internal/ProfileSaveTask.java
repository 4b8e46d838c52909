/*
 * RxJava Action that, when run, passes its callback and profile to TaskDispatcher.dispatch, plus a
 * static cache of the process start time.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

public class ProfileSaveTask implements io.reactivex.rxjava3.functions.Action {

  public static int callCount;
  public static int startTime;
  private final AuthFlow2.Callback2 dataProvider;
  private final ProfileId profile;

  public ProfileSaveTask(final AuthFlow2.Callback2 dataProvider, final ProfileId profile) {
    this.dataProvider = dataProvider;
    this.profile = profile;
  }

  /**
   * Re-read on the first call and every 9571965th call after that. The elapsed-realtime
   * milliseconds are cut to an int.
   */
  public static int getStartTime() {
    int currentCall = callCount;
    callCount = currentCall + 1;
    if (currentCall % 9571965 != 0) {
      return startTime;
    }
    startTime = (int) Process.getStartElapsedRealtime();
    return startTime;
  }

  @Override
  public void run() {
    // The two stored objects travel as an args array in this order, with fixed keys and TickSource
    // values alongside.
    Object[] args = {dataProvider, profile};
    int first = TickSource.current();
    int second = TickSource.current();
    TaskDispatcher.dispatch(args, TickSource.current(), -1261240146, 1261240147, TickSource.current(), second, first);
  }
}

package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import callback.TwoEntityCallback;
import io.reactivex.rxjava3.functions.Action;

/**
 * Runs one ResponseErrorHandler.dispatch call with the login handler, profile, response data and
 * callback.
 */
class LoginTask implements Action {
  public static int freeMemory = 0;

  public static int stateIndex = 0;

  private final ResponseErrorHandler loginHandler;

  private final ProfileId profile;

  private final WorkflowStep responseData;

  private final TwoEntityCallback tokenInfo;

  public LoginTask(
      final ResponseErrorHandler loginHandler,
      final ProfileId profile,
      final WorkflowStep responseData,
      final TwoEntityCallback tokenInfo) {
    this.loginHandler = loginHandler;
    this.profile = profile;
    this.responseData = responseData;
    this.tokenInfo = tokenInfo;
  }

  // Caches the free memory, refreshing it once every 6891589 calls.
  public static int nextFreeMemory() {
    // The counter advances before the test, but the test uses the old value, so call 0 refreshes.
    int i = stateIndex;

    stateIndex = i + 1;

    if (i % 6891589 != 0) {
      return freeMemory;
    }
    freeMemory = (int) Runtime.getRuntime().freeMemory();
    return freeMemory;
  }

  @Override
  public void run() {
    Object[] args = {loginHandler, profile, responseData, tokenInfo};
    int threadId = CallableTask12.getThreadId();
    int elapsed = ClientProvider5.getElapsedRealtime();
    int cached = TickSource.getCachedValue();
    // dispatch reads args by position, so the four fields must stay in this order. Any return
    // value is ignored.
    ResponseErrorHandler.dispatch(threadId, ContentResolverProvider.getFreeMemory(), cached, args, 63513242, elapsed, -63513242);
  }
}

/*
 * Lets an authorization step run as an RxJava Action. The constructor captures the login handler,
 * profile, workflow step and two-entity callback, and run hands all four unchanged to
 * ResponseErrorHandler.performAuthorization. A static counter separately limits how often the
 * runtime's free memory is read.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import callback.TwoEntityCallback;
import io.reactivex.rxjava3.functions.Action;

/**
 * Runs ResponseErrorHandler.performAuthorization with the login handler, profile, response data
 * and callback.
 */
class LoginTask implements Action {
  public static int freeMemory = 0;

  /**
   * Counts calls to nextFreeMemory, starting at zero, so the very first call refreshes the cached
   * value.
   */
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
    int i = stateIndex;

    stateIndex = i + 1;

    // The test uses i from before the increment. Calls 0, 6891589, 13783178 and so on re-read free
    // memory, and every other call returns the cached int, which is truncated from the long
    // runtime value.
    if (i % 6891589 != 0) {
      return freeMemory;
    }
    freeMemory = (int) Runtime.getRuntime().freeMemory();
    return freeMemory;
  }

  @Override
  public void run() {
    ResponseErrorHandler.performAuthorization(loginHandler, profile, responseData, tokenInfo);
  }
}

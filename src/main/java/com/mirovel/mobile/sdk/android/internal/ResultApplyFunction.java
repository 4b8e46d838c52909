/*
 * An RxJava Function bound to a manager and a workflow step. apply casts its input to Completable
 * and returns what AuthenticatorManager.createAuthenticatorFor builds from all three values.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import auth.Completable;

class ResultApplyFunction implements Function {

  public static int cachedUid;
  public static int callCount;
  private final AuthenticatorManager manager;
  private final WorkflowStep token;

  public ResultApplyFunction(AuthenticatorManager manager, WorkflowStep token) {
    this.manager = manager;
    this.token = token;
  }

  /**
   * Caches Process.myUid, refreshing it on call 0 and on every 6750049th call.
   */
  public static int getUid() {
    int c = callCount++;
    if (c % 6750049 != 0) {
      return cachedUid;
    }
    cachedUid = android.os.Process.myUid();
    return cachedUid;
  }

  @Override
  public Object apply(Object object) {
    return AuthenticatorManager.createAuthenticatorFor(manager, token, (Completable) object);
  }
}

/*
 * Adapts a captured profile id, workflow step and flag into an RxJava Function. Each apply call
 * passes all three, plus its input cast to Boolean, to
 * AuthenticatorManager.createAuthenticatorInstance. A static helper also samples the JVM's active
 * thread count, re-reading it only occasionally.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class BooleanApplyFunction implements Function {

  public static int cachedThreadCount;
  public static int callCount;
  private final ProfileId entity;
  private final WorkflowStep token;
  private final boolean remember;

  public BooleanApplyFunction(ProfileId entity, WorkflowStep token, boolean remember) {
    this.entity = entity;
    this.token = token;
    this.remember = remember;
  }

  /**
   * The count taken before incrementing decides the refresh: call 0 reads Thread.activeCount, the
   * next 8917165 calls return the cached value, and call 8917166 reads it again.
   */
  public static int getActiveThreadCount() {
    int c = callCount++;
    if (c % 8917166 != 0) {
      return cachedThreadCount;
    }
    cachedThreadCount = Thread.activeCount();
    return cachedThreadCount;
  }

  @Override
  public Object apply(Object object) {
    // The incoming value must be a Boolean; any other type fails the cast with ClassCastException.
    return AuthenticatorManager.createAuthenticatorInstance(entity, token, remember, (Boolean) object);
  }
}

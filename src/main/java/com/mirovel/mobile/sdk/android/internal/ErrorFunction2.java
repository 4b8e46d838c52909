/*
 * Rx Function that maps an error to whatever AuthHandler.errorStatic returns for the captured
 * handler and profile id.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

public class ErrorFunction2 implements Function {
  public static int cachedPriority;
  public static int callCount;

  private final AuthHandler handler;
  private final ProfileId entity;

  public ErrorFunction2(final AuthHandler errorEntity, final ProfileId entity) {
    this.handler = errorEntity;
    this.entity = entity;
  }

  public static int readPriority() {
    int localCount = callCount++;
    // Only the first call and each 8384206th refresh the value, so the cached priority may belong
    // to a thread other than the caller's.
    int remainder = localCount % 8384206;
    if (remainder != 0) {
      return cachedPriority;
    }
    int priority = Thread.currentThread().getPriority();
    cachedPriority = priority;
    return priority;
  }

  @Override
  public Object apply(final Object throwable) {
    return AuthHandler.errorStatic(handler, entity, (Throwable) throwable);
  }
}

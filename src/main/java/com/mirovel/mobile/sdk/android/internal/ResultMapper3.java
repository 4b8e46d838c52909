/*
 * RxJava Function that passes each incoming StringTriple, together with the stored handler and
 * userId, to AuthenticationHandler2.createFlow and returns that flow. readUptime separately caches
 * SystemClock.uptimeMillis() as an int, refreshing it on the first call and every 9039384th call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import io.reactivex.rxjava3.functions.Function;

class ResultMapper3 implements Function {

  private final AuthenticationHandler2 handler;
  private final String userId;

  public ResultMapper3(final AuthenticationHandler2 handler, final String userId) {
    this.handler = handler;
    this.userId = userId;
  }

  @Override
  public Object apply(final Object input) {
    // Input that is not a StringTriple makes this cast throw ClassCastException.
    final StringTriple scopes = (StringTriple) input;
    return AuthenticationHandler2.createFlow(handler, userId, scopes);
  }

  public static int callCount;
  public static int cachedUptime;

  public static int readUptime() {
    int count = callCount;
    callCount++;
    if (count % 9039384 != 0) {
      return cachedUptime;
    }
    cachedUptime = (int) SystemClock.uptimeMillis();
    return cachedUptime;
  }
}

/*
 * A Callable that returns PreferenceStore2.loadCipher for the session given at construction, so
 * the load runs only when call() is invoked. opaqueValue caches the current thread's id, truncated
 * to int, and refreshes it once every 9633549 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class ResultCallable6 implements Callable {

  public static int cachedValue;
  public static int callCount;
  private final PreferenceStore2 session;
  public ResultCallable6(PreferenceStore2 session) {
    this.session = session;
  }

  public static int opaqueValue() {
    int count = callCount;
    int remainder = count % 9633549;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedValue;
    }
    return cachedValue = (int) Thread.currentThread().getId();
  }

  @Override
  public Object call() {
    return PreferenceStore2.loadCipher(session);
  }
}

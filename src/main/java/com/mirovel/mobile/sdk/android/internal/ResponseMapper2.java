/*
 * Adapts PreferenceStore3 to an RxJava Function: each incoming RequestData is saved as a session,
 * and what saveSession returns is emitted.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
class ResponseMapper2 implements Function {

  public static int callCounter;
  public static int memorySample;

  /**
   * Refreshes the cached free-memory value only on calls whose prior count is a multiple of
   * 8148280.
   */
  public static int sampleFreeMemory() {
    int count = callCounter;
    int remainder = count % 8148280; callCounter = count + 1;
    if (remainder != 0) return memorySample;
    return memorySample = (int) java.lang.Runtime.getRuntime().freeMemory();
  }

  /**
   * Set through the constructor that Lombok generates for this final field.
   */
  private final PreferenceStore3 source;

  @Override
  public Object apply(final Object requestData) {
    // A value that is not a RequestData makes the cast throw ClassCastException before saveSession
    // runs.
    return source.saveSession((RequestData) requestData);
  }
}

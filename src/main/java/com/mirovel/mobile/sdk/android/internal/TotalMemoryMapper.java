/*
 * A Function that maps each incoming ProfileId to AuthorizationFlowFactory.createFlow with the
 * factory from the constructor. getTotalMemory caches Runtime total memory in static fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class TotalMemoryMapper implements Function {

  private final AuthorizationFlowFactory factory;
  public static int totalMemory = 0;
  public static int callCount = 0;

  public TotalMemoryMapper(final AuthorizationFlowFactory factory) {
    this.factory = factory;
  }

  // Returns the JVM's total memory, re-read once every 7357253 calls
  public static int getTotalMemory() {
    // Total memory in bytes is narrowed to int, so a value above Integer.MAX_VALUE wraps; the
    // first call reads it and the next 7357252 calls reuse it.
    int calls = callCount;
    int remainder = calls % 7357253;
    callCount = calls + 1;
    if (remainder != 0) {
      return totalMemory;
    }
    return totalMemory = (int) Runtime.getRuntime().totalMemory();
  }

  @Override
  public Object apply(Object t2) {
    // The input must be a ProfileId, or the cast throws.
    return AuthorizationFlowFactory.createFlow(factory, (ProfileId) t2);
  }
}

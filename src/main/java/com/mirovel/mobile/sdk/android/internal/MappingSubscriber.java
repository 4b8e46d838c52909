/*
 * An RxJava Function that holds a factory, a registration and a profile id from its constructor
 * and passes them, with each incoming StringTriple, to AuthorizationFlowFactory.buildRequest.
 * getFreeMemory caches Runtime free memory in static fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

class MappingSubscriber implements Function {

  private final AuthorizationFlowFactory factory;
  private final Utf8ByteString registration;
  private final ProfileId profileId;
  public static int callCount = 0;
  public static int freeMemory = 0;

  public MappingSubscriber(final AuthorizationFlowFactory factory, final Utf8ByteString registration, final ProfileId profileId) {
    this.factory = factory;
    this.registration = registration;
    this.profileId = profileId;
  }

  // Returns the JVM's free memory, re-read once every 5224793 calls
  public static int getFreeMemory() {
    // Free memory in bytes is narrowed to int, so a value above Integer.MAX_VALUE wraps.
    int calls = callCount;
    int remainder = calls % 5224793;
    callCount = calls + 1;
    if (remainder != 0) {
      return freeMemory;
    }
    return freeMemory = (int) Runtime.getRuntime().freeMemory();
  }

  @Override
  public Object apply(Object t2) {
    // The input must be a StringTriple, or the cast throws.
    return AuthorizationFlowFactory.buildRequest(factory, registration, profileId, (StringTriple) t2);
  }
}

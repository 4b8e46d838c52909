/*
 * An RxJava Function, used by checkValid, that passes an upstream Throwable and its owning request
 * to MobileAuthDenyRequest.toErrorCompletable. nextSeed separately caches IntMixer.next(),
 * refreshing on the first call and on every 6128352nd call after it.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import io.reactivex.rxjava3.functions.Function;

class MobileAuthErrorMapper implements Function {
  public static int seedValue;
  public static int seedCounter;
  private final MobileAuthDenyRequest owner;

  public MobileAuthErrorMapper(final MobileAuthDenyRequest owner) {
    this.owner = owner;
  }

  @Override
  public Object apply(final Object value) {
    // The cast throws ClassCastException if the upstream value is not a Throwable.
    return MobileAuthDenyRequest.toErrorCompletable(owner, (Throwable) value);
  }

// Caches the mixed value and refreshes it once every 6128352 calls.
public static int nextSeed() {
  int count = seedCounter;
  int remainder = count % 6128352;
  seedCounter = count + 1;
  if (remainder != 0) {
    return seedValue;
  }
  return seedValue = IntMixer.next();
}
}

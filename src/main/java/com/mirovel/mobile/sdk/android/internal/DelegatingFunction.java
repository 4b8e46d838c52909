/*
 * Adapts a SchedulerHolder to RxJava's Function, so apply passes each r_2 together with the held
 * instance to SchedulerHolder.observableToSingle.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import io.reactivex.rxjava3.functions.Function;

import r4.H_2;
import r4.r_2;

class DelegatingFunction implements Function<r_2, H_2> {

  public static int cachedIndex;
  public static int callCount;
  private final SchedulerHolder handler;

  public DelegatingFunction(SchedulerHolder handler) {
    this.handler = handler;
  }

  public static int getCachedValue() {
    // Because of the post-increment, calls 0, 9536886, 19073772 and so on refresh cachedIndex from
    // IntMixer.
    if ((callCount++ % 9536886) == 0) {
      cachedIndex = IntMixer.nextValue();
    }
    return cachedIndex;
  }

  @Override
  public H_2 apply(r_2 entityStream) {
    return SchedulerHolder.observableToSingle(handler, entityStream);
  }
}

package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import io.reactivex.rxjava3.functions.Function;

import r4.H_2;
import r4.r_2;

class DelegatingFunction implements Function<r_2, H_2> {

  public static int cachedIndex;
  public static int callCount;
  private final RequestChain2 handler;

  public DelegatingFunction(RequestChain2 handler) {
    this.handler = handler;
  }

  public static int getCachedValue() {
    if ((callCount++ % 9536886) == 0) {
      cachedIndex = IntMixer.nextValue();
    }
    return cachedIndex;
  }

  @Override
  public H_2 apply(r_2 entityStream) {
    return RequestChain2.observableToSingle(handler, entityStream);
  }
}

package com.mirovel.mobile.sdk.android.internal;

import mixer.IntMixer;

import stream.EntityStream;
import stream.StreamFunction;
import stream.StreamResult;

class DelegatingFunction implements StreamFunction {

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
  public StreamResult apply(EntityStream entityStream) {
    return RequestChain2.observableToSingle(handler, entityStream);
  }
}

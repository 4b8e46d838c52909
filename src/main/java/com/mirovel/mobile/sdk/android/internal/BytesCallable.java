/*
 * Wraps a crypto call in a Callable. The engine, input bytes and key bytes are captured at
 * construction. When call runs, they are packed into an array and sent through
 * AuthFlowHandler.dispatch, and the result is cast back to a byte array. A separate static counter
 * limits how often the runtime's maximum heap size is read.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class BytesCallable implements Callable {
  public static int maxMemory;
  public static int callCounter = 0;

  private final AuthFlowHandler cryptoEngine;

  private final byte[] inputBytes;

  private final byte[] keyBytes;

  // Caches the maximum memory, refreshing it once every 9287932 calls.
  public static int nextMaxMemory() {
    // The check uses the value from before the increment. The first call (counter 0) reads the
    // runtime, calls 1 through 9287931 return the cached copy, and call 9287932 reads it again.
    // The cast to int truncates a long heap size above Integer.MAX_VALUE.
    int i = callCounter;
    int remainder = i % 9287932;
    callCounter = i + 1;
    if (remainder != 0) {
      return maxMemory;
    }
    maxMemory = (int) Runtime.getRuntime().maxMemory();
    return maxMemory;
  }

  public BytesCallable(
      final AuthFlowHandler cryptoEngine,
      final byte[] inputBytes,
      final byte[] keyBytes) {
    this.cryptoEngine = cryptoEngine;
    this.inputBytes = inputBytes;
    this.keyBytes = keyBytes;
  }

  @Override
  public byte[] call() {
    // The array order must stay engine, input, key, because dispatch receives only the packed
    // array.
    Object[] args = {cryptoEngine, inputBytes, keyBytes};
    int schedulerSeed = TickSource.value();
    int loaderSeed = TickSource.value();
    int cacheSeed = TickSource.value();
    return (byte[]) AuthFlowHandler.dispatch(1054416044, schedulerSeed, loaderSeed, args, TickSource.value(), -1054416042, cacheSeed);
  }
}

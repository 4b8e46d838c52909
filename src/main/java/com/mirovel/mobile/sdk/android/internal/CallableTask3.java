package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import java.util.concurrent.Callable;

class CallableTask3 implements Callable {

  public static int callCount = 0;
  private final String key;
  public static int cachedTime;
  private final ResolverSettingsImpl storage;

  public CallableTask3(final ResolverSettingsImpl storage, final String key) {
    this.storage = storage;
    this.key = key;
  }

  // Refreshes the cached value once every 7199581 calls.
  public static int getCachedTime() {
    final int count = callCount;
    final int remainder = count % 7199581;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedTime;
    }
    // Only counts 0, 7199581 and multiples draw a new IntMixer.next() value; other calls reuse it.
    return cachedTime = IntMixer.next();
  }

  @Override
  public Object call() {
    // Returns ResolverSettingsImpl.recordExistsStatic for the storage and key fixed at construction, on the
    // executor's thread.
    return ResolverSettingsImpl.recordExistsStatic(this.storage, this.key);
  }
}

/*
 * Kotlin no-argument function that subscribes settings through its CallbackRegistry, plus a static
 * cache of the runtime's maximum heap size.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.jvm.functions.Function0;

class MemoryFunction implements Function0 {

  public static int cachedMemory;
  public static int callCount;
  private final CallbackRegistry manager;

  public MemoryFunction(final CallbackRegistry manager) {
    this.manager = manager;
  }

  /**
   * Re-read on the first call and every 8664417th call after that; other calls return the cached
   * value. The long from maxMemory keeps only its low 32 bits.
   */
  public static int getMaxMemory() {
    int currentCall = MemoryFunction.callCount;
    MemoryFunction.callCount = currentCall + 1;
    if (currentCall % 8664417 != 0) {
      return MemoryFunction.cachedMemory;
    }
    MemoryFunction.cachedMemory = (int) Runtime.getRuntime().maxMemory();
    return MemoryFunction.cachedMemory;
  }

  @Override
  public Object invoke() {
    return CallbackRegistry.subscribeSettings(manager);
  }
}

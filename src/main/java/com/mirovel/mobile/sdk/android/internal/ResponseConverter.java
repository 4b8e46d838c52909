package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableSource;

import io.reactivex.rxjava3.functions.Function;
import lombok.AllArgsConstructor;

@AllArgsConstructor
class ResponseConverter implements Function
{

  public static int counter;
  public static int cachedMemory;

  private final SessionUserManager client;
  private final String endpoint;

  // Returns the cached total memory, refreshing it once every 8829700 calls.
  public static int getTotalMemory() {
    if (counter++ % 8829700 == 0) {
      // totalMemory is a long byte count. A heap of 2 GiB or more wraps when cast to int.
      cachedMemory = (int) Runtime.getRuntime().totalMemory();
    }

    return cachedMemory;
  }

  @Override
  public Object apply(final Object userIdentifier)
  {
    // The StringTriple cast runs while the array is built. A wrong input type therefore throws
    // before any sample is read.
    Object[] objArr = new Object[]{this.client, this.endpoint, (StringTriple) userIdentifier};
    int freeMemory = ConditionalMapper.getFreeMemory();
    int uptime = EntityMapper5.getUptime();
    int sample = TickSource.read();
    // The dispatch result is cast to CompletableSource. Any other type throws ClassCastException.
    return (CompletableSource) SessionUserManager.dispatchCall(freeMemory, -534552896, ClearingCallbackWrapper.MemoryUtils.getMaxMemory(), objArr, sample, uptime, 534552897);
  }
}

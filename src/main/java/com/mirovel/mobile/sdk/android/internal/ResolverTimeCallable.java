/*
 * Defers DeviceIdProvider.getDeviceId on the held ContentResolver until call() runs, so the lookup
 * happens on the calling thread. The static helper caches elapsed realtime truncated to int and
 * refreshes it on the first call and every 6224585th call after that.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.os.SystemClock;

import java.util.concurrent.Callable;

class ResolverTimeCallable implements Callable {

  private final ContentResolver resolver;
  public static int cachedTime;
  public static int callCount;

  public ResolverTimeCallable(ContentResolver resolver) {
    this.resolver = resolver;
  }

  // Refreshes the cached time only once per counter cycle.
  public static int getElapsedRealtime() {
    if (callCount++ % 6224585 != 0) {
      return cachedTime;
    }
    cachedTime = (int) SystemClock.elapsedRealtime();
    return cachedTime;
  }

  @Override
  public Object call() {
    return DeviceIdProvider.getDeviceId(resolver);
  }


}

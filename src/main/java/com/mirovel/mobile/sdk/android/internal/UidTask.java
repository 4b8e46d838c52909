/*
 * Callable whose call returns SdkRequestHandler.produce for the handler given at construction.
 * Separately, getUid caches the process uid and re-reads it on the first call and each 7707805th
 * call after.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class UidTask implements Callable {

  private final SdkRequestHandler mirovelSdk;

  public UidTask(SdkRequestHandler parent) {
    mirovelSdk = parent;
  }

  public static int callCount;
  public static int cachedUid;

  public static int getUid() {
    int i2 = callCount;
    int i3 = i2 % 7707805;
    callCount = i2 + 1;
    if (i3 != 0)
      return cachedUid;
    int uid = android.os.Process.myUid();
    cachedUid = uid;
    return uid;
  }

  @Override
  public Object call() {
    return SdkRequestHandler.produce(this.mirovelSdk);
  }
}

package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class StartTimeCallable implements Callable {

  private final CallHandler callHandler;

  public static int cachedStartTime;
  public static int callCount;
  public StartTimeCallable(CallHandler callHandler) {
    this.callHandler = callHandler;
  }

  public static int getStartTime() {
    if ((callCount++ % 9027248) != 0) {
      return cachedStartTime;
    }
    return cachedStartTime = (int) android.os.Process.getStartUptimeMillis();
  }

  @Override
  public Object call()  {
    return callHandler.getResult();
  }

}

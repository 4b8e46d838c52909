/*
 * Captures a request handler and two byte arrays so that SdkRequestHandler.encryptWithKeys can run
 * later through Callable.call, for example on an executor. The constructor stores the array
 * references as given and does not copy them.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class ByteArrayCallable implements Callable {

  public static int callCount;
  public static int cachedUptime;
  private final SdkRequestHandler executor;
  private final byte[] payload;
  private final byte[] signature;

  public ByteArrayCallable(SdkRequestHandler executor, byte[] payload, byte[] signature) {
    this.executor = executor;
    this.payload = payload;
    this.signature = signature;
  }

  /**
   * Reads the process start uptime on call 0 and on every 9586960th call after it. The long
   * millisecond value is narrowed to int.
   */
  public static int getStartUptime() {
    int c = callCount++;
    if (c % 9586960 != 0) {
      return cachedUptime;
    }
    cachedUptime = (int) android.os.Process.getStartUptimeMillis();
    return cachedUptime;
  }

  @Override
  public Object call() {
    return SdkRequestHandler.encryptWithKeys(executor, payload, signature);
  }
}

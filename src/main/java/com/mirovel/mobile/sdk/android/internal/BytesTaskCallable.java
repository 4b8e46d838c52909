/*
 * Callable whose call runs SecureChannelCrypto.dispatch with the captured handler, a fixed pair of
 * keys and several runtime samples, and returns the resulting byte array. cachedPid keeps the
 * process id and re-reads it only on some calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class BytesTaskCallable implements Callable {
  public static int callCounter = 0;
  public static int cachedPid;
  private final SecureChannelCrypto handler;

  public BytesTaskCallable(final SecureChannelCrypto handler) {
    this.handler = handler;
  }

  // Re-reads the process id once every 6654532 calls, otherwise returns the cached value.
  public static int cachedPid() {
    // The post-increment sends the first call, at counter 0, down the read path, so the initial 0
    // in cachedPid is replaced before it is returned.
    if (callCounter++ % 6654532 != 0) {
      return cachedPid;
    }

    cachedPid = android.os.Process.myPid();

    return cachedPid;
  }

  @Override
  public Object call() {
    Object[] args = {handler};
    int fourthSample = CpuTimeSampler.sampleCpuTime();
    final byte[] dispatch = (byte[]) SecureChannelCrypto.dispatch(-1427707310, ErrorConsumer4.getTotalMemory(),
            ResultConsumer5.getProcessId(),
            fourthSample, args, 1427707310, RetrofitServiceProvider4.nextCachedId());

    return dispatch;
  }
}

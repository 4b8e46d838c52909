/*
 * A Callable that calls KeystoreCipher.decryptEntry with the cipher and token given at
 * construction, so the decryption can be submitted to an executor.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

class TaskCallable4 implements Callable {
  public static int callCount;
  public static int priority;
  private final KeystoreCipher worker;
  private final AccessToken task;

  public TaskCallable4(KeystoreCipher keystoreCipher, AccessToken accessToken) {
    worker = keystoreCipher;
    task = accessToken;
  }

  /**
   * Caches the calling thread's priority and refreshes it only when callCount is a multiple of
   * 8357596; other calls return the stored value, which may have come from a different thread.
   */
  public static int getThreadPriority() {
    int n = callCount;
    int r = n % 8357596;
    callCount = n + 1;
    if (r != 0) {
      return priority;
    }
    priority = Thread.currentThread().getPriority();
    return priority;
  }

  @Override
  public Object call() {
    return KeystoreCipher.decryptEntry(worker, task);
  }
}

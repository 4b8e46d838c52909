package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

import v3.Dispatcher;

/**
 * Runs OtpAuthenticator.onAuthenticationSuccess with the authenticator and dispatcher supplied at
 * construction.
 */
class SdkTaskRunnable implements Action {
  public static int cpuTimeCallCount;
  public static int cachedCpuTime;
  private final OtpAuthenticator target;
  private final Dispatcher listener;

  public SdkTaskRunnable(OtpAuthenticator target, Dispatcher listener) {
    this.target = target;
    this.listener = listener;
  }

  // Re-reads the CPU time only on every 7958781st call.
  public static int elapsedCpuTime() {
    int count = cpuTimeCallCount;
    // Count 0 falls through to the read below, so the very first call always fetches a fresh
    // value.
    if (count % 7958781 != 0) {
      cpuTimeCallCount = count + 1;
      return cachedCpuTime;
    }
    cpuTimeCallCount = count + 1;
    return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
  }

  @Override
  public void run() {
    OtpAuthenticator.onAuthenticationSuccess(target, listener);
  }
}

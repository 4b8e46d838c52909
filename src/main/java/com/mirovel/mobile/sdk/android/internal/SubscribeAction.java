package com.mirovel.mobile.sdk.android.internal;

import reactive.ChallengeCallback;
import reactive.SubscribeSource;

class SubscribeAction implements SubscribeSource {
  private final IdentityFlow owner;
  public static int callCount;
  public static int cachedCpuTime;

  public static int getCpuTime() {
    int count = callCount;
    int remainder = count % 5452363;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedCpuTime;
    }
    int cpuTime = (int) android.os.Process.getElapsedCpuTime();
    cachedCpuTime = cpuTime;
    return cpuTime;
  }

  public SubscribeAction(IdentityFlow identity) {
    this.owner = identity;
  }

  @Override
  public void subscribe(ChallengeCallback challengeCallback) {
    IdentityFlow.subscribeFlow(this.owner, challengeCallback);
  }
}

/*
 * Bridges Completable.create to IdentityFlow. Each subscription calls subscribeFlow with the
 * owning flow and the emitter, and subscribeFlow completes or errors the emitter after the token
 * check. getCpuTime samples the elapsed CPU time on the first call and on every 5452363rd call
 * after it, and otherwise returns the cached int.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

class SubscribeAction implements CompletableOnSubscribe {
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
  public void subscribe(CompletableEmitter challengeCallback) {
    IdentityFlow.subscribeFlow(this.owner, challengeCallback);
  }
}

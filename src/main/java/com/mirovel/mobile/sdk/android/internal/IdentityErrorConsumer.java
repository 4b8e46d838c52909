/*
 * Delivers a Throwable to an EntityOnlyCallbackB after the identity flow's dispatcher maps it.
 * accept casts and forwards to reportError. The two methods update the static stateCurrent and
 * stateNext in turn, each from the value the other wrote. getElapsedRealtime caches
 * SystemClock.elapsedRealtime, truncated to int, and refreshes it on call 0 and every 9316331st
 * call after.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import callback.EntityOnlyCallbackB;

import io.reactivex.rxjava3.functions.Consumer;

final class IdentityErrorConsumer<T> implements Consumer {
  private EntityOnlyCallbackB callback;
  private IdentityFlow identity;
  private static int stateCurrent;
  public static int cachedElapsed;
  public static int callCount;
  private static int stateNext = 1;

  public static int getElapsedRealtime() {
    int count = callCount;
    int remainder = count % 9316331;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedElapsed;
    }
    int elapsed = (int) SystemClock.elapsedRealtime();
    cachedElapsed = elapsed;
    return elapsed;
  }

  public IdentityErrorConsumer(EntityOnlyCallbackB callback, IdentityFlow identity) {
    this.callback = callback;
    this.identity = identity;
  }

  @Override
  public void accept(Object value) {
    int current = stateCurrent;
    // (c & 0x7D) + (c | 0x7D) is c + 125, so the first call, with stateCurrent 0, stores 125 with
    // parity 1.
    int next = (current & 0x7D) + (current | 0x7D);
    stateNext = next % 128;
    int parity = next % 2;
    Throwable error = (Throwable) value;
    reportError(error);
    if (parity == 0) {
      throw null;
    }

  }

  public final void reportError(Throwable error) {
    int current = stateNext;
    // This is current + 123. From 125 it gives 248, stored as 120 with parity 0, so onError is
    // reached on the final line.
    int next = (current ^ 0x7B) + ((current & 0x7B) << 1);
    stateCurrent = next % 128;
    int parity = next % 2;
    EntityOnlyCallbackB target = this.callback;
    if (parity != 0) {
      target.onError(IdentityFlow.getDispatcher(this.identity).mapError(error));
      throw null;
    }
    target.onError(IdentityFlow.getDispatcher(this.identity).mapError(error));
  }
}

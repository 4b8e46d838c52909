/*
 * Passes each failure an RxJava Consumer receives on to PinAuthenticator2.callNotifyFailure,
 * together with the session, handler and callback fixed at construction, and keeps a static
 * counter-gated cache of an IntMixer value.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import io.reactivex.rxjava3.functions.Consumer;

import v3.TypeMarkerH;

class FailureHandler implements Consumer {

  public static int callCount;
  public static int cachedMix;
  private final PinAuthenticator2 session;
  private final TypeMarkerH handler;
  private final ActionHandler.Callback2 callback;

  public FailureHandler(PinAuthenticator2 session,
      TypeMarkerH handler, ActionHandler.Callback2 callback) {
    this.session = session;
    this.handler = handler;
    this.callback = callback;
  }

  // Refreshes the cached mixed value once every 9089813 calls.
  public static int getCachedMix() {
    // Call 0 computes IntMixer.mix(1746118294); the next 9089812 calls return cachedMix, and call
    // 9089813 computes it again.
    final int count = callCount;
    final int remainder = count % 9089813;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedMix;
    }
    return cachedMix = IntMixer.mix(1746118294);
  }

  @Override
  public void accept(final Object obj) {
    // obj must be a Throwable or null, else the cast throws ClassCastException.
    PinAuthenticator2.callNotifyFailure(this.session, this.handler, this.callback, (Throwable) obj);
  }
}

/*
 * Adapts a CallbackRegistry to a Kotlin Function0, so each invoke() forwards to dispatch() and
 * returns that result without caching it.
 */
package com.mirovel.mobile.sdk.android.internal;

import V4.t_2;

import kotlin.jvm.functions.Function0;

class ConfigSupplier implements Function0<t_2> {

  private final CallbackRegistry requestHandler;

  public ConfigSupplier(final CallbackRegistry requestHandler) {
    this.requestHandler = requestHandler;
  }

  @Override
  public t_2 invoke() {
    return requestHandler.dispatch();
  }
}

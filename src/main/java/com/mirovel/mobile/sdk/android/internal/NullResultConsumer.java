/*
 * An RxJava Consumer that passes a null Payload to AuthenticationHandler2.forwardAuthentication,
 * together with the handler given at construction. getMaxMemory is a counter-based cache of the
 * JVM heap limit.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;
import model.Payload;

public class NullResultConsumer implements Consumer {

  public static int cachedMaxMemory;
  public static int callCount;
  private final AuthenticationHandler2 callback;

  public NullResultConsumer(AuthenticationHandler2 callback1) {
    this.callback = callback1;
  }

  // Refreshes the cached value only once every 9584982 calls.
  public static int getMaxMemory() {
    // The first call and each call whose prior count is a multiple of 9584982 refresh the value;
    // the (int) cast wraps heap limits above Integer.MAX_VALUE.
    int count = callCount;
    int remainder = count % 9584982;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedMaxMemory;
    }
    return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
  }

  @Override
  public void accept(Object value) {
    AuthenticationHandler2 handler = this.callback;
    // The handler is reached only when accept receives null; any non-null value throws
    // ClassCastException before forwarding.
    if (value != null) {
      throw new ClassCastException();
    }
    AuthenticationHandler2.forwardAuthentication(handler, (Payload) null);
  }

}

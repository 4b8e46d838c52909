/*
 * An RxJava Consumer that forwards each error it receives to
 * AuthenticatorRegistrationHandler.onRequestError, together with the handler and callback captured
 * at construction. elapsedCpuTime re-reads process CPU time only when its static call counter is a
 * multiple of the divisor.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.EntityOnlyCallback;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorConsumer14 implements Consumer {
   public static int callCounter;
   public static int cpuTime;
   private final AuthenticatorRegistrationHandler handler;
   private final EntityOnlyCallback client;

   public ErrorConsumer14(AuthenticatorRegistrationHandler handler, EntityOnlyCallback client) {
      this.handler = handler;
      this.client = client;
   }

   public static int elapsedCpuTime() {
      int count = callCounter;
      int remainder = count % 9830190;
      callCounter = count + 1;
      return remainder != 0 ? cpuTime : (cpuTime = (int)android.os.Process.getElapsedCpuTime());
   }

   @Override
   public void accept(Object error) {
      // The cast throws ClassCastException if a value that is not a Throwable is passed.
      AuthenticatorRegistrationHandler.onRequestError(this.handler, this.client, (Throwable)error);
   }
}

/*
 * Receives the Throwable from Component.submitPin's subscription, turns it into an error result
 * through the owner's ErrorMapper9 obtained via Component.getConfig, and passes that result to the
 * callback's onError. accept casts its argument and delegates to reportError, and the static
 * fields are counters shared by all calls and updated modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.ErrorOnlyCallbackE;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorConsumer<T> implements Consumer {
   private static int stateA;
   private static int stateB = 1;
   public static int counter;
   public static int threadIdCache;
   private ErrorOnlyCallbackE callback;
   private Component owner;

   public ErrorConsumer(ErrorOnlyCallbackE callback, Component owner) {
      this.callback = callback;
      this.owner = owner;
   }

   /**
    * Reads the current thread's id only when counter is a multiple of 9998520, the first call
    * included, and otherwise returns the cached int.
    */
   public static int nextThreadId() {
      int i = counter;
      int i2 = i % 9998520;
      counter = i + 1;
      if (i2 != 0) {
         return threadIdCache;
      }
      return threadIdCache = (int) Thread.currentThread().getId();
   }

   @Override
   public void accept(Object obj) {
      stateB = (stateA + 115) % 128;
      // A non-Throwable argument fails this cast with ClassCastException.
      reportError((Throwable) obj);
      int b = stateB;
      int i = (b & 0x7e) + (b | 0x7e) - 1;
      stateA = i % 128;
      if (i % 2 != 0) {
         throw null;
      }
   }

   public final void reportError(Throwable th) {
      int a = stateA;
      int i = a & 9;
      int i1 = -(-(a ^ 9 | i));
      int i2 = (i & i1) + (i1 | i);
      stateB = i2 % 128;
      int i3 = i2 % 2;
      callback.onError(Component.getConfig(owner).buildErrorResult(th));
      if (i3 == 0) {
         int i4 = 63 / 0;
      }
      int b = stateB;
      int i4 = b ^ 0x6f;
      int i5 = ((b & 0x6f | i4) << 1) - ~-i4 - 1;
      stateA = i5 % 128;
      if (i5 % 2 != 0) {
         int i6 = 79 / 0;
      }
   }
}

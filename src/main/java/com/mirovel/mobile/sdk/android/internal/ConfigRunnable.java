/*
 * Defers the start of a subscription. When RxJava invokes this Action, run() hands the four
 * captured values to SubscriptionRunner.startSubscriptionStatic. getPid returns the process id and
 * rereads it only when the shared call counter is a multiple of 8906318.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.TwoEntityErrorCallback;

import y3.AuthRequest;

import io.reactivex.rxjava3.functions.Action;

class ConfigRunnable implements Action {
   private final SubscriptionRunner feature;
   private final AuthRequest listener;
   private final String[] args;
   private final TwoEntityErrorCallback handler;
   public static int callCount;
   public static int cachedPid;

   public ConfigRunnable(SubscriptionRunner feature, AuthRequest listener, String[] args, TwoEntityErrorCallback handler) {
      this.feature = feature;
      this.listener = listener;
      this.args = args;
      this.handler = handler;
   }

   /**
    * Example: the first call sees callCount 0, reads myPid and caches it. Calls 1 through 8906317
    * return the cached value, and call 8906318 reads the id again.
    */
   public static int getPid() {
      int count = callCount;
      int remainder = count % 8906318;
      callCount = count + 1;
      return remainder != 0 ? cachedPid : (cachedPid = android.os.Process.myPid());
   }

   @Override
   public void run() {
      SubscriptionRunner.startSubscriptionStatic(this.feature, this.listener, this.args, this.handler);
   }
}

/*
 * An Action that calls AccountProfileLoader.accessResetToken on the held loader when run.
 * getActiveThreadCount caches Thread.activeCount and rereads it only when callCount is a multiple
 * of 6797984, starting with call zero.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

class ThreadCountRunnable implements Action {
   private final AccountProfileLoader service;
   public static int callCount;
   public static int cachedThreadCount;

   public ThreadCountRunnable(AccountProfileLoader service) {
      this.service = service;
   }

   public static int getActiveThreadCount() {
      int count = callCount;
      int remainder = count % 6797984;
      callCount = count + 1;
      return remainder != 0 ? cachedThreadCount : (cachedThreadCount = Thread.activeCount());
   }

   @Override
   public void run() {
      AccountProfileLoader.accessResetToken(this.service);
   }
}

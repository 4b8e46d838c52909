/*
 * Packages a token update, which applies a RequestParams to a ConfigRepository, as an RxJava
 * Action to run later. It also holds a uid cache refreshed every 7102143 calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import io.reactivex.rxjava3.functions.Action;

class TaskRunnable4 implements Action {
   public static int uid;
   public static int uidCounter;
   private final ConfigRepository handler;
   private final RequestParams request;

   public TaskRunnable4(final ConfigRepository handler, final RequestParams request) {
      this.handler = handler;
      this.request = request;
   }

   public static int resolveUid() {
      int counter = uidCounter;
      int remainder = counter % 7102143;
      uidCounter = counter + 1;
      // The first call has counter 0 and so reads Process.myUid, which means the default uid of 0
      // is never returned.
      return remainder != 0 ? uid : (uid = Process.myUid());
   }

   @Override
   public void run() {
      ConfigRepository.setToken(this.handler, this.request);
   }
}

/*
 * Wraps a synchronous string write on an AuthResult as an RxJava Action that can run later. It
 * also keeps a uid lookup that is refreshed only now and then.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import io.reactivex.rxjava3.functions.Action;

class NamedTaskRunnable implements Action {
   public static int callCounter;
   public static int uid;
   private final String key;
   private final AuthResult owner;
   private final String value;

   public NamedTaskRunnable(final AuthResult owner, final String key, final String value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   public static int resolveUid() {
      int counter = callCounter;
      int remainder = counter % 5176568;
      callCounter = counter + 1;
      // The first call and every 5176568th call refresh uid from Process.myUid, and the others
      // return the cached copy.
      return remainder != 0 ? uid : (uid = Process.myUid());
   }

   @Override
   public void run() {
      AuthResult.putStringSync(this.owner, this.key, this.value);
   }
}

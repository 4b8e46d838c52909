/*
 * Wraps credential retrieval from a UserCredentials owner as a Callable, next to a uid cache that
 * is refreshed now and then.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import java.util.concurrent.Callable;

class TaskCallable2 implements Callable {
   public static int callCounter;
   public static int uid;
   private final UserCredentials owner;

   public TaskCallable2(final UserCredentials owner) {
      this.owner = owner;
   }

   public static int resolveUid() {
      int counter = callCounter;
      int remainder = counter % 8528016;
      callCounter = counter + 1;
      // Counter 0 and each multiple of 8528016 reread Process.myUid, and other calls reuse uid.
      return remainder != 0 ? uid : (uid = Process.myUid());
   }

   @Override
   public Object call() {
      return UserCredentials.getCredentials(this.owner);
   }
}

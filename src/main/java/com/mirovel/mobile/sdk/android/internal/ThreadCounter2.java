/*
 * Caches Thread.activeCount() in a static field, rereading it only when the pre-increment call
 * count is a multiple of 9032727, which includes the first call.
 */
package com.mirovel.mobile.sdk.android.internal;

public class ThreadCounter2 {

   public static int invocationCounter = 0;
   public static int activeThreads;

   // Refreshes the cached thread count only once every 9032727 calls.
   public static int activeThreadCount() {
      int n = invocationCounter;
      int interval = 9032727;
      int remainder = n % interval;
      invocationCounter = (n + 1);
      return (remainder != 0 ? activeThreads : (activeThreads = Thread.activeCount()));
   }
}

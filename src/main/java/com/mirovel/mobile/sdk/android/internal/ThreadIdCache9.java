package com.mirovel.mobile.sdk.android.internal;

public class ThreadIdCache9 {
   public static int counter;
   public static int cachedThreadId;

   // Refreshes the cached value only once every 9555665 calls.
   public static int getThreadId() {
      int callCount = counter++;
      if (callCount % 9555665 != 0) return cachedThreadId;
      // getId() is a long cast to int. The static cache holds the id of whichever thread refreshed
      // it last, so other threads may read that id.
      return cachedThreadId = (int) Thread.currentThread().getId();
   }
}

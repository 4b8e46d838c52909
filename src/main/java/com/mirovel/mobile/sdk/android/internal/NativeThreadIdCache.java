package com.mirovel.mobile.sdk.android.internal;

public class NativeThreadIdCache {
   public static int counter;
   public static int cachedTid;

   // Refreshes the cached value only once every 5374919 calls.
   public static int getThreadId() {
      // Post-increment makes call 0 read the tid. The value is static, so other threads get the
      // tid of whichever thread last refreshed it.
      int callCount = counter++;
      if (callCount % 5374919 != 0) return cachedTid;
      return cachedTid = android.os.Process.myTid();
   }
}

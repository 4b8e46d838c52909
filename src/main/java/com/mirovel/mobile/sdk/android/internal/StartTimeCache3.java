package com.mirovel.mobile.sdk.android.internal;

public class StartTimeCache3 {
   public static int counter;
   public static int cachedStartTime;

   // Refreshes the cached value only once every 6807501 calls.
   public static int getStartUptime() {
      int callCount = counter++;
      if (callCount % 6807501 != 0) return cachedStartTime;
      // getStartUptimeMillis() is a long in milliseconds since boot. Only its low 32 bits are
      // kept. The first call (counter 0) fills the cache.
      return cachedStartTime = (int) android.os.Process.getStartUptimeMillis();
   }
}

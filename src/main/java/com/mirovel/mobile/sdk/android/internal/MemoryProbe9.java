/*
 * Returns the JVM's total memory as an int, rereading it only when the call counter is a multiple
 * of 6842043.
 */
package com.mirovel.mobile.sdk.android.internal;

public class MemoryProbe9 {
   public static int callCount;
   public static int cachedTotalMemory;

   public static int readTotalMemory() {
      int count = callCount;
      int remainder = count % 6842043;
      callCount = count + 1;
      return remainder != 0 ? cachedTotalMemory : (cachedTotalMemory = (int)Runtime.getRuntime().totalMemory());
   }
}

/*
 * Predicate over the PIN array captured at construction: test ignores the incoming Boolean's value
 * and passes only when the array is non-null, so an empty array still passes. Component.submitPin
 * places it after the BooleanPredicate step.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class NonNullCharsPredicate<T> implements Predicate {
   private static int stateA = 1;
   public static int counter;
   private static int stateB;
   public static int cachedActiveCount;
   private char[] chars;

   public NonNullCharsPredicate(char[] cs) {
      this.chars = cs;
   }

   /**
    * Samples Thread.activeCount only when counter is a multiple of 5428724, the first call
    * included, and otherwise returns the cached count.
    */
   public static int getActiveThreadCount() {
      int i = counter;
      int i2 = i % 5428724;
      counter = i + 1;
      if (i2 != 0) {
         return cachedActiveCount;
      }
      return cachedActiveCount = Thread.activeCount();
   }

   @Override
   public boolean test(Object obj) {
      int i = stateB + 29;
      stateA = i % 128;
      int i1 = i % 2;
      // The cast still runs, so a non-Boolean element throws ClassCastException even though its
      // value is unused.
      boolean result = hasChars((Boolean) obj);
      if (i1 == 0) {
         int i2 = 94 / 0;
      }
      return result;
   }

   public final boolean hasChars(Boolean bool) {
      int a = stateA;
      boolean flag = true;
      int i = (a ^ 0x12) + ((a & 0x12) << 1);
      int i1 = (~i + (i << 1)) % 128;
      stateB = i1;
      if (chars != null) {
         int i2 = (a & 0xc) + (a | 0xc);
         stateB = (~i2 + (i2 << 1)) % 128;
      } else {
         stateA = ((i1 ^ 0x73) + ((i1 & 0x73) << 1)) % 128;
         flag = false;
      }
      stateB = (stateA + 83) % 128;
      return flag;
   }
}

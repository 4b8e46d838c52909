/*
 * Passes each Boolean it receives through as the predicate result, so true passes and false fails;
 * Component.submitPin uses the shared INSTANCE. test casts its argument and delegates to
 * unboxBoolean, and both update the static int fields as remainders modulo 128, which every call
 * shares.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class BooleanPredicate<T> implements Predicate {
   private static int stateC = 1;
   private static int stateB;
   private static int stateA = 1;
   /**
    * One shared instance is enough because the class keeps no per-instance data.
    */
   public static final BooleanPredicate INSTANCE = new BooleanPredicate<>();
   private static int stateD;

   static {
      int i = stateC;
      int i1 = i ^ 0x77;
      int i2 = (i & 0x77 | i1) << 1;
      int i3 = -i1;
      int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
      stateD = i4 % 128;
      if (i4 % 2 != 0) {
         throw null;
      }
   }

   @Override
   public boolean test(Object obj) {
      int a = stateA;
      int i = a ^ 0x29;
      int i1 = -(-((a & 0x29) << 1));
      int i2 = (i & i1) + (i1 | i);
      stateB = i2 % 128;
      int i3 = i2 % 2;
      // A non-Boolean argument fails here with ClassCastException.
      Boolean b = (Boolean) obj;
      if (i3 != 0) {
         unboxBoolean(b);
         throw null;
      }
      return unboxBoolean(b);
   }

   public final boolean unboxBoolean(Boolean obj) {
      int a = stateA;
      int i = a & ~0x25 | ~a & 0x25;
      int i1 = (a & 0x25) << 1;
      int i2 = ((i | i1) << 1) - (i1 ^ i);
      stateB = i2 % 128;
      if (i2 % 2 != 0) {
         obj.booleanValue();
         throw null;
      }
      // Auto-unboxing a null Boolean throws NullPointerException, so a null element never yields a
      // result.
      boolean booleanValue = obj;
      int b = stateB;
      int i3 = b & 0x51;
      stateA = (((b ^ 0x51 | i3) << 1) - ((b | 0x51) & ~i3)) % 128;
      return booleanValue;
   }

   public BooleanPredicate() {}
}

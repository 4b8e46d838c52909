/*
 * Maps each Boolean it receives to whatever Component.getCompletable returns for the owning
 * Component, ignoring the Boolean's value, and is the last step of the chain built in
 * Component.submitPin. apply casts and delegates to mapToCompletable, so each emission starts a
 * new session-state fetch through the owner.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class CompletableMapper<T, R> implements Function {
   public static int counter;
   public static int cachedUptime;
   private static int stateE;
   private static int stateF = 1;
   private Component owner;

   public CompletableMapper(Component component) {
      this.owner = component;
   }

   /**
    * Reads SystemClock.uptimeMillis only when counter is a multiple of 6861403, which includes the
    * first call because counter starts at 0; every other call returns the cached value, truncated
    * to int.
    */
   public static int getCachedUptime() {
      int i = counter;
      int i2 = i % 6861403;
      counter = i + 1;
      if (i2 != 0) {
         return cachedUptime;
      }
      return cachedUptime = (int) SystemClock.uptimeMillis();
   }

   @Override
   public Object apply(Object obj) {
      int f = stateF;
      int i = f & 0x4f;
      int i1 = f ^ 0x4f | i;
      stateE = ((i ^ i1) + ((i1 & i) << 1)) % 128;
      f_2 result = mapToCompletable((Boolean) obj);
      int f1 = stateF;
      int i2 = f1 & ~0x11 | ~f1 & 0x11;
      int i3 = (f1 & 0x11) << 1;
      int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
      stateE = i4 % 128;
      if (i4 % 2 != 0) {
         throw null;
      }
      return result;
   }

   public final f_2 mapToCompletable(Boolean bool) {
      stateF = (stateE + 7) % 128;
      b_2 completable = Component.getCompletable(owner);
      int e = stateE;
      int i1 = e & ~0x11 | ~e & 0x11;
      int i2 = (e & 0x11) << 1;
      stateF = ((i1 & i2) + (i2 | i1)) % 128;
      return completable;
   }
}

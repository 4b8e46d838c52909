/*
 * Supplies StorageState objects through a Dagger Provider that wraps another Provider yielding a
 * ProfileStore. get() calls createHolder(), which pulls the ProfileStore and hands it to
 * dispatch(). dispatch() either builds a new HolderFactory from the first array element or,
 * through buildHolder(), a StorageState. create() and wrap() reach the same dispatch() with
 * different constant pairs. The static lastState and stateSeed are shared by all instances,
 * rewritten modulo 128 along the way, and their parity picks branches.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class HolderFactory implements Provider {

   public static int callCounter = 0;
   public static int startTime;
   /**
    * Starts at 0 and, like stateSeed, is only set to a non-negative sum reduced % 128, so both
    * stay within 0 to 127.
    */
   private static int lastState = 0;
   private static int stateSeed = 1;
   private final Provider provider;

   public HolderFactory(Provider p) {
      this.provider = p;
   }

   // Refreshes the cached start time only once every 5741779 calls.
   public static int elapsedRealtime() {
      int i = callCounter;
      int interval = 5741779;
      int remainder = i % interval;
      callCounter = (i + 1);
      // The first call sees counter 0, so startTime is loaded before any cached read; the long
      // start time is narrowed to int.
      return (remainder != 0 ? startTime : (startTime = (int)Process.getStartElapsedRealtime()));
   }

   public static HolderFactory create(Provider p) {
      Object[] args = {p};
      // Arguments are evaluated left to right, so the first TickSource value becomes col, the
      // second num, the third row and the fourth v; reordering these calls changes what dispatch
      // receives.
      int column = TickSource.next();
      int number = TickSource.next();
      return (HolderFactory) dispatch(TickSource.next(), column, number, 1374381937, TickSource.next(), -1374381937, args);
   }

   // The opaque predicate decides whether the arguments build a factory or a storage state.
   public static Object dispatch(int row, int col, int num, int numF, int v, int f, Object[] arr) {
      int notF = ~f;
      int mixA = ~(notF | numF);
      int mixB = notF | ~numF;
      int mixC = ~(f | numF) | ~(mixB | col);
      int mixD = ~col | mixB;
      int t = M_2.t(v, -157043368, 770105990 * row + (f + numF + num));
      // The mix terms come only from f, numF and col, and t from v, row, f, numF and num; an M_2.g
      // result other than 1 builds a HolderFactory, and 1 builds a StorageState.
      if (M_2.g(t, 1925971968,
            v * 619312264 + (row * -227623502 + (num * 105828275
            + (mixD * 389 + (mixC * -389 + (mixA * -778 + (numF * 105827886 + (f * 105828664 + 1394048361))))))),
            261881856,
            -66846720 * t + (1950351360 * v + (-2121269248 * row + (-342360064 * num + (657952231 * mixD
            + (-657952231 * mixC + (-1315904462 * mixA + (-1000312294 * numF + (315592168 * f - 1432092672))))))))) != 1) {
         Provider p = (Provider)arr[0];
         HolderFactory factory = new HolderFactory(p);
         // With the initial stateSeed of 1 this sets lastState to 56.
         lastState = (stateSeed + 55) % 128;
         return factory;
      }
      return buildHolder(arr);
   }

   @Override
   public Object get() {
      int state = lastState;
      int flipped = state ^ 0x2d;
      // Since 2*(a|b) - (a^b) equals a + b, and the terms reduce to state | 45 and state ^ 45,
      // next is state + 45; from lastState 0 it is 45, which is odd, so control takes the
      // returning path.
      int next = ((state & 0x2d | flipped) << 1) - ~-flipped - 1;
      stateSeed = next % 128;
      if (next % 2 == 0) {
         createHolder();
         throw null;
      }
      StorageState createHolder = createHolder();
      int current = stateSeed;
      // (x ^ 0x77) + ((x & 0x77) << 1) equals x + 119.
      lastState = ((current ^ 0x77) + ((current & 0x77) << 1)) % 128;
      return createHolder;
   }

   public StorageState createHolder() {
      int state = stateSeed;
      int common = state & 0x45;
      int diff = (state | 0x45) & ~common;
      int carry = -(-(common << 1));
      // diff is state ^ 0x45 and carry the shared bits doubled, so next is state + 69; from
      // stateSeed 1 it is 70, even, so control reaches the final dispatch.
      int next = ((diff | carry) << 1) - (diff ^ carry);
      lastState = next % 128;
      int parity = next % 2;
      // The provider must yield a ProfileStore, or the cast fails before dispatch runs.
      Object[] args = {(ProfileStore)this.provider.get()};
      if (parity != 0) {
         int column = TickSource.next();
         int number = TickSource.next();
         StorageState holder = (StorageState) dispatch(TickSource.next(), column, number, 300419651, TickSource.next(), -300419650, args);
         throw null;
      }
      int column = TickSource.next();
      int number = TickSource.next();
      return (StorageState) dispatch(TickSource.next(), column, number, 300419651, TickSource.next(), -300419650, args);
   }

   public static StorageState wrap(ProfileStore store) {
      Object[] args = {store};
      int column = TickSource.next();
      int number = TickSource.next();
      return (StorageState) dispatch(TickSource.next(), column, number, 300419651, TickSource.next(), -300419650, args);
   }

   private static Object buildHolder(Object[] args) {
      ProfileStore store = (ProfileStore)args[0];
      StorageState object = new StorageState(store);
      // -2 - ~x equals x - 1, so next is lastState + 119.
      int next = -2 - ~(lastState + 120);
      stateSeed = next % 128;
      if (next % 2 == 0) {
         int unused = 13 / 0;
      }

      return object;
   }
}

/*
 * Supplies SessionHolder objects through a Dagger Provider. get calls fetchHolder, which takes an
 * ErrorHandler3 from the wrapped provider and passes it to dispatch. dispatch either wraps that
 * object in a SessionHolder or wraps a Provider in a new SessionProvider11, choosing the branch
 * from the result of M_2.g on its integer arguments. Each pass rewrites the static guardState and
 * sequenceState modulo 128, and get and fetchHolder branch on the parity of values derived from
 * them.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionProvider11 implements Provider {
   /**
    * Starts at 1, while sequenceState starts at 0.
    */
   private static int guardState = 1;
   public static int uid;
   public static int uidCalls;
   private static int sequenceState;
   /**
    * Its get result is cast to ErrorHandler3 in fetchHolder, so it must supply that type.
    */
   private final Provider delegate;

   public SessionProvider11(Provider delegate) {
      this.delegate = delegate;
   }

   // Builds either a SessionHolder or a SessionProvider11 from args[0], chosen by the key arithmetic.
   public static Object dispatch(int key, int check, int mix, Object[] args, int offset, int salt, int bias) {
      int notBias = ~bias;
      int notOffset = ~offset;
      int notMix = ~mix;
      int partA = ~(notBias | notMix) | notOffset;
      int partB = ~(notMix | (notOffset | notBias));
      // checkValue feeds both the first argument and a coefficient of the M_2.g test below.
      int checkValue = M_2.t(check, 505796074, -112346298 * salt + (offset + bias + key));
      if (M_2.g(checkValue, 1512636416,
            check * 745806526 + (salt * 1075253458 + (key * -1233302909
            + (partB * 751 + (partA * -751 + (notBias * 751 + (bias * -1233302158 + (offset * -1233303660 + 1670658458))))))),
            -1737162752,
            417529856 * checkValue + (310902784 * check + (859308032 * salt + (1639186432 * key + (95578661 * partB
            + (-95578661 * partA + (notBias * 95578661 + (1734765094 * bias + (1543607772 * offset - 1525940224))))))))) != 1) {
         // On this branch args[0] must be an ErrorHandler3, or the cast throws ClassCastException.
         ErrorHandler3 credentials = (ErrorHandler3) args[0];
         SessionHolder holder = new SessionHolder(credentials);
         int state = sequenceState;
         int flipped = state ^ 0x63;
         int shifted = (state & 0x63 | flipped) << 1;
         int negated = -flipped;
         // Java's % keeps the sign, so the stored value lies in -127..127.
         guardState = ((shifted & negated) + (shifted | negated)) % 128;
         return holder;
      }
      // On this branch the same slot must hold a Provider instead.
      Provider provider = (Provider) args[0];
      SessionProvider11 sessionProvider = new SessionProvider11(provider);
      int state = sequenceState;
      int low = state & 1;
      guardState = (((state ^ 1 | low) << 1) - ((state | 1) & ~low)) % 128;
      return sessionProvider;
   }

   // Refreshes the cached process uid only once every 9754597 calls.
   public static int currentUid() {
      int calls = uidCalls;
      // The first call sees 0 and refreshes. Calls 1 to 9754596 return the cached uid, and the
      // next refresh happens on call 9754597.
      int remainder = calls % 9754597;
      uidCalls = calls + 1;
      if (remainder != 0) {
         return uid;
      }
      return uid = android.os.Process.myUid();
   }

   @Override
   public Object get() {
      int state = sequenceState;
      int low = state & 0x5b;
      int combined = state ^ 0x5b | low;
      int step = (low & combined) + (combined | low);
      guardState = step % 128;
      // On an even step, fetchHolder still runs and updates sequenceState before the
      // NullPointerException from throw null.
      if (step % 2 == 0) {
         fetchHolder();
         throw null;
      }
      SessionHolder holder = fetchHolder();
      int current = sequenceState;
      int currentLow = current & 0x33;
      int currentCombined = current ^ 0x33 | currentLow;
      int nextStep = (currentLow & currentCombined) + (currentCombined | currentLow);
      guardState = nextStep % 128;
      if (nextStep % 2 == 0) {
         throw null;
      }
      return holder;
   }

   public SessionHolder fetchHolder() {
      int state = guardState;
      int low = state & 0x7b;
      sequenceState = (low + (state ^ 0x7b | low)) % 128;
      // The single-element array is the args that dispatch reads at index 0.
      Object[] args = {(ErrorHandler3) this.delegate.get()};
      int stateSample = TickSource.current();
      int callSample = TickSource.current();
      int tickSample = TickSource.current();
      // Only the offset and bias constants are fixed here; the other four arguments are fresh
      // TickSource readings.
      SessionHolder holder = (SessionHolder) dispatch(callSample, TickSource.current(), stateSample, args, 1259623326, tickSample, -1259623326);
      int current = guardState;
      int currentLow = current & 9;
      int high = -(-(current ^ 9 | currentLow));
      int mixed = ((currentLow | high) << 1) - (high ^ currentLow);
      sequenceState = mixed % 128;
      if (mixed % 2 != 0) {
         // When mixed is odd, the division by zero throws ArithmeticException and no holder is
         // returned.
         int trap = 7 / 0;
      }
      return holder;
   }

   public static SessionHolder forCredentials(ErrorHandler3 credentials) {
      Object[] args = {credentials};
      int stateSample = TickSource.current();
      int callSample = TickSource.current();
      int tickSample = TickSource.current();
      return (SessionHolder) dispatch(callSample, TickSource.current(), stateSample, args, 1259623326, tickSample, -1259623326);
   }

   public static SessionProvider11 forProvider(Provider provider) {
      Object[] args = {provider};
      int cycleSample = TickSource.current();
      int idSample = TickSource.nextId();
      int phaseSample = PhaseSource.readTotalMemory();
      // The result is cast to SessionProvider11, so dispatch must take its Provider branch for
      // these arguments or the cast fails.
      return (SessionProvider11) dispatch(idSample, TickSource.current(), cycleSample, args, -600258308, phaseSample, 600258309);
   }
}

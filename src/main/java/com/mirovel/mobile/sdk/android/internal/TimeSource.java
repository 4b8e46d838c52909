/*
 * Provides Base64Codec objects through Dagger's Provider interface; get() goes through buildCodec,
 * while loadCodec and getInstance call dispatch directly. dispatch tests seed ints read from
 * TickSource and either builds a new codec in newCodec or returns the single TimeSource kept by
 * Holder through sharedInstance. The static state and savedState ints are stepped modulo 128 along
 * these paths and are shared without locking.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class TimeSource implements Provider {
    private static int state = 1;
    private static int savedState;
    public static int callCount = 0;
    public static int getStartUptime() {
        // The first call reads getStartUptimeMillis and the next 9053854 return cachedStartUptime,
        // declared below and 0 until then.
        int i = callCount;
        int mod = i % 9053855;
        callCount = i + 1;
        if (mod != 0) {
            return cachedStartUptime;
        }
        cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
        return cachedStartUptime;
    }
    public static int cachedStartUptime;

    public static TimeSource getInstance() {
        Object[] args = new Object[0];
        int seedA = TickSource.value();
        int seedB = TickSource.currentCount();
        int seedC = TickSource.nextStartUptime();
        return (TimeSource) dispatch(seedC, seedA, -1951337987, args, seedB, TickSource.sample(), 1951337987);
    }

    public Base64Codec buildCodec() {
        int current = state;
        // XOR plus doubled AND is addition, so sum is state + 1; state 1 gives 2, which takes the
        // first branch.
        int sum = (current ^ 1) + ((current & 1) << 1);
        savedState = sum % 128;
        if (sum % 2 == 0) {
          Object[] args = new Object[0];
          int seedA = TickSource.value();
          int seedB = TickSource.value();
          return (Base64Codec) dispatch(TickSource.sample(), seedA, -1075383166, args, seedB, TickSource.value(), 1075383167);

        } else {
          Object[] args = new Object[0];
          int seedA = TickSource.value();
          int seedB = TickSource.value();
          Base64Codec  c = (Base64Codec) dispatch(TickSource.sample(), seedA, -1075383166, args, seedB, TickSource.value(), 1075383167);
          throw null;

        }
    }

    public static Base64Codec loadCodec() {
        Object[] args = new Object[0];
        int seedA = TickSource.value();
        int seedB = TickSource.value();
        int seedC = TickSource.sample();
        return (Base64Codec) dispatch(seedC, seedA, -1075383166, args, seedB, TickSource.value(), 1075383167);
    }

    // Decides between a new codec and the shared instance from opaque arithmetic on the seeds.
    public static Object dispatch(int a, int b, int c, Object[] args, int d, int e, int f) {
        int notC = ~c;
        int notB = ~b;
        int maskA = ~(~f | notB) | notC;
        int maskB = ~(b | f) | ~(notC | notB);
        int maskC = ~(notB | c | f);
        int mixed = M_2.t(e, 9035316, -194346734 * a + (c + f + d));
        if (M_2.g(mixed, 168099840,
                e * 107475828 + (a * -1060063438 + (d * 1174986385
                + (maskC * 213 + (maskB * 213 + (maskA * -213 + (f * 1174986598 + (c * 1174986172 + 1294669563))))))),
                40566784,
                -1774911488 * mixed + (1456996352 * e + (1190920192 * a + (-1139933184 * d + (-352114683 * maskC
                + (maskB * -352114683 + (352114683 * maskA + (-1492047866 * f + (-787818500 * c - 443744256))))))))) != 1) {
            // An M_2.g result other than 1 selects the shared instance, and 1 selects a new codec.
            return sharedInstance(args);
        }
        return newCodec(args);
    }

    private static Object newCodec(Object[] args) {
      Base64Codec codec = new Base64Codec();
      int current = state;
      // flipped is state ^ 91 and carry is twice state & 91; their sum is state + 91, so state 1
      // makes savedState 92.
      int flipped = current & ~0x5b | ~current & 0x5b;
      int carry = -(-((current & 0x5b) << 1));
      int sum = (flipped & carry) + (carry | flipped);
      savedState = sum % 128;
      if (sum % 2 != 0) {
        throw null;
      }
      else {
        return codec;
      }

    }

    private static Object sharedInstance(Object[] args) {
      int current = state;
      int low = current & 1;
      // Both operands reduce to state | 1 and state ^ 1, so sum is state + 1. Then state becomes
      // savedState + 69, advancing by 70 overall, e.g. 1 to 71.
      int sum = ((current ^ 1 | low) << 1) - ((current | 1) & ~low);
      savedState = sum % 128;
      int parity = sum % 2;
      // The first read of Holder.INSTANCE runs Holder's initialiser, creating the shared
      // TimeSource once.
      TimeSource instance = Holder.INSTANCE;
      if (parity != 0) {
        throw null;
      }
      int saved = savedState;
      state = ((saved ^ 0x45) + ((saved & 0x45) << 1)) % 128;
      return instance;
    }

  @Override
  public Object get() {
    int i = state;
    int a = i ^ 13;
    // c is (state | 13) << 1 and d is -(state ^ 13), so f is state + 13; buildCodec overwrites
    // savedState before it is read again.
    int c = (i & 13 | a) << 1;
    int d = -a;
    int f = (c ^ d) + ((c & d) << 1);
    savedState = f % 128;
    int parity = f % 2;
    Base64Codec buffer = buildCodec();
    if (parity != 0) {
      int unused = 48 / 0;
    }
    int saved = savedState;
    // Doubling saved | 51 and subtracting saved ^ 51 adds 51, so state becomes (savedState + 51) %
    // 128.
    int next = ((saved | 0x33) << 1) - (saved ^ 0x33);
    state = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return buffer;

  }

  public static final class Holder {
    static final TimeSource INSTANCE;
    static {
        // The assignment and the two calls after it all run once, during Holder's class
        // initialisation.
        INSTANCE = new TimeSource();
        TickSource.probe();
        SchemaSource.getCpuTime();
    }
  }
}

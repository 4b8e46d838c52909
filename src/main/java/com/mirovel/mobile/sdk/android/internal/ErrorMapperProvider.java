/*
 * Supplies ThrowableErrorMapper objects as a Dagger Provider. create(), buildMapper() and
 * createMapper() collect seed ints from timing and memory readers and pass them to dispatch, whose
 * test either builds a new mapper or, through fallback, returns the single ErrorMapperProvider
 * held by Holder. The static state and savedState ints are stepped modulo 128 along these paths
 * and are shared by all instances without locking. The uptime and priority helpers return a cached
 * reading refreshed at fixed call intervals.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ErrorMapperProvider implements Provider {
  private static int state = 1;
  private static int savedState;
  public static int cachedStartUptime;
  public static int callCount;
  public static int threadPriorityCallCount;
  public static int threadPriority;

  public static ErrorMapperProvider create() {
    Object[] args = new Object[0];
    int seedA = TickSource.getStartTime();
    int seedB = TickSource.getTotalMemory();
    int seedC = ValueProvider.nextSeed();
    return (ErrorMapperProvider) dispatch(seedB, -937217027, seedA, args, 937217027, TickSource.getUptime(), seedC);
  }

  public static ThrowableErrorMapper buildMapper() {
    Object[] args = new Object[0];
    int seedA = ProviderPair.getElapsedTime();
    int seedB = TickSource.getStartTime();
    int seedC = ValueProvider.nextSeed();
    return (ThrowableErrorMapper) dispatch(seedB, -955142487, seedA, args, 955142488, TickSource.currentThreadId(), seedC);
  }

  // Decides between a new mapper and the shared instance from opaque arithmetic on the seeds.
  public static Object dispatch(int a, int b, int c, Object[] args, int d, int e, int f) {
    int notB = ~b;
    int notC = ~c;
    int maskA = ~(notB | notC);
    int notD = ~d;
    int maskB = ~(notB | c) | ~(notC | notD | b);
    int maskC = ~(c | notD) | ~(notB | notD);
    int mixed = M_2.t(e, -555707305, 1941422536 * f + (b + d + a));
    if (M_2.g(mixed, -25952256,
            e * 624576655 + (f * -1188264952 + (a * 487361161
            + (maskC * 543 + (maskB * 543 + (maskA * 543 + (d * 487360618 + (b * 487360618 - 1291405921))))))), 74186752,
            -573308928 * mixed + (2141716480 * e + (-1363148800 * f + (1956118528 * a + (-207299225 * maskC
            + (maskB * -207299225 + (maskA * -207299225 + (-2131549542 * d + (b * -2131549542 + 177471488))))))))) != 1) {
      return fallback(args);
    }
    ThrowableErrorMapper mapper = new ThrowableErrorMapper();
    int current = state;
    int doubled = (current ^ 0x65 | current & 0x65) << 1;
    int negated = -(~current & 0x65 | current & ~0x65);
    savedState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
    return mapper;
  }

  private static Object fallback(Object[] args) {
    // v2 equals savedState | 99, so calc is savedState + 99: state 1 makes savedState 28 and then
    // state 127.
    savedState = (state + 27) % 128;
    // The first read of Holder.INSTANCE runs Holder's class initialisation, so the shared provider
    // is created once and lazily.
    ErrorMapperProvider instance = Holder.INSTANCE;
    int saved = savedState;
    int v1 = saved & 99;
    int v2 = (saved ^ 99) | v1;
    int calc = ((v1 | v2) << 1) - (v2 ^ v1);
    state = calc % 128;
    if (calc % 2 == 0) {
        throw null;
    }
    return instance;
  }

  public static int getStartUptime() {
    // callCount starts at 0, so the first call reads the platform value and the next 5354475 calls
    // return the cache.
    int i = callCount;
    int mod = i % 5354476;
    callCount = i + 1;
    if (mod != 0) {
      return cachedStartUptime;
    }
    cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
    return cachedStartUptime;
  }

  // Refreshes the cached thread priority once every 9789808 calls.
  public static int getThreadPriority() {
    int count = threadPriorityCallCount;
    int remainder = count % 9789808;
    threadPriorityCallCount = count + 1;
    if (remainder != 0) {
      return threadPriority;
    }
    // The stored priority is that of whichever thread makes the refreshing call; other threads
    // read it until the next refresh.
    return threadPriority = Thread.currentThread().getPriority();
  }

  @Override
  public Object get() {
    int saved = savedState;
    // ~-(-y) equals -y - 1, so mixed reduces to savedState + 13.
    int mixed = (saved ^ 13) - ~-(-((saved & 13) << 1)) - 1;
    state = mixed % 128;
    int parity = mixed % 2;
    ThrowableErrorMapper calc = createMapper();
    if (parity == 0) {
        int foo = 90 / 0;
    }

    return calc;
  }

  public ThrowableErrorMapper createMapper() {
    int current = state;
    int high = current | 85;
    int low = current & 85;
    // (state | 85) + (state & 85) is state + 85; after dispatch, state becomes savedState + 25,
    // using whatever value dispatch left in savedState.
    savedState = (high + low) % 128;
    Object[] args0 = new Object[0];
    int seedA = ProviderPair.getElapsedTime();
    int seedB = TickSource.getStartTime();
    int seedC = ValueProvider.nextSeed();
    ThrowableErrorMapper calc = (ThrowableErrorMapper) dispatch(seedB, -955142487, seedA, args0, 955142488, TickSource.currentThreadId(), seedC);
    state = (savedState + 25) % 128;
    return calc;
  }

  public static final class Holder {
    private static int state = 1;
    private static int savedState;

    static final ErrorMapperProvider INSTANCE = new ErrorMapperProvider();

    static {
      // s ^ 79 plus (s & 79) << 1 is s + 79, so with savedState at 0 Holder.state becomes 79 at
      // class load.
      int s = savedState;
      int x = s ^ 79;
      int y = (s & 79) << 1;
      int z = y + x;
      state = z % 128;
    }
  }
}

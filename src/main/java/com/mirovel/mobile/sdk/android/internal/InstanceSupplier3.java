/*
 * Supplies ByteCharWiper objects for dependency injection: get calls createHelper, which calls
 * dispatch with fixed constants plus thread, memory and count values. dispatch folds its seven
 * ints through M_2.t and M_2.g and builds a new ByteCharWiper when the check returns 1; otherwise
 * it returns the single InstanceSupplier3 kept by InstanceHolder. getInstance uses the same
 * dispatch with another constant pair and casts the result to InstanceSupplier3. nextCachedTime
 * caches SystemClock.elapsedRealtime between refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Provider that hands out {@link ByteCharWiper} instances.
 */
public final class InstanceSupplier3 implements Provider {
  public InstanceSupplier3() {
  }

  /**
   * The cast succeeds only when dispatch's check fails and it returns the holder's instance; a new
   * ByteCharWiper here would raise ClassCastException.
   */
  public static InstanceSupplier3 getInstance() {
    Object[] args = new Object[0];
    int uptime = UptimeSource.sampleUptime();
    int pid = TickSource.currentPid();
    int ticks = TickCounter.nextTick();
    return (InstanceSupplier3) dispatch(pid, uptime, TickSource.activeThreadCount(), args, -2034032006, ticks, 2034032006);
  }

  private static Object instanceFromHolder(Object[] args) {
    int current = stateA;
    int masked = current & 0x67;
    // The bit expression equals current + 0x67, so stateB becomes (stateA + 103) % 128; for
    // example, stateA 1 gives 104.
    int mixed = ((current | 0x67) & ~masked) + (masked << 1);
    stateB = mixed % 128;
    if (mixed % 2 != 0) {
      InstanceSupplier3 instance = InstanceHolder.instance;
      throw null;
    }
    InstanceSupplier3 instance = InstanceHolder.instance;
    TickSource.probe();
    TickSource.activeThreadCount();
    return instance;
  }

  // Returns a new ByteCharWiper or, when the check does not match, the shared instance.
  public static Object dispatch(int first, int second, int third, Object[] args, int fourth, int fifth, int sixth) {
    int notSixth = ~sixth;
    int notSecond = ~second;
    int combined = ~(notSixth | notSecond) | fourth;
    int partial = second | notSixth;
    int folded = ~(second | fourth) | (~(notSixth | ~fourth | notSecond) | ~(fourth | sixth));
    int hash = M_2.t(third, 189947931, 764943627 * fifth + (fourth + sixth + first));
    if (M_2.g(hash, 995229696,
        third * -831392377 + (fifth * -1861700041 + (first * 1860538117
        + (folded * 517 + (partial * -517 + (combined * 1034 + (sixth * 1860537600 + (fourth * 1860537600 + 224780607))))))),
        1053163520,
        -626393088 * hash + (-1479278592 * third + (-1475084288 * fifth + (2092695552 * first + (-1228335359 * folded
        + (1228335359 * partial + (1838296578 * combined + (-973936384 * sixth + (fourth * -973936384 - 801505280))))))))) != 1) {
      // args is passed along, but instanceFromHolder does not read it.
      return instanceFromHolder(args);
    }
    ByteCharWiper helper = new ByteCharWiper();
    int current = stateA;
    int masked = current & 0x71;
    // These three steps reduce to current + 0x71, so stateB becomes (stateA + 113) % 128; for
    // example, stateA 1 gives 114.
    int shifted = (current ^ 0x71 | masked) << 1;
    int negated = -((current | 0x71) & ~masked);
    stateB = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
    return helper;
  }

  @Override
  public Object get() {
    int current = stateB;
    int masked = current & 0x5f;
    // masked plus (current ^ 0x5f | masked) equals current + 95, so stateA becomes (stateB + 95) %
    // 128.
    int mixed = masked + (current ^ 0x5f | masked);
    stateA = mixed % 128;
    int parity = mixed % 2;
    ByteCharWiper helper = createHelper();
    if (parity == 0) {
      int unused = 98 / 0;
    }
    return helper;
  }

  public ByteCharWiper createHelper() {
    int current = stateA;
    // The expression equals current + 0x71, giving (stateA + 113) % 128, the same step dispatch
    // uses.
    stateB = (((current ^ 0x71 | current & 0x71) << 1) - (~current & 0x71 | current & ~0x71)) % 128;
    Object[] args = new Object[0];
    int threads = TickSource.activeThreadCount();
    int threadId = TickSource.currentThreadId();
    int freeMemory = ClientCleanupRunnable.getFreeMemory();
    ByteCharWiper helper = (ByteCharWiper) dispatch(threadId, threads, TickSource.getMaxMemory(), args, 1142061713, freeMemory, -1142061712);
    int latest = stateA;
    // Reduces to latest + 0x77, so stateB becomes (stateA + 119) % 128.
    int mixed = (latest & ~0x77 | ~latest & 0x77) - ~-(-((latest & 0x77) << 1)) - 1;
    stateB = mixed % 128;
    if (mixed % 2 != 0) {
      throw null;
    }
    return helper;
  }

  public static ByteCharWiper newHelper() {
    Object[] args = new Object[0];
    int threads = TickSource.activeThreadCount();
    int threadId = TickSource.currentThreadId();
    int freeMemory = ClientCleanupRunnable.getFreeMemory();
    return (ByteCharWiper) dispatch(threadId, threads, TickSource.getMaxMemory(), args, 1142061713, freeMemory, -1142061712);
  }

  private static int stateA = 1;
  private static int stateB;

  /**
   * The instance is created when InstanceHolder is first initialised, and the JVM runs that
   * initializer once, so every caller shares it.
   */
  public static final class InstanceHolder {
    private static int indexA;
    static final InstanceSupplier3 instance;
    private static int indexB;

    static {
      indexB = 1;
      instance = new InstanceSupplier3();
      indexB = (indexA + 117) % 128;
    }
  }

  // Call counter and cached SystemClock.elapsedRealtime() value
  public static int timerTickCounter = 0;
  public static int cachedTime = 0;

  public static int nextCachedTime() {
    // Refresh the cached time on every 8331194th call, starting with the first
    if (timerTickCounter++ % 8331194 == 0) {
      // The int cast keeps the low 32 bits of the millisecond count, so the value turns negative
      // after about 24.8 days of uptime.
      cachedTime = (int) SystemClock.elapsedRealtime();
    }
    return cachedTime;

  }
}

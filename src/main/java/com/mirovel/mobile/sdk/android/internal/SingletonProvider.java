/*
 * Supplies ErrorMapper2 instances as a Dagger Provider: get calls create, which passes sampled
 * runtime values and a fixed selector/check pair into invokeDispatch. invokeDispatch mixes these
 * values and, depending on whether M_2.g returns 1, returns either the Holder's single
 * SingletonProvider or a fresh ErrorMapper2 from createMapper. The static flowTick and flowTock
 * counters are rewritten mod 128 around these calls and shared by all callers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SingletonProvider implements Provider {

  public static int cachedTid;
  private static int flowTick;
  private static int flowTock = 1;
  public static int callCount;

  /**
   * The cast succeeds only when invokeDispatch takes the branch that returns Holder.INSTANCE for
   * these inputs.
   */
  public static SingletonProvider createSingleton() {
    Object[] args = new Object[0];
    int second = CompositeProvider3.getElapsedCpuTime();
    return (SingletonProvider) invokeDispatch(RetrofitProvider2.sample(), second, ResponseFactory.getCachedValue(), -545652823, args, 545652823, TickSource.sample());
  }

  /**
   * This uses the same selector/check pair as create, and the cast needs the branch that returns a
   * new ErrorMapper2.
   */
  public static ErrorMapper2 createDefault() {
    Object[] args = new Object[0];
    int second = DispatchTask3.sampleThreadCount();
    return (ErrorMapper2) invokeDispatch(ObjectSupplier.startElapsedTime(), second, ComponentFactory5.getTotalMemory(), -162346938, args, 162346939, TickSource.sample());
  }

  // Returns the shared instance or a new mapper, depending on a check over the passed values.
  public static Object invokeDispatch(int first, int second, int third, int selector, Object[] args, int check, int noise) {
    // mixA, mixB and mixC are bitwise combinations of check, second and selector that feed the
    // M_2.g call. A result of exactly 1 leads to createMapper, and anything else returns the
    // shared instance.
    int notSecond = ~second;
    int mask = ~check | notSecond;
    int mixA = ~(check | second) | ~(mask | selector);
    int mixB = notSecond | check;
    int mixC = ~mask | selector;
    int hash = M_2.t(noise, 1302866265, -1587644119 * third + (selector + check + first));
    if (M_2.g(hash, 74579968,
        noise * 593082711 + (third * -1467678585 + (first * -855313873
            + (mixC * 13 + (mixB * 13 + (mixA * -13 + (check * -855313886 + (selector * -855313886 - 1253577507))))))),
        -1668153344,
        -2144468992 * hash + (-1456209920 * noise + (1500774400 * third + (-665583616 * first + (914001539 * mixC
            + (mixB * 914001539 + (-914001539 * mixA + (-1579585154 * check + (selector * -1579585154 + 1163788288))))))))) != 1) {
      int tick = flowTick;
      int low = tick & 0x49;
      int high = tick ^ 0x49 | low;
      // The bit expression equals tick + 0x49 before the mod. For example, tick 0 gives low 0 and
      // high 73, so (0 ^ 73) + 0 = 73.
      flowTock = ((low ^ high) + ((high & low) << 1)) % 128;
      // Holder is initialized on first access here, so the JVM builds the singleton lazily and
      // only once.
      SingletonProvider instance = Holder.INSTANCE;
      int tick2 = flowTick;
      int masked = tick2 & 0x51;
      flowTock = (((tick2 | 0x51) & ~masked) + (masked << 1)) % 128;
      return instance;
    }
    return createMapper(args);
  }

  private static Object createMapper(Object[] args) {
    // Builds a new ErrorMapper2 on every call; this path does no caching.
    ErrorMapper2 mapper = new ErrorMapper2();
    int flow = flowTock + 117;
    flowTick = flow % 128;
    if (flow % 2 != 0) {
      throw null;
    }
    return mapper;
  }

  public ErrorMapper2 create() {
    int tock = flowTock;
    // This computes (tock + 0x63) mod 128 through bit operations, since 2*(t|c) - (t^c) equals t +
    // c.
    flowTick = (((tock ^ 0x63 | tock & 0x63) << 1) - (~tock & 0x63 | tock & ~0x63)) % 128;
    Object[] args = new Object[0];
    int second = DispatchTask3.sampleThreadCount();
    ErrorMapper2 mapper = (ErrorMapper2) invokeDispatch(ObjectSupplier.startElapsedTime(), second, ComponentFactory5.getTotalMemory(), -162346938, args, 162346939, TickSource.sample());
    int tock2 = flowTock;
    int low = tock2 & 0x53;
    int high = -(-(tock2 ^ 0x53 | low));
    // Here low + high equals (t & 0x53) + (t | 0x53), which is tock2 + 0x53 before the mod.
    flowTick = ((low & high) + (high | low)) % 128;
    return mapper;
  }

  /**
   * Caches Process.myTid, re-reading it on call 0 and on each 9702617th call.
   */
  public static int getThreadId() {
    int c = callCount++;
    if (c % 9702617 != 0) {
      return cachedTid;
    }
    cachedTid = android.os.Process.myTid();
    return cachedTid;
  }

  /**
   * Initialization-on-demand holder: INSTANCE is created when the JVM first initializes Holder,
   * which it does once and thread-safely.
   */
  public static final class Holder {

    private static int tock = 1;
    static final SingletonProvider INSTANCE = new SingletonProvider();
    private static int tick;

    static {
      // This adds 0x63 to tock via bit operations. With tock 1, the sum is 100, which is even, so
      // the division branch is skipped and initialization completes.
      int value = tock;
      int flipped = value & ~0x63 | ~value & 0x63;
      int carry = (value & 0x63) << 1;
      int flow = ((flipped | carry) << 1) - (carry ^ flipped);
      tick = flow % 128;
      if (flow % 2 != 0) {
        int trap = 21 / 0;
      }
    }
  }

  @Override
  public Object get() {
    int tick = flowTick;
    flowTock = M_2.f((tick | 0x66) << 1, tick ^ 0x66, 1, 128);
    ErrorMapper2 mapper = create();
    int tick2 = flowTick;
    int mixed = tick2 ^ 0x6d;
    // This reduces to tick2 + 0x6d before the mod. An even sum reaches the division by zero and
    // throws ArithmeticException instead of returning the mapper.
    int flow = ((tick2 & 0x6d | mixed) << 1) - ~-mixed - 1;
    flowTock = flow % 128;
    if (flow % 2 == 0) {
      int trap = 55 / 0;
    }
    return mapper;
  }
}

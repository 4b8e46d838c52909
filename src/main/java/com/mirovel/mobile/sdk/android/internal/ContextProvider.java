/*
 * Supplies DeviceIntegrityChecker objects through Dagger's Provider interface and keeps a shared
 * ContextProvider that is created on first use. newContext, getContext and newProvider pass
 * runtime values from TickSource, FlagChecker, ErrorMapper and ErrorBodyConverter, together with a
 * pair of fixed constants, into dispatch. dispatch mixes the inputs, asks M_2.g for a verdict, and
 * then either builds a new DeviceIntegrityChecker or returns InstanceHolder.INSTANCE, and each
 * caller casts the result to the type it expects. The static fields state and lastState are
 * updated modulo 128 on most calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ContextProvider implements Provider {
  private static int state = 1;

  public static int callCount = 0;

  public static int cachedPriority = 0;

  private static int lastState = 0;

  private static Object createContext(Object[] out) {
    DeviceIntegrityChecker instance = new DeviceIntegrityChecker();
    int s = lastState;
    int x = s + 117;
    state = x % 128;
    if (x % 2 == 0) {
      throw null;
    }
    return instance;
  }

  /**
   * The constant pair here sums to zero, so inside dispatch the b + g term drops out of the seed.
   */
  public static DeviceIntegrityChecker newContext() {
    Object[] local = new Object[0];
    int threadCount = TickSource.getThreadCount();
    int contextCount = TickSource.getCount();
    int maxMemory = TickSource.getMaxMemory();
    int threadId = FlagChecker.getThreadId();
    return (DeviceIntegrityChecker) dispatch(contextCount, 1229092211, threadId, maxMemory, threadCount, -1229092211, local);
  }

  public static int getPriority6() {
    int c = callCount;
    // The thread priority is read on the first call, when callCount is 0, and on every 9697607th
    // call after that. All other calls return the cached value.
    int m = c % 9697607;
    callCount = c + 1;
    if (m != 0) {
      return cachedPriority;
    } else {
      return cachedPriority = Thread.currentThread().getPriority();
    }
  }

  // Returns a new DeviceIntegrityChecker or the shared instance, depending on the result of M_2.g.
  public static Object dispatch(int a, int b, int c, int d, int e, int g, Object[] p) {
    int notB = ~b;
    int mixedOr = g | notB | ~e;
    int notG = ~g;
    int mixedAnd = ~(e | notB) | ~(notB | notG);
    // The seed depends on c and on -92689393 * d + a + b + g. For newProvider's pair, b + g is 1.
    int seed = M_2.t(c, 1942122663, -92689393 * d + (b + g + a));
    if (M_2.g(seed, 173867008,
        c * -1279783457 + (d * 439444615 + (a * 1048061961
        + (mixedAnd * 307 + (notG * 307 + (mixedOr * -307 + (g * 1048062268 + (b * 1048061654 + 1366922925))))))),
        -1898250240,
        -592117760 * seed + (-742522880 * c + (-1056047104 * d + (-669908992 * a
        + (-4778405 * mixedAnd + (notG * -4778405 + (4778405 * mixedOr + (-674687396 * g + (-665130586 * b - 357761024)))))))))
        != 1) {
      return createContext(p);
    }
    return selectInstance(p);
  }

  @Override
  public Object get() {
    int old_s = state;
    // Works out to old_s + 0x6a - 1, so a state of 1 gives 106.
    int s_check = ((old_s | 0x6a) << 1) - (old_s ^ 0x6a) - 1;
    lastState = s_check % 128;
    int parity = s_check % 2;
    DeviceIntegrityChecker result = getContext();
    if (parity != 0) {
      int b = 44 / 0;
    }
    return result;
  }

  public static ContextProvider newProvider() {
    Object[] local = new Object[0];
    int freeMemory = TickSource.getFreeMemory();
    int a1 = ErrorMapper.getCachedValue();
    int a2 = ErrorMapper.getCachedValue();
    int a3 = ErrorBodyConverter.getElapsedCpuTime();
    // This call goes through the same dispatch that newContext uses, and the result is cast to
    // ContextProvider, so the M_2.g verdict must select the shared-instance branch.
    return (ContextProvider) dispatch(a1, 1492754519, a3, a2, freeMemory, -1492754518, local);
  }

  public DeviceIntegrityChecker getContext() {
    int s = lastState;
    int x = s + 3;
    s = x % 128;
    state = s;
    if (x % 2 != 0) {
      Object[] local = new Object[0];
      int threadCount = TickSource.getThreadCount();
      int contextCount = TickSource.getCount();
      int maxMemory = TickSource.getMaxMemory();
      int threadId = FlagChecker.getThreadId();
      DeviceIntegrityChecker result = (DeviceIntegrityChecker) dispatch(contextCount, 1229092211, threadId, maxMemory, threadCount, -1229092211, local);
      int ls = lastState;
      // Equals ls + 0x1d: the xor part plus twice the and part is the sum.
      s = (ls & ~0x1d | ~ls & 0x1d) + ((ls & 0x1d) << 1);
      state = s % 128;
      if (s % 2 != 0) {
        return result;
      }
      throw null;
    }

    Object[] local = new Object[0];
    int threadCount = TickSource.getThreadCount();
    int contextCount = TickSource.getCount();
    int maxMemory = TickSource.getMaxMemory();
    int threadId = FlagChecker.getThreadId();
    DeviceIntegrityChecker result = (DeviceIntegrityChecker) dispatch(contextCount, 1229092211, threadId, maxMemory, threadCount, -1229092211, local);
    throw null;
  }

  private static Object selectInstance(Object[] out) {
    int s = state;
    int masked = s & 0x6f;
    int x = ((s ^ 0x6f | masked) << 1) - ~-((s | 0x6f) & ~masked) - 1;
    lastState = x % 128;
    int parity = x % 2;
    ContextProvider instance = InstanceHolder.INSTANCE;
    if (parity != 0) {
      throw null;
    }
    return instance;
  }

  /**
   * The JVM runs this initializer once, on the first access to INSTANCE from selectInstance, so
   * the shared provider is created lazily.
   */
  public static final class InstanceHolder {
    private static int state = 1;
    private static int lastState = 0;
    static final ContextProvider INSTANCE;
    static  {
      INSTANCE = new ContextProvider();
      int t = lastState;
      int s = t + 3;
      state = s % 128;
      if (s % 2 == 0) {
        throw null;
      }
    }
  }

}

/*
 * Supplies RequestFactory objects as a dagger Provider and exposes a shared SessionProvider6.
 * get() goes through createInstance, which, like newRequestFactory, reaches the static dispatch
 * with one fixed opcode pair plus per-call runtime readings; getInstance uses another pair.
 * dispatch folds every argument through M_2 into a switch selector that picks the holder's
 * instance or create. Each step rewrites the static marker and seed from one another, and
 * getTotalMemory is an independent cached heap reading.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionProvider6 implements Provider {

  private static int marker = 0;
  private static int seed = 1;
  public static int cachedTotalMemory;
  public static int callCount;

  public static RequestFactory newRequestFactory() {
    Object[] args = new Object[]{};
    int uid = TickSource.getUid();
    int secondUid = TickSource.getUid();
    return (RequestFactory) dispatch(uid, TickSource.current(), 946017671, -946017671,
        TickSource.nextThreadId(), secondUid, args);
  }

  public static SessionProvider6 getInstance() {
    Object[] args = new Object[]{};
    int threadCount = TickSource.getActiveThreadCount();
    int priority = TickSource.currentThreadPriority();
    return (SessionProvider6) dispatch(threadCount, TickSource.sample(),
        -1313862165, 1313862166, TickSource.resolveCode(), priority, args);
  }

  // Decodes the operation from the opcode pair: 1 returns the shared instance, anything else a new factory.
  public static Object dispatch(int noise, int jitter, int opcode, int opcodeMask,
      int entropy, int drift, Object[] args) {
    // ~(~a | b) is a & ~b. So noiseOnly keeps the noise bits outside opcodeMask, and maskOnly
    // keeps the opcodeMask bits outside opcode; opcodeTerm then equals opcode ^ opcodeMask.
    int noiseOnly = ~(~noise | opcodeMask);
    int maskOnly = ~(~opcodeMask | opcode);
    int maskNoiseTerm = maskOnly | noiseOnly;
    int opcodeTerm = ~(~opcode | opcodeMask) | maskOnly;
    int hashed = M_2.t(entropy, 1201824936, 762724209 * jitter + (opcodeMask + opcode + drift));
    switch (M_2.g(hashed, -223608832,
        entropy * 237771736 + (jitter * 701011807 + (drift * 162560975
            + (opcodeTerm * 978 + (maskNoiseTerm * -1956 + (noiseOnly * 1956
            + (opcode * 162559997 + (opcodeMask * 162561953 - 555857873))))))),
        703332352,
        1905524736 * hashed + (1514143744 * entropy + (1302855680 * jitter + (-1540882432 * drift
            + (1414658446 * opcodeTerm + (1465650404 * maskNoiseTerm + (-1465650404 * noiseOnly
            + (1339426419 * opcode + (-126223985 * opcodeMask + 43253760)))))))))) {
      case 1:
        return instance(args);
      default:
        return create(args);
    }
  }

  private static Object instance(Object[] args) {
    int current = marker;
    int ored = current | 0x53;
    // ~(current & 0x53) & ored equals current ^ 0x53, and ~-x is x - 1. So next is current + 83,
    // which gives 83 from marker 0.
    int next = (ored << 1) - ~-(~(current & 0x53) & ored) - 1;
    seed = next % 128;
    int parity = next % 2;
    // The holder's static initializer creates this object the first time the field is read.
    SessionProvider6 provider = InstanceHolder.instance;
    if (parity == 0) {
      throw null;
    }
    return provider;
  }

  private static Object create(Object[] args) {
    RequestFactory factory = new RequestFactory();
    // Worked example: for marker 120, next is 149 and seed becomes 149 % 128 = 21.
    int next = marker + 29;
    seed = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return factory;
  }

  @Override
  public Object get() {
    int current = seed;
    // doubled + negated is 2(seed | 0x3d) - (seed ^ 0x3d), which is seed + 61, so the initial seed
    // 1 makes marker 62.
    int doubled = (current ^ 0x3d | current & 0x3d) << 1;
    int negated = -(~current & 0x3d | current & ~0x3d);
    marker = ((doubled & negated) + (negated | doubled)) % 128;
    RequestFactory factory = createInstance();
    int after = marker;
    int masked = after & 0x49;
    // With o = after | 0x49, ~-(-o) is -o - 1. So next = (after & 0x49) + (after | 0x49) = after +
    // 73.
    int next = masked - ~-(-(after ^ 0x49 | masked)) - 1;
    seed = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return factory;
  }

  // Refreshes the cached value only once every 7381060 calls.
  public static int getTotalMemory() {
    int count = callCount;
    // With callCount 0 the total heap size is read, and the next 7381059 calls return the cache.
    // The int cast keeps only the low 32 bits of the long.
    int remainder = count % 7381060;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedTotalMemory;
    }
    return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
  }

  public RequestFactory createInstance() {
    int current = seed;
    // (current ^ 0x77) + 2(current & 0x77) is current + 119, so seed 1 gives marker 120.
    marker = ((current & ~0x77 | ~current & 0x77) + ((current & 0x77) << 1)) % 128;
    Object[] args = new Object[]{};
    int uid = TickSource.getUid();
    int secondUid = TickSource.getUid();
    RequestFactory factory = (RequestFactory) dispatch(uid, TickSource.current(),
        946017671, -946017671, TickSource.nextThreadId(), secondUid, args);
    int after = seed;
    int masked = after & 0x35;
    // masked + (after | 0x35) adds up to after + 53.
    int next = masked + (after ^ 0x35 | masked);
    marker = next % 128;
    if (next % 2 != 0) {
      throw null;
    }

    return factory;
  }

  public static final class InstanceHolder {

    static final SessionProvider6 instance;
    private static int guard;
    private static int seed;

    static {
      guard = 1;
      instance = new SessionProvider6();
      // seed in this holder is never assigned, so it keeps its default 0 and guard ends as 9.
      guard = (seed + 9) % 128;
    }
  }
}

/*
 * Supplies BlockingResponseInterceptor instances built from a JsonMapper2 that the delegate
 * Provider yields. createWrapper's predicate, computed with M_2 over six ints, either hands args
 * to wrapFromArgs for an interceptor or wraps args[0] as a Provider in a new WrapperFactory26a.
 * Each caller casts the result to the type it expects. wrap and createResult use one constant pair
 * and the same input sources, and of uses another. getStartElapsedRealtime caches the process
 * start time in static fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class WrapperFactory26a implements Provider {
  private static int counter = 0;
  private static int modState = 1;
  public static int callCount;
  public static int cachedStartTime;
  private final Provider delegate;

  public WrapperFactory26a(Provider delegate) {
    this.delegate = delegate;
  }

  // An opaque predicate on the arguments decides which object is built from args.
  public static Object createWrapper(int a1, int a2, int a3, int a4, int a5, int a6, Object[] args) {
    int notA3 = ~a3;
    int notA4 = ~a4;
    int notA1 = ~a1;
    int part1 = ~(notA3 | notA4 | a1) | ~(notA3 | notA1 | a4);
    int part2 = ~(a1 | notA4) | notA3 | ~(notA1 | a4);
    int seed = M_2.t(a2, -1897213938, 1112421973 * a5 + (a3 + a4 + a6));
    int hash = M_2.g(seed, 563281920,
        a2 * 856652822 + (a5 * -1378896031 + (a6 * 2010091741
        + (part2 * 980 + (notA4 * -980 + (part1 * -980 + (a4 * 2010090761 + (a3 * 2010092721 + 1217064380))))))),
        -1077346304,
        -1657864192 * seed + (892338176 * a2 + (-1446510592 * a5 + (-89653248 * a6 + (1305971684 * part2
        + (-1305971684 * notA4 + (part1 * -1305971684 + (-1395624931 * a4 + (1216318437 * a3 - 781189120)))))))));
    if (hash != 1) {
      return wrapFromArgs(args);
    }
    Provider delegateProvider = (Provider) args[0];
    WrapperFactory26a instance = new WrapperFactory26a(delegateProvider);
    modState = (counter + 15) % 128;
    return instance;
  }

  public static WrapperFactory26a of(Provider provider) {
    int r1 = TickSource.freeMemorySample();
    int r4 = TickSource.errorCode();
    int r3 = SdkIoException.getErrorCode();
    int r2 = SuccessRunnable4.nextThreadCount();
    Object[] hidden = new Object[1];
    hidden[0] = provider;
    // r1 fills a1, r2 a2, r3 a5 and r4 a6, with the constants in a3 and a4 summing to 1.
    Object result = createWrapper(r1, r2, 641560303, -641560302, r3, r4, hidden);
    return (WrapperFactory26a) result;
  }

  private static Object wrapFromArgs(Object[] args) {
    JsonMapper2 schema = (JsonMapper2) args[0];
    // args[0] must be a JsonMapper2, or the cast above fails with ClassCastException.
    BlockingResponseInterceptor interceptor = new BlockingResponseInterceptor(schema);
    int next = counter + 29;
    modState = next % 128;
    if (next % 2 == 0) {
      int trap = 94 / 0;
    }
    return interceptor;
  }

  @Override
  public Object get() {
    int current = counter;
    int next = (current & 0xc) + (current | 0xc) - 1;
    modState = next % 128;
    int parity = next % 2;
    BlockingResponseInterceptor result = this.createResult();
    if (parity == 0) {
      int trap = 61 / 0;
    }

    return result;
  }

  public BlockingResponseInterceptor createResult() {
    int current = modState;
    int next = (current & 0x6f) + (current | 0x6f);
    counter = next % 128;
    int parity = next % 2;

    Object[] hidden = new Object[1];
    // The delegate is queried once per call, before the four ints are read.
    hidden[0] = (JsonMapper2) this.delegate.get();
    if (parity == 0) {
      int r1 = TickSource.readMaxMemory();
      int r2 = TickSource.getStartElapsedRealtime();
      int r3 = TickSource.readMaxMemory();
      int r4 = CallableTask10.currentThreadId();
      // Same constants and slot order as wrap, so both paths reach createWrapper the same way.
      return (BlockingResponseInterceptor) createWrapper(r1, r4, 1791416086, -1791416086, r3, r2, hidden);
    }
    int r1 = TickSource.readMaxMemory();
    int r2 = TickSource.getStartElapsedRealtime();
    int r3 = TickSource.readMaxMemory();
    int r4 = CallableTask10.currentThreadId();
    BlockingResponseInterceptor result = (BlockingResponseInterceptor) createWrapper(r1, r4, 1791416086, -1791416086, r3, r2, hidden);
    throw null;
  }

  // Refreshes the cached value only once every 8428124 calls.
  public static int getStartElapsedRealtime() {
    int v = cachedStartTime;
    int c = callCount;
    if (c % 8428124 == 0) {
      // Process.getStartElapsedRealtime is in milliseconds since boot; the cast keeps its low 32
      // bits.
      v = (int) android.os.Process.getStartElapsedRealtime();
      cachedStartTime = v;
      // Both branches increment callCount, so call 0 refreshes and the next refresh comes at call
      // 8428124.
      c = c + 1;
      callCount = c;
    } else {
      c = c + 1;
      callCount = c;
    }
    return v;
  }

  /**
   * a3 and a4 are negatives of each other. r1 and r3 both read max memory, r2 is the start time
   * and r4 the thread id.
   */
  public static BlockingResponseInterceptor wrap(JsonMapper2 schema) {
    int r1 = TickSource.readMaxMemory();
    int r2 = TickSource.getStartElapsedRealtime();
    int r3 = TickSource.readMaxMemory();
    int r4 = CallableTask10.currentThreadId();
    Object[] hidden = new Object[1];
    hidden[0] = schema;
    Object result = createWrapper(r1, r4, 1791416086, -1791416086, r3, r2, hidden);
    return (BlockingResponseInterceptor) result;
  }
}

/*
 * Supplies StreamBodyDecoder instances that combine a KeyLoader and a BytesToStringConverter taken
 * from two Providers. createWrapper's predicate, computed with M_2 over six ints, either builds a
 * new WrapperFactory279 from the two Providers in args or passes args to wrapFromArgs for a
 * decoder. Both args slots must therefore hold the types of the chosen branch. wrap and
 * createResult use one constant pair and the same input sources, and of uses another.
 * getThreadCount caches Thread.activeCount in static fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class WrapperFactory279 implements Provider {
  private final Provider first;
  private final Provider second;
  private static int modState = 0;
  private static int counter = 1;
  public static int callCount;
  public static int cachedThreadCount;

  public WrapperFactory279(Provider first, Provider second) {
    this.first = first;
    this.second = second;
  }

  // An opaque predicate on the arguments decides which object is built from args.
  public static Object createWrapper(int a1, int a2, int a3, int a4, int a5, int a6, Object[] args) {
    int notA4 = ~a4;
    int notA5 = ~a5;
    int part1 = ~(notA4 | notA5) | ~(notA4 | a2) | ~(notA5 | a2);
    int part2 = ~(a5 | notA4);
    int part3 = a2 | part2 | ~(notA5 | a4);
    int seed = M_2.t(a6, 1728320405, -393945980 * a1 + (a2 + a4 + a3));
    int hash = M_2.g(seed, -1426456576,
            a6 * 147979147 + (a1 * 1574575612 + (a3 * -252835169
                    + (part3 * 493 + (part2 * -493 + (part1 * -493 + (a4 * -252834676 + (a2 * -252835662 - 192251156))))))),
            2075787264,
            214302720 * seed + (-877658112 * a6 + (2076180480 * a1 + (-1326448640 * a3 + (226096115 * part3
                    + (-226096115 * part2 + (part1 * -226096115 + (-1100352524 * a4 + (-1552544754 * a2 + 1566572544)))))))));

    if (hash != 1) {
      Provider firstProvider = (Provider) args[0];
      Provider secondProvider = (Provider) args[1];
      WrapperFactory279 instance = new WrapperFactory279(firstProvider, secondProvider);
      int i = counter;
      modState = ((i & ~0x75 | ~i & 0x75) + ((i & 0x75) << 1)) % 128;
      return instance;
    }

    return wrapFromArgs(args);
  }

  public static WrapperFactory279 of(Provider first, Provider second) {
    int j1 = StartTimeCache5.getStartTime();
    int j2 = TickSource.getMaxMemory();
    int j3 = TickSource.getThreadPriority();
    int j4 = TickSource.currentThreadId();
    Object[] hidden = new Object[2];
    hidden[0] = first;
    hidden[1] = second;
    // a2 and a4 are negatives of each other; thread priority goes to a1, max memory to a3, start
    // time to a5 and thread id to a6.
    Object result = createWrapper(j3, -268878228, j2, 268878228, j1, j4, hidden);
    return (WrapperFactory279) result;
  }

  @Override
  public Object get() {
    int i = counter + 91;
    modState = i % 128;
    if (i % 2 != 0) {
      this.createResult();
      throw null;
    }
    StreamBodyDecoder decoder = this.createResult();
    int next = counter + 37;
    modState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }

    return decoder;
  }

  public StreamBodyDecoder createResult() {
    int current = counter;
    int xored = current ^ 0x17;
    int carry = -(-((current & 0x17) << 1));
    int sum = ((xored | carry) << 1) - (carry ^ xored);
    modState = sum % 128;
    int parity = sum % 2;

    Object[] hidden = new Object[2];
    // Both delegates are queried on every call, first then second, before any int is sampled.
    hidden[0] = (KeyLoader) this.first.get();
    hidden[1] = (BytesToStringConverter) this.second.get();

    // param5 is read before param3, matching the order of j1 and j2 in wrap, so both paths fill
    // the same slots in the same sequence even if TickSource.value changes between calls.
    int param5 = TickSource.value();
    int param3 = TickSource.value();

    if (parity != 0) {
      StreamBodyDecoder decoder = (StreamBodyDecoder) createWrapper(UidProbe.readUid(), 1462736548, param3, -1462736547, param5, TickSource.getMaxMemory(), hidden);
      throw null;
    }

    // a2 and a4 sum to 1, the same constants wrap passes.
    return (StreamBodyDecoder) createWrapper(UidProbe.readUid(), 1462736548, param3, -1462736547, param5, TickSource.getMaxMemory(), hidden);
  }

  private static Object wrapFromArgs(Object[] args) {
    KeyLoader first = (KeyLoader) args[0];
    BytesToStringConverter second = (BytesToStringConverter) args[1];
    // args[0] must be a KeyLoader and args[1] a BytesToStringConverter, or the casts above fail.
    StreamBodyDecoder decoder = new StreamBodyDecoder(first, second);
    int next = modState + 53;
    counter = next % 128;
    if (next % 2 == 0) {
      int fail = 24 / 0;
    }

    return decoder;
  }

  // Refreshes the cached value only once every 5353189 calls.
  public static int getThreadCount() {
    int c = callCount;
    int v = cachedThreadCount;
    if (c % 5353189 == 0) {
      // Runs on call 0 and then on each 5353189th call; activeCount is an estimate of live threads
      // in the current thread group.
      int count = Thread.activeCount();
      cachedThreadCount = count;
      v = count;
    }

    // The counter advances on every call, whether or not the value was refreshed.
    c = c + 1;
    callCount = c;
    return v;
  }

  public static StreamBodyDecoder wrap(KeyLoader first, BytesToStringConverter second) {
    int j1 = TickSource.value();
    int j2 = TickSource.value();
    int j3 = UidProbe.readUid();
    int j4 = TickSource.getMaxMemory();
    Object[] hidden = new Object[2];
    hidden[0] = first;
    hidden[1] = second;
    // j3 fills a1, j2 a3, j1 a5 and j4 a6.
    Object result = createWrapper(j3, 1462736548, j2, -1462736547, j1, j4, hidden);
    return (StreamBodyDecoder) result;
  }
}

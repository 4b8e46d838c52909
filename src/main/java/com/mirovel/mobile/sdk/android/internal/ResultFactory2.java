/*
 * Dagger-style Provider that builds a SecurityProvider by calling
 * SecurityProviderFactory.createSignature with settings, app info, a text codec, a request config
 * and a key helper taken from five injected providers. Both building the factory and creating each
 * result go through dispatch. dispatch packs the inputs into an Object[] and picks buildFactory or
 * buildResult from M_2.g, computed over a fixed key pair and runtime samples. The static counters
 * index and state are updated at each step, and their parity decides whether a step throws, so all
 * instances share this state.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import androidx.datastore.preferences.protobuf.M_2;

public final class ResultFactory2 implements Provider {

  public static int cachedTid;
  public static int callCount;
  private static int index = 1;
  private final Provider firstProvider;
  private final Provider secondProvider;
  private final Provider thirdProvider;
  private final Provider fourthProvider;
  private final Provider fifthProvider;
  private final SecurityProviderFactory sourceProvider;
  private static int state = 0;

  public ResultFactory2(SecurityProviderFactory source, Provider first, Provider second,
      Provider third, Provider fourth, Provider fifth) {
    this.sourceProvider = source;
    this.firstProvider = first;
    this.secondProvider = second;
    this.thirdProvider = third;
    this.fourthProvider = fourth;
    this.fifthProvider = fifth;
  }

  /**
   * Unpacks args in the order that createResultWith and createResult pack them: the factory first,
   * then the five dependencies. When the parity computed from index is odd, the method throws
   * NullPointerException through throw null after the result has already been created.
   */
  private static Object buildResult(Object[] args) {
    SecurityProviderFactory factory = (SecurityProviderFactory) args[0];
    PreferenceStore3 settings = (PreferenceStore3) args[1];
    AppInfoBuilder appInfo = (AppInfoBuilder) args[2];
    TextCodec decoder = (TextCodec) args[3];
    RequestConfig config = (RequestConfig) args[4];
    PgpKeyHelper keyHelper = (PgpKeyHelper) args[5];
    int current = index;
    int low = current & 0x55;
    int mixed = current ^ 0x55 | low;
    int sum = (low ^ mixed) + ((mixed & low) << 1);
    state = sum % 128;
    int parity = sum % 2;
    SecurityProvider result = factory.createSignature(settings, appInfo, decoder, config, keyHelper);
    // Dagger's check rejects a null returned by createSignature before the result leaves this
    // method.
    Preconditions.checkNotNullFromProvides(result);
    if (parity != 0) throw null;
    return result;
  }

  // The key arguments decide whether a factory or a security provider is built from args.
  public static Object dispatch(int noiseA, int keyA, int keyB, Object[] args, int noiseB, int noiseC, int noiseD) {
    int notKeyB = ~keyB;
    int notNoiseC = ~noiseC;
    int a = ~(notKeyB | keyA);
    int notKeyA = ~keyA;
    int b = notKeyA | keyB;
    int c = ~(noiseC | b);
    int d = ~(notKeyB | notNoiseC) | a | c;
    int e = c | ~(notKeyB | notKeyA | notNoiseC);
    int f = ~b | a;
    int mixed = M_2.t(noiseA, -1595597844, -573665793 * noiseB + (keyB + keyA + noiseD));
    // Only a return of exactly 1 builds a SecurityProvider. Any other value builds a
    // ResultFactory2, so each caller's cast holds only if it passes the key pair that selects its
    // type.
    if (M_2.g(mixed, 1827733504,
        noiseA * -1943733020 + (noiseB * 1405922725 + (noiseD * 2143800411
        + (f * 162 + (e * 324 + (d * -324 + (keyA * 2143800249 + (keyB * 2143800573 - 1595758))))))),
        -911933440,
        497221632 * mixed + (833617920 * noiseA + (1316749312 * noiseB + (-377225216 * noiseD + (-1410634874 * f
        + (1473697548 * e + (-1473697548 * d + (1033409659 * keyA + (-1787860089 * keyB + 959184896)))))))))
        != 1) {
      return ResultFactory2.buildFactory(args);
    } else {
      return buildResult(args);
    }
  }

  /**
   * args holds the source followed by the five providers in constructor order. The factory is
   * returned only when index + 17 is even: for example, index 1 gives 18, which returns, while an
   * odd sum throws.
   */
  private static Object buildFactory(Object[] args) {
    SecurityProviderFactory source = (SecurityProviderFactory) args[0];
    Provider first = (Provider) args[1];
    Provider second = (Provider) args[2];
    Provider third = (Provider) args[3];
    Provider fourth = (Provider) args[4];
    Provider fifth = (Provider) args[5];
    ResultFactory2 factory = new ResultFactory2(source, first, second, third, fourth, fifth);
    int next = index + 17;
    state = next % 128;
    if (next % 2 != 0) throw null;
    return factory;
  }

  /**
   * Calls Process.myTid on the first call and on every 7549047th call after it, and returns the
   * cached id in between.
   */
  public static int getTid() {
    int n = callCount;
    int r = n % 7549047;
    callCount = n + 1;
    if (r != 0) return cachedTid;
    return cachedTid = android.os.Process.myTid();
  }
  public static ResultFactory2 createResultFactory(SecurityProviderFactory source, Provider
      first, Provider second, Provider third, Provider fourth, Provider fifth) {
    // The memory, thread and elapsed-time samples only feed dispatch's noise arguments. The key
    // pair -604234930/604234930 is the one this method relies on to get the ResultFactory2 that
    // its cast expects.
    int freeMemory = MemoryReportProvider.readFreeMemory();
    int threadId = ThreadIdHolder4.currentThreadId();
    int elapsed = ResourceRepository.startElapsedTime();
    return (ResultFactory2) dispatch(ResourceRepository.startElapsedTime(), -604234930, 604234930, new Object[]{source, first, second, third, fourth, fifth}, elapsed, freeMemory, threadId);
  }

  /**
   * Takes dependencies that are already resolved and uses the same key pair, 108951847/-108951846,
   * as createResult, so dispatch returns a SecurityProvider.
   */
  public static SecurityProvider createResultWith(SecurityProviderFactory source, PreferenceStore3 settings, AppInfoBuilder appInfo, TextCodec decoder, RequestConfig config, PgpKeyHelper keyHelper) {
    int totalMemory = FailureMapper2.getTotalMemory();
    int tid = CredentialLoadCallable.currentTid();
    int cached = EntityProvider2.getMixedValue();
    return (SecurityProvider) ResultFactory2.dispatch(EntityProvider2.getMixedValue(), 108951847, -108951846, new Object[]{source, settings, appInfo, decoder, config, keyHelper}, cached, totalMemory, tid);
  }

  @Override
  public Object get() {
    int current = state;
    int sum = (current & 0x22) + (current | 0x22) - 1;
    index = sum % 128;
    if (sum % 2 == 0) {
      this.createResult();
      throw null;
    }
    SecurityProvider result = this.createResult();
    int after = index;
    int flipped = after ^ 0x37;
    int mixed = ((after & 0x37 | flipped) << 1) - ~-flipped - 1;
    state = mixed % 128;
    if (mixed % 2 != 0) throw null;
    return result;
  }

  /**
   * Fetches all five dependencies from their providers on every call, in field order, and casts
   * them to the types buildResult unpacks. It then routes them through dispatch with the result
   * key pair.
   */
  public SecurityProvider createResult() {
    int a = state;
    int b = a | 0x69;
    int c = b << 1;
    int d = -(~(a & 0x69) & b);
    index = (((c | d) << 1) - (c ^ d)) % 128;
    Object[] args = new Object[]{sourceProvider, (PreferenceStore3) firstProvider.get(), (AppInfoBuilder) secondProvider.get(),
        (TextCodec) thirdProvider.get(), (RequestConfig) fourthProvider.get(), (PgpKeyHelper) fifthProvider.get()};
    int totalMemory = FailureMapper2.getTotalMemory();
    int tid = CredentialLoadCallable.currentTid();
    int cached = EntityProvider2.getMixedValue();
    SecurityProvider result = (SecurityProvider) ResultFactory2.dispatch(EntityProvider2.getMixedValue(), 108951847, -108951846, args, cached, totalMemory, tid);
    int after = index;
    int mixed = ((after ^ 0x37 | after & 0x37) << 1) - ~-(~after & 0x37 | after & ~0x37) - 1;
    state = mixed % 128;
    // An odd state here ends in ArithmeticException instead of a return.
    if (mixed % 2 != 0) {
      int trap = 44 / 0;
    }
    return result;
  }

}

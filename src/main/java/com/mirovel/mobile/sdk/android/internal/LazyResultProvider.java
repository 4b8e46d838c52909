/*
 * Supplies KeystoreCipher instances to dependency injection, built from a CryptoFactory that the
 * delegate Provider yields. createWrapper is the single builder. A predicate over its six ints,
 * computed with M_2, chooses between a KeystoreCipher from args[0] and a new LazyResultProvider
 * around args[0], so args[0] must have the type the chosen branch casts to. wrap and createResult
 * pass the same constants and input sources, while wrapDelegate passes others. getTotalMemory
 * caches the runtime's total memory in static fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class LazyResultProvider implements Provider {
  private static int counter = 1;
  private static int modState;
  public static int callCount;
  public static int cachedTotalMemory;
  private final Provider delegate;

  public LazyResultProvider(Provider delegate) {
    this.delegate = delegate;
  }

  // An opaque predicate on the arguments decides which object is built from args.
  public static Object createWrapper(int a1, int a2, int a3, int a4, int a5, int a6, Object[] args) {
    int notA4 = ~a4;
    int mixed = ~(notA4 | a1);
    int part1 = ~(a3 | a4) | mixed;
    int part2 = ~(a4 | ~a1) | ~(~a3 | notA4) | mixed;
    int part3 = notA4 | (a3 | a1);
    int seed = M_2.t(a2, 2086215248, 1050315579 * a5 + (a3 + a1 + a6));
    int expected = 431423488 * seed + (314572800 * a2 + (-1303117824 * a5 + (700186624 * a6 + (1856302338 * part3
        + (part2 * 1856302338 + (-1856302338 * part1 + (-1156115713 * a1 + (a3 * -1156115713 + 1671168000))))))));
    if (M_2.g(seed, -2040987648,
        a2 * -1858722640 + (a5 * 755842709 + (a6 * -961372049
        + (part3 * 990 + (part2 * 990 + (part1 * -990 + (a1 * -961373039 + (a3 * -961373039 - 1316831794))))))),
        1361641472, expected) != 1) {
      CryptoFactory factory = (CryptoFactory) args[0];
      KeystoreCipher cipher = new KeystoreCipher(factory);
      TickSource.tick();
      TickSource.tick();
      return cipher;
    }
    Provider delegateProvider = (Provider) args[0];
    LazyResultProvider instance = new LazyResultProvider(delegateProvider);
    int current = counter;
    int doubled = (current | 0x5d) << 1;
    int negatedXor = -(~current & 0x5d | current & ~0x5d);
    modState = ((doubled ^ negatedXor) + ((negatedXor & doubled) << 1)) % 128;
    return instance;
  }

  // Refreshes the cached value only once every 5430826 calls.
  public static int getTotalMemory() {
    // The first call, with callCount 0, reads Runtime.totalMemory. That value is in bytes, and the
    // cast keeps its low 32 bits.
    int value = cachedTotalMemory;
    int counterValue = callCount;
    if ((counterValue % 5430826) != 0) {
      callCount = counterValue + 1;
      return value;
    }
    callCount = counterValue + 1;
    value = (int) Runtime.getRuntime().totalMemory();
    cachedTotalMemory = value;
    return value;
  }

  public static KeystoreCipher wrap(CryptoFactory factory) {
    int j1 = AppComponentProvider.getStartTime();
    int j2 = ElapsedRealtimeCache3.getElapsedRealtime();
    int j3 = ProcessIdProvider.getPid();
    int j4 = ProcessIdProvider.getPid();
    Object[] hidden = new Object[1];
    hidden[0] = factory;
    // a1 and a3 are negatives of each other; j1 goes to a4, j2 to a6, j3 to a5 and j4 to a2.
    Object result = createWrapper(-1854077208, j4, 1854077208, j1, j3, j2, hidden);
    return (KeystoreCipher) result;
  }

  @Override
  public Object get() {
    int next = counter + 52;
    int adjusted = ~next + (next << 1);
    modState = adjusted % 128;
    if (adjusted % 2 != 0) {
      this.createResult();
      throw null;
    }
    return this.createResult();
  }

  public KeystoreCipher createResult() {
    int current = modState;
    int next = (current ^ 0x41) - ~-(-((current & 0x41) << 1)) - 1;
    counter = next % 128;
    int parity = next % 2;
    Object[] hidden = new Object[1];
    // The delegate is queried on each call, before the four ints are sampled.
    hidden[0] = (CryptoFactory) this.delegate.get();
    int r1 = AppComponentProvider.getStartTime();
    int r2 = ElapsedRealtimeCache3.getElapsedRealtime();
    int r3 = ProcessIdProvider.getPid();
    int r4 = ProcessIdProvider.getPid();
    if (parity == 0) {
      KeystoreCipher result = (KeystoreCipher) createWrapper(-1854077208, r4, 1854077208, r1, r3, r2, hidden);
      throw null;
    }
    // Same constants and argument slots as wrap, so both routes reach createWrapper in the same
    // shape.
    return (KeystoreCipher) createWrapper(-1854077208, r4, 1854077208, r1, r3, r2, hidden);
  }

  public static LazyResultProvider wrapDelegate(Provider provider) {
    int r1 = SdkProvider.nextThreadId();
    int r2 = RequestConsumer.resolveCode();
    int r3 = RequestDataProvider.getStartUptime();
    int r4 = CallableDelegate.getCpuTime();
    Object[] hidden = new Object[1];
    hidden[0] = provider;
    // Here a1 and a3 sum to 1 rather than 0, and the result is cast to LazyResultProvider, so
    // args[0] has to be the Provider to wrap.
    Object result = createWrapper(1947843362, r4, -1947843361, r1, r3, r2, hidden);
    return (LazyResultProvider) result;
  }
}

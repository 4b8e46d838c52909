/*
 * A dagger Provider that wraps a provider of RandomGenerator, and get builds a new
 * RandomStringGenerator over a freshly fetched RandomGenerator on every call. All creation paths
 * (wrap, newGenerator and resolve) go through dispatch, which mixes a selector/check pair with
 * TickSource values and the M_2 helpers. From that result it calls either createWrapper or
 * createGenerator on args[0]. Callers cast dispatch's Object result to the type they expect, so
 * the pair they pass must route to the matching factory. getPid caches the current thread id in
 * static fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class LazyProvider2 implements Provider {
  public static int pidCache = 0;
  private static int flagA = 1;
  public static int callCount = 0;
  private final Provider source;
  private static int flagB = 0;

  public LazyProvider2(final Provider source) {
    this.source = source;
  }

  /**
   * Uses the same selector/check pair as resolve; the result is cast to RandomStringGenerator, so
   * dispatch must send this pair to createGenerator.
   */
  public static RandomStringGenerator newGenerator(final RandomGenerator randomSource) {
    Object[] args = {randomSource};
    int mask = TickSource.value();
    int seed = TickSource.value();
    int offset = TickSource.value();
    return (RandomStringGenerator) dispatch(seed, -984710438, TickSource.value(), args, offset, mask, 984710439);
  }

  // Returns the current thread id, re-read once every 9488062 calls
  public static int getPid() {
    // The call with count 0 reads the thread id, the next 9488061 calls return the cache, and call
    // 9488062 reads again. The cache is shared across threads, so a caller may get another
    // thread's id.
    int calls = callCount;
    int remainder = calls % 9488062;
    callCount = calls + 1;
    if (remainder != 0) {
      return pidCache;
    }
    return pidCache = (int) Thread.currentThread().getId();
  }

  private static Object createWrapper(Object[] args) {
    // args[0] must be a Provider, or the cast throws.
    Provider wrapped = (Provider) args[0];
    LazyProvider2 provider = new LazyProvider2(wrapped);
    int state = flagA;
    int counter = (state & 0x47) + (state | 0x47);
    flagB = counter % 128;
    if (counter % 2 != 0) {
      int unreachable = 38 / 0;
    }
    return provider;
  }

  // Picks createWrapper or createGenerator from the given selector values
  public static Object dispatch(int seed, int selector, int salt, Object[] args, int offset, int mask, int check) {
    // checkOnly keeps the bits of check that are not in selector, and selectorOnly the reverse.
    // maskedSelector adds selector bits under mask, and mixedBits adds check bits outside mask.
    // These, together with seed, offset and salt, feed M_2.t and M_2.g.
    int invertedCheck = ~check;
    int checkOnly = ~(invertedCheck | selector);
    int invertedSelector = ~selector;
    int selectorOnly = ~(invertedSelector | check);
    int maskedSelector = ~(~mask | invertedSelector) | selectorOnly;
    int mixedBits = ~(mask | invertedCheck) | (selectorOnly | checkOnly);
    int token = M_2.t(salt, 1787681333, -168536539 * offset + (selector + check + seed));
    if (M_2.g(token, -2030960640,
        salt * 30625011 + (offset * 1252505731 + (seed * -925913209
        + (mixedBits * 432 + (maskedSelector * 432 + (checkOnly * -864 + (check * -925912777 + (selector * -925914073 + 175428941))))))),
        899809280,
        1778253824 * token + (216268800 * salt + (1604583424 * offset + (366215168 * seed + (-1289454384 * mixedBits
        + (maskedSelector * -1289454384 + (-1716058528 * checkOnly + (-923239215 * check + (-1349843359 * selector + 1460535296)))))))))
        != 1) {
      // Any M_2.g result other than 1 builds a wrapper; exactly 1 builds a generator.
      return createWrapper(args);
    }
    return createGenerator(args);
  }

  @Override//基类中get的实现
  public Object get() {
    int state = flagB;
    int low = state & 0x65;
    int counter = ((state | 0x65) & ~low) + (low << 1);
    flagA = counter % 128;
    if (counter % 2 == 0) {
      // get returns whatever resolve returns.
      resolve();
      throw null;
    }
    return resolve();
  }

  public RandomStringGenerator resolve() {
    int state = flagB;
    int counter = -2 - ~(((state | 0x1a) << 1) - (state ^ 0x1a));
    flagA = counter % 128;
    if (counter % 2 == 0) {
      Object[] args = {(RandomGenerator) source.get()};
      int mask = TickSource.value();
      int seed = TickSource.value();
      int offset = TickSource.value();
      RandomStringGenerator generator =
          (RandomStringGenerator) dispatch(seed, -984710438, TickSource.value(), args, offset, mask, 984710439);
      int unreachable = 10 / 0;
      return generator;
    }
    // Fetches a new RandomGenerator from the wrapped provider on every call; nothing is cached.
    Object[] args = {(RandomGenerator) source.get()};
    int mask = TickSource.value();
    int seed = TickSource.value();
    int offset = TickSource.value();
    return (RandomStringGenerator) dispatch(seed, -984710438, TickSource.value(), args, offset, mask, 984710439);
  }

  public static LazyProvider2 wrap(final Provider source) {
    Object[] args = {source};
    int mask = TickSource.value();
    int seed = TickSource.value();
    int offset = TickSource.value();
    // The negated selector/check pair must route to createWrapper for the LazyProvider2 cast to
    // succeed.
    return (LazyProvider2) dispatch(seed, 474513514, TickSource.value(), args, offset, mask, -474513514);
  }

  private static Object createGenerator(Object[] args) {
    // args[0] must be a RandomGenerator, or the cast throws.
    RandomGenerator randomSource = (RandomGenerator) args[0];
    RandomStringGenerator generator = new RandomStringGenerator(randomSource);
    int counter = flagA + 29;
    flagB = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
    return generator;
  }
}

/*
 * Wraps a provider of KeyDerivation and, on get, builds a KeyDeriver around the value that
 * provider yields. dispatch reduces its integer arguments with M_2.t and M_2.g. Any result other
 * than 1 wraps args[0] in a new ValueWrapper, and 1 builds a KeyDeriver through newDeriver.
 * Callers pass fixed code and check values plus TickSource readings, and cast the result to the
 * type they expect. getEntity and getProviderChangedReceiver are counters kept in 0..127 that each
 * method advances from the other's value.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

public final class ValueWrapper implements Provider {

  public static int seedValue;
  public static int seedCalls;
  private final Provider source;
  private static int getEntity = 0;
  private static int getProviderChangedReceiver = 1;

  public ValueWrapper(final Provider source) {
    this.source = source;
  }

  @Override
  public Object get() {
    int state = getProviderChangedReceiver;
    int low = state & 0x2f;
    int shifted = (state ^ 0x2f | low) << 1;
    int negated = -((state | 0x2f) & ~low);
    // Works out to state + 47: the shifted term is twice state | 0x2f, and the negated term
    // subtracts state ^ 0x2f. For example, state 1 gives 48, which is even, so the deriver is
    // returned.
    int next = (shifted & negated) + (negated | shifted);
    getEntity = next % 128;
    if (next % 2 != 0) {
      createValue();
      throw null;
    }
    KeyDeriver createValue = createValue();
    // Stores (getEntity + 37) % 128.
    getProviderChangedReceiver = (getEntity + 37) % 128;
    return createValue;
  }

  public static KeyDeriver createResult(final KeyDerivation resource) {
    Object[] args = {resource};
    int selector = TickSource.value();
    int route = TickSource.value();
    return (KeyDeriver) dispatch(-1690919458, TickSource.value(), TickSource.value(), 1690919459, selector, route, args);
  }

  /**
   * Calls i_2.e with a fixed argument only when the call count is a multiple of 5444498, which
   * includes the first call; other calls return the cached seedValue.
   */
  public static int cachedSeed() {
    int calls = seedCalls;
    int remainder = calls % 5444498;
    seedCalls = calls + 1;
    if (remainder != 0) {
      return seedValue;
    }
    return seedValue = i_2.e(1079018938);
  }

  // Creates either a wrapper or a deriver from args[0], depending on the key arguments.
  public static Object dispatch(int code, int first, int second, int check, int third, int fourth, Object[] args) {
    // The masked terms and the raw arguments feed one check expression, and the branch depends
    // only on whether M_2.g returns 1.
    int invertedCode = ~code;
    int invertedThird = ~third;
    int mixed = ~(invertedCode | invertedThird) | check;
    int combined = third | invertedCode;
    int blended = ~(third | check) | (~(invertedCode | ~check | invertedThird) | ~(check | code));
    int hashed = M_2.t(second, 189947931, 764943627 * first + (check + code + fourth));
    if (M_2.g(hashed, 995229696,
        second * -831392377 + (first * -1861700041 + (fourth * 1860538117
        + (blended * 517 + (combined * -517 + (mixed * 1034 + (code * 1860537600 + (check * 1860537600 + 224780607))))))),
        1053163520,
        -626393088 * hashed + (-1479278592 * second + (-1475084288 * first + (2092695552 * fourth + (-1228335359 * blended
        + (1228335359 * combined + (1838296578 * mixed + (-973936384 * code + (check * -973936384 - 801505280))))))))) != 1) {
      // In this branch args[0] must be a Provider, while newDeriver needs a KeyDerivation; the
      // wrong type throws ClassCastException.
      Provider provider = (Provider) args[0];
      ValueWrapper wrapper = new ValueWrapper(provider);
      int state = getProviderChangedReceiver;
      int next = ((state | 0x5c) << 1) - (state ^ 0x5c);
      // next is state + 92, and ~next + 2 * next equals next - 1, so this stores (state + 91) %
      // 128; for example, state 1 gives 92.
      getEntity = (~next + (next << 1)) % 128;
      return wrapper;
    }
    return newDeriver(args);
  }

  public KeyDeriver createValue() {
    int state = getEntity;
    int low = state & 0x43;
    // Simplifies to (state & 0x43) + (state | 0x43), which is state + 67; state 0 gives 67, which
    // is odd.
    int next = low - ~(state ^ 0x43 | low) - 1;
    getProviderChangedReceiver = next % 128;
    // The parity is taken before source.get is called, so it reflects the counter as it stood on
    // entry.
    int parity = next % 2;
    Object[] args = {(KeyDerivation) this.source.get()};
    int selector = TickSource.value();
    int route = TickSource.value();
    int firstGate = TickSource.value();
    int secondGate = TickSource.value();
    if (parity == 0) {
      // selector and route become dispatch's third and fourth arguments, and the two later
      // readings become first and second; the result must be a KeyDeriver.
      KeyDeriver deriver = (KeyDeriver) dispatch(-1690919458, firstGate, secondGate, 1690919459, selector, route, args);
      int unused = 9 / 0;
      return deriver;
    }
    return (KeyDeriver) dispatch(-1690919458, firstGate, secondGate, 1690919459, selector, route, args);
  }

  public static ValueWrapper wrapSource(final Provider provider) {
    Object[] args = {provider};
    int priority = TickSource.nextPriority();
    int cpuTime = TickSource.seed();
    // Uses the wrapper code pair, with TickSource.nextPriority and TickSource.seed in the third
    // and fourth positions; the cast needs the wrapper branch.
    return (ValueWrapper) dispatch(-1449010487, TickSource.value(), TickSource.value(), 1449010487, priority, cpuTime, args);
  }

  private static Object newDeriver(Object[] args) {
    KeyDerivation derivation = (KeyDerivation) args[0];
    KeyDeriver deriver = new KeyDeriver(derivation);
    // Stores (getProviderChangedReceiver + 81) % 128 before returning the new deriver.
    int next = getProviderChangedReceiver + 81;
    getEntity = next % 128;
    if (next % 2 != 0) {
      int unused = 43 / 0;
    }
    return deriver;
  }

}

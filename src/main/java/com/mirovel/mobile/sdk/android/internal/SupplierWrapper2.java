/*
 * A Dagger Provider whose get builds a SchedulerHolder from the HttpClient that its delegate
 * Provider supplies. Wrapper creation and holder building both go through dispatch, which picks
 * one of its two branches from the selector arguments through M_2.g. The static counters lastState
 * and stateIndex are stepped on each path.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

public final class SupplierWrapper2 implements Provider {
  public static int cachedValue;
  public static int callCounter;
  private static int lastState;
  private static int stateIndex = 1;
  private final Provider delegate;

  public SupplierWrapper2(final Provider delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    stateIndex = (lastState + 47) % 128;
    SchedulerHolder result = resolveResult();
    // This expression equals lastState + 121, because ~x is -x - 1 and (a & 122) + (a | 122) is a
    // + 122. Example: lastState 0 gives 121.
    stateIndex = (-2 - ~((lastState & 122) + (122 | lastState))) % 128;
    return result;
  }

  public SchedulerHolder resolveResult() {
    int sum = lastState + 51;
    stateIndex = sum % 128;
    int parity = sum % 2;
    // The delegate is asked again on every call, and its result is cast to HttpClient.
    Object[] args = {(HttpClient) delegate.get()};
    int seed = SeedSource.readCpuTime();
    int selector = TickSource.nextSelector();
    // With an even sum the holder is still built through dispatch, then discarded before a
    // NullPointerException is thrown.
    if (parity == 0) {
      SchedulerHolder discarded = (SchedulerHolder) dispatch(TickSource.nextSelector(), TickSource.nextOffset(), selector, -516535567, seed, 516535567, args);
      throw null;
    }
    return (SchedulerHolder) dispatch(TickSource.nextSelector(), TickSource.nextOffset(), selector, -516535567, seed, 516535567, args);
  }

  public static SupplierWrapper2 create(final Provider delegate) {
    Object[] args = {delegate};
    int token = TickSource.nextToken();
    int key = TickSource.nextKey();
    // Uses a selector pair different from the holder-building calls, and the result is cast to
    // SupplierWrapper2.
    return (SupplierWrapper2) dispatch(TickSource.nextSelector(), TickSource.nextTally(), key, -1420965325, token, 1420965326, args);
  }

  public static SchedulerHolder createHttpChain(final HttpClient client) {
    Object[] args = {client};
    int seed = SeedSource.readCpuTime();
    int selector = TickSource.nextSelector();
    return (SchedulerHolder) dispatch(TickSource.nextSelector(), TickSource.nextOffset(), selector, -516535567, seed, 516535567, args);
  }

  public static int nextValue() {
    int counter = callCounter;
    int cycle = counter % 5777756;
    callCounter = counter + 1;
    if (cycle == 0) {
      return cachedValue = i_2.d();
    }
    return cachedValue;
  }

  // Builds either a SchedulerHolder or a SupplierWrapper2, chosen by the key arguments.
  public static Object dispatch(int tag, int noise, int pad, int selectorLow, int mix, int selectorHigh, Object[] args) {
    int notHigh = ~selectorHigh;
    int termA = ~(~mix | notHigh | selectorLow);
    int termB = ~(notHigh | ~selectorLow) | ~(selectorLow | mix);
    int termC = ~(mix | selectorHigh) | selectorLow;
    int folded = M_2.t(noise, -298114539, -407681510 * tag + (selectorLow + selectorHigh + pad));
    // A result other than 1 takes the holder branch; exactly 1 takes the wrapper branch.
    if (M_2.g(folded, 813891584,
        noise * 969284153 + (tag * 289608994 + (pad * 57881749
        + (termC * 205 + (termB * -205 + (termA * -205 + (selectorHigh * 57881954 + (selectorLow * 57881544 - 1472685786))))))), 454098944,
        -1296629760 * folded + (-2108424192 * noise + (-328728576 * tag + (-1845231616 * pad + (-346253991 * termC
        + (346253991 * termB + (termA * 346253991 + (2103481690 * selectorHigh + (-1498977624 * selectorLow + 672923648))))))))) != 1) {
      HttpClient client = (HttpClient) args[0];
      SchedulerHolder holder = new SchedulerHolder(client);
      int state = lastState;
      // These steps add 0x53 to lastState, because common ^ combined is lastState ^ 0x53 and
      // combined & common is common. Example: lastState 0 gives 83.
      int common = state & 0x53;
      int combined = state ^ 0x53 | common;
      stateIndex = ((common ^ combined) + ((combined & common) << 1)) % 128;
      return holder;
    }
    Provider provider = (Provider) args[0];
    SupplierWrapper2 wrapper = new SupplierWrapper2(provider);
    // Both TickSource calls are made only for their side effects, and their results are dropped.
    TickSource.tick();
    TickSource.nextTally();
    return wrapper;
  }
}

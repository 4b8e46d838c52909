/*
 * Supplies an ErrorMapper11 to dependency injection. get calls createResponse, which takes an
 * ErrorBodyConverter from the wrapped Provider and passes it to dispatch. The factory method of
 * and the static createResponse call dispatch directly. dispatch turns a one-element argument
 * array into either a new PayloadProvider2 or a new ErrorMapper11, depending on a check over its
 * mixed numbers. The static stateA and stateB counters are updated along the way.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class PayloadProvider2 implements Provider {

  public static int cpuSample;
  public static int cpuSampleValue;
  private static int stateA;
  private static int stateB = 1;

  /**
   * Reads the process CPU time only when the call count before the increment is a multiple of
   * 8017694, the first call included. Other calls return the cached cpuSampleValue.
   */
  public static int sampleCpuTime() {
    int count = cpuSample;
    int remainder = count % 8017694; cpuSample = count + 1;
    if (remainder != 0) return cpuSampleValue;
    return cpuSampleValue = (int) android.os.Process.getElapsedCpuTime();
  }

  /**
   * Supplies the converter; its get runs on every createResponse call.
   */
  private final Provider delegate;

  @Override
  public Object get() {
    {
      int state = stateA;
      stateB = ((state ^ 0x13) + ((state & 0x13) << 1)) % 128;
    }
    final ErrorMapper11 result = createResponse();
    {
      int state = stateA;
      int flipped = state ^ 0x49;
      stateB = (((state & 0x49 | flipped) << 1) - flipped) % 128;
    }
    return result;
  }

  public static PayloadProvider2 of(final Provider payloadConverter) {
    final Object[] args = {payloadConverter};
    final int counter = TickSource.sample();
    final int seed = TickSource.value();
    final int sample = TickSource.sample();
    // The key pair 1543078168 and -1543078168 sums to 0, while both createResponse methods pass a
    // pair that sums to 1. Apart from the TickSource readings, this pair is the only argument that
    // differs between the two kinds of call.
    return (PayloadProvider2) dispatch(seed, args, TickSource.sample(), 1543078168, counter, sample, -1543078168);
  }

  public ErrorMapper11 createResponse() {
    int state = stateA;
    int next = (state & ~0x49 | ~state & 0x49) - ~-(-((state & 0x49) << 1)) - 1;
    stateB = next % 128;
    int parity = next % 2;
    // The converter is fetched before the branch, so delegate.get runs exactly once per call.
    final Object[] args = {(ErrorBodyConverter) delegate.get()};
    final int counter = TickSource.sample();
    if (parity == 0) {
      final int seed = TickSource.sample();
      final int sample = TickSource.sample();
      final ErrorMapper11 result = (ErrorMapper11) dispatch(seed, args, TickSource.sample(), 1118896664, counter, sample, -1118896663);
      throw null;
    }
    final int seed = TickSource.sample();
    final int sample = TickSource.sample();
    final ErrorMapper11 result = (ErrorMapper11) dispatch(seed, args, TickSource.sample(), 1118896664, counter, sample, -1118896663);
    int after = stateA;
    stateB = (((after ^ 9 | after & 9) << 1) - (~after & 9 | after & ~9)) % 128;
    return result;
  }

  public static ErrorMapper11 createResponse(final ErrorBodyConverter<ErrorResponse4> payloadConverter) {
    final Object[] args = {payloadConverter};
    final int counter = TickSource.sample();
    final int seed = TickSource.sample();
    final int sample = TickSource.sample();
    return (ErrorMapper11) dispatch(seed, args, TickSource.sample(), 1118896664, counter, sample, -1118896663);
  }

  public PayloadProvider2(final Provider delegate) {
    this.delegate = delegate;
  }

  /**
   * Used by dispatch for the provider case. args[0] must be a Provider, or the cast throws
   * ClassCastException.
   */
  private static Object createFromArgs(final Object[] args) {
    final Provider delegate = (Provider) args[0];
    final PayloadProvider2 provider = new PayloadProvider2(delegate);
    int next = stateB + 121;
    stateA = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return provider;
  }

  // Decides from the mixed arguments whether to build an ErrorMapper11 or a PayloadProvider2.
  public static Object dispatch(int seed, Object[] args, final int salt, final int key, final int counter, final int sample, final int negatedKey) {
    int keyOr = key | negatedKey;
    int notCounter = ~counter;
    int maskA = keyOr | notCounter;
    int maskB = ~(notCounter | key);
    int maskC = ~keyOr | maskB;
    int maskD = maskB | ~(~key | ~negatedKey);
    int selector = M_2.t(salt, 2071835342, 1699743442 * sample + (key + negatedKey + seed));
    // Combines salt, seed, sample, counter and the key pair. When the check does not return 1,
    // args[0] is wrapped in a PayloadProvider2; otherwise it is wrapped in an ErrorMapper11.
    if (M_2.g(selector, -597164032,
        salt * -943812730 + (sample * 2119243930 + (seed * -355763899
        + (maskD * 521 + (maskC * -521 + (maskA * 521 + (negatedKey * -355764420 + (key * -355764420 - 259725689))))))),
        58195968,
        1296564224 * selector + (-1801453568 * salt + (-648019968 * sample + (1630535680 * seed + (-2106796043 * maskD
        + (2106796043 * maskC + (maskA * -2106796043 + (-557635572 * negatedKey + (key * -557635572 - 1375207424))))))))) != 1) {
      return createFromArgs(args);
    }
    // In this branch args[0] must be an ErrorBodyConverter.
    final ErrorBodyConverter converter = (ErrorBodyConverter) args[0];
    final ErrorMapper11 mapper = new ErrorMapper11(converter);
    int state = stateA;
    int common = state & 0x53;
    stateB = M_2.f(common, ~(state ^ 0x53 | common), 1, 128);
    return mapper;
  }
}

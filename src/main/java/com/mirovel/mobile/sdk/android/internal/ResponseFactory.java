/*
 * A Provider that builds DeviceInfo2 objects from the ErrorBodyConverter its upstream provider
 * returns. Building goes through the static dispatch method. In this class a predicate value other
 * than 1 wraps args[0] in a DeviceInfo2, and exactly 1 wraps it in a new ResponseFactory.
 * createResponse and buildResponse pass 193036374/-193036374 and cast to DeviceInfo2. wrap passes
 * -192700787/192700788 and casts to ResponseFactory. The static seedA and seedB are shared by all
 * instances and are advanced modulo 128 on each get. getCachedValue caches IntMixer.nextValue and
 * refreshes it on the first call and every 7138751st call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class ResponseFactory implements Provider {

  public static int callCounter;
  public static int cachedValue;
  private final Provider provider;
  private static int seedB = 1;
  private static int seedA;

  public ResponseFactory(final Provider provider) {
    this.provider = provider;
  }

  public static int getCachedValue() {
    int value = cachedValue;
    int remainder = callCounter % 7138751;
    callCounter = callCounter + 1;
    if (remainder != 0) return value;
    int computed = IntMixer.nextValue();
    cachedValue = computed;
    return computed;
  }

  // The opaque predicate over the key arguments selects which object gets built from args[0].
  public static Object dispatch(
      final int param1, final int param2, final int param3, final int param4, final int param5, final Object[] args, final int param7) {
    // expr1, orNotParam1 and expr2 are bitwise combinations of param1, param3 and param4. They
    // enter the predicate as extra linear terms.
    final int notParam3 = ~param3;
    final int notParam1 = ~param1;
    final int expr1 = ~(~param4 | notParam3) | ~(notParam3 | param1) | ~(notParam1 | param4 | param3);
    final int orParam4Param3 = param4 | param3;
    final int orNotParam1 = notParam1 | orParam4Param3;
    final int expr2 = ~(param1 | param4) | ~orParam4Param3;
    final int key = M_2.t(param5, -1919980423, 1068639271 * param7 + (param4 + param3 + param2));
    if (M_2.g(key, -1070530560,
        param5 * 1016546853 + (param7 * 1533776379 + (param2 * 982246413
        + (expr2 * 762 + (orNotParam1 * -762 + (expr1 * -762 + (param3 * 982247175 + (param4 * 982247175 + 1844138806))))))),
        1708326912,
        -810221568 * key + (611057664 * param5 + (-1693188096 * param7 + (1422655488 * param2 + (226102882 * expr2
        + (-226102882 * orNotParam1 + (expr1 * -226102882 + (1648758371 * param3 + (param4 * 1648758371 - 594280448))))))))) != 1) {
      // This branch runs when the result is not 1, the opposite of RequestFactory5.dispatch. The
      // seed step is seed XOR 0x65 plus the doubled common bits, which equals seedB + 101. So
      // seedB 1 gives seedA 102.
      ErrorBodyConverter converter = (ErrorBodyConverter) args[0];
      DeviceInfo2 deviceInfo = new DeviceInfo2(converter);
      int seed = seedB;
      int common = seed & 0x65;
      seedA = (((seed | 0x65) & ~common) + (common << 1)) % 128;
      return deviceInfo;
    }
    Provider wrapped = (Provider) args[0];
    ResponseFactory factory = new ResponseFactory(wrapped);
    // Runs only when the predicate is exactly 1. seedB becomes seedA + 91 mod 128.
    seedB = (seedA + 91) % 128;
    return factory;
  }

  @Override
  public Object get() {
    int seed = seedB;
    // doubled is 2*(seed|0x7b) and negated is -(seed^0x7b), so sum is seedB + 123. The initial
    // seedB 1 gives 124, which is even, so the direct return is taken.
    int doubled = (seed ^ 0x7b | seed & 0x7b) << 1;
    int negated = -(~seed & 0x7b | seed & ~0x7b);
    int sum = (doubled & negated) + (negated | doubled);
    seedA = sum % 128;
    if (sum % 2 != 0) {
      buildResponse();
      throw null;
    }
    return buildResponse();
  }

  public DeviceInfo2 buildResponse() {
    int seed = seedA;
    int common = seed & 0x41;
    // common + (seed|0x41) equals seedA + 65. Continuing the trace, 124 gives seedB 61.
    seedB = (common + (seed ^ 0x41 | common)) % 128;
    // The provider's get runs on every build. createResponse skips it and uses the caller's
    // converter instead.
    Object[] args = {provider.get()};
    int first = TickSource.sample();
    int second = TaskCallable2.resolveUid();
    int last = DigestAccumulator.nextId();
    DeviceInfo2 deviceInfo =
        (DeviceInfo2) dispatch(first, second, 193036374, -193036374, Logger.maxMemory(), args, last);
    int current = seedA;
    // doubled and negated add up to seedA + 13. In the trace, dispatch's DeviceInfo2 branch turns
    // seedB 61 into seedA 34, so seedB here becomes 47.
    int xored = current ^ 0xd;
    int doubled = (current & 0xd | xored) << 1;
    int negated = -xored;
    seedB = ((doubled ^ negated) + ((doubled & negated) << 1)) % 128;
    return deviceInfo;
  }

  public static ResponseFactory wrap(final Provider provider) {
    Object[] args = {provider};
    // The constants sit in param3/param4 and the array in the sixth position, unlike
    // RequestFactory5. TidProvider.getTid fills param5, the value M_2.t starts from.
    int first = Logger.maxMemory();
    int second = TickSource.nextId();
    int last = DigestAccumulator.nextId();
    return (ResponseFactory)
        dispatch(
            first,
            second,
            -192700787,
            192700788,
            TidProvider.getTid(),
            args,
            last);
  }

  public static DeviceInfo2 createResponse(final ErrorBodyConverter<ErrorResponse4> converter) {
    // Uses the same argument layout and constants as buildResponse, but with the caller's
    // converter.
    Object[] args = {converter};
    int first = TickSource.sample();
    int second = TaskCallable2.resolveUid();
    int last = DigestAccumulator.nextId();
    return (DeviceInfo2)
        dispatch(
            first,
            second,
            193036374,
            -193036374,
            Logger.maxMemory(),
            args,
            last);
  }
}

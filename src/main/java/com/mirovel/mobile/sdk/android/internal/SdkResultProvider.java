/*
 * Wraps one provider of a DataSourceRegistry and supplies an SdkResult made from its value, with
 * static factories wrap and fromConfig. Both factories and buildResult hand their arguments to
 * dispatch, which combines key integers and TickSource values through M_2 and then builds either a
 * wrapper or a result from args[0]. The static fields stateSeed and stateIndex are shared by all
 * instances and stepped against each other, each new value being the other plus a constant,
 * reduced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class SdkResultProvider implements Provider {

  private final Provider provider;
  private static int stateSeed = 0;
  private static int stateIndex = 1;

  public SdkResultProvider(Provider provider) {
    this.provider = provider;
  }

  /**
   * Post-increment means call 0 reads SystemClock.uptimeMillis, and later calls return the cached
   * reading until the counter reaches a multiple of the interval; the cast to int keeps only the
   * low 32 bits of the milliseconds.
   */
  public static int getUptimeMillis() {
    int counter = SdkResultProvider.uptimeCallCount++;
    if (counter % UPTIME_REFRESH_INTERVAL != 0) {  // Refresh the cached value only once per interval of calls
      return cachedUptime;
    }
    return cachedUptime = (int) SystemClock.uptimeMillis();
  }

  /**
   * Class initialization runs these initializers before any static method, so declaring them after
   * getUptimeMillis still gives it zero start values.
   */
  public static int cachedUptime = 0;
  public static int uptimeCallCount = 0;

  private static final int UPTIME_REFRESH_INTERVAL = 5875784;

  public static SdkResultProvider wrap(Provider provider) {
    Object[] params = {provider};
    int slotSeed = TickSource.next();
    int cachedSeed = TickSource.next();
    int shiftSeed = TickSource.next();
    // Four TickSource values are drawn in a fixed order and placed into different argument slots
    // of dispatch; the cast fails if dispatch builds an SdkResult instead.
    return (SdkResultProvider) dispatch(cachedSeed, TickSource.next(), -1532476774, slotSeed, params, shiftSeed, 1532476774);
  }

  public static SdkResult fromConfig(DataSourceRegistry config) {
    Object[] params = {config};
    int rotatingSeed = TickSource.next();
    int countingSeed = TickSource.next();
    int cachedSeed = TickSource.next();
    // Uses the same constant keys as buildResult, so it is buildResult with the registry supplied
    // directly.
    return (SdkResult) dispatch(countingSeed, TickSource.next(), 1273146591, rotatingSeed, params, cachedSeed, -1273146590);
  }

  @Override
  public Object get() {
    int next = stateSeed + 53;
    // stateIndex becomes stateSeed plus 53, for example (0 + 53) % 128 = 53 before any wrapper
    // exists.
    stateIndex = next % 128;
    if (next % 2 == 0) {
      buildResult();
      throw null;
    }
    SdkResult result = buildResult();
    int seed = stateSeed;
    // The expression reduces to seed plus 0x6d, read after buildResult has run.
    int mixed = ((seed | 0x6d) << 1) - (seed ^ 0x6d);
    stateIndex = mixed % 128;
    if (mixed % 2 == 0) {
      int unused = 18 / 0;
    }
    return result;
  }

  public SdkResult buildResult() {
    int seed = stateSeed;
    int low = seed & 0x1d;
    // M_2.f receives the masked seed and a bit expression of it; its result becomes stateIndex
    // before the provider is queried.
    stateIndex = M_2.f(low, ~-(-(seed ^ 0x1d | low)), 1, 128);
    // The wrapped provider is queried on each call; a value that is not a DataSourceRegistry
    // throws ClassCastException.
    Object[] params = {(DataSourceRegistry) provider.get()};
    int rotatingSeed = TickSource.next();
    int countingSeed = TickSource.next();
    int cachedSeed = TickSource.next();
    SdkResult result = (SdkResult) dispatch(countingSeed, TickSource.next(), 1273146591, rotatingSeed, params, cachedSeed, -1273146590);
    int current = stateSeed;
    // Since (a & b) + (a | b) is a + b, stateIndex becomes stateSeed plus 37.
    int mixed = (current & 0x25) + (current | 0x25);
    stateIndex = mixed % 128;
    if (mixed % 2 == 0) {
      int unused = 78 / 0;
    }
    return result;
  }

  // The mixed key arguments decide whether a provider wrapper or a result is built from args[0]
  public static Object dispatch(int first, int second, int third, int fourth, Object[] args, int fifth, int sixth) {
    // These masks and a weighted sum feed M_2.g; a result other than 1 builds a wrapper from
    // args[0], otherwise args[0] must be a DataSourceRegistry.
    int invThird = ~third;
    int invFourth = ~fourth;
    int thirdAndFourth = ~(invThird | invFourth);
    int invThirdOrSixth = invThird | sixth;
    int lowTerm = ~invThirdOrSixth | thirdAndFourth;
    int invSixth = ~sixth;
    int crossTerm = ~(fourth | invThirdOrSixth) | (~(invSixth | third) | ~(invFourth | invSixth));
    int mixed = M_2.t(second, 461141949, -1017789379 * fifth + (third + sixth + first));
    if (M_2.g(mixed, 816250880,
        second * -1548859681 + (fifth * -90181537 + (first * -1063000885
        + (thirdAndFourth * 489 + (crossTerm * 489 + (lowTerm * -978 + (sixth * -1063001374 + (third * -1063000396 - 360994079))))))),
        1493368832,
        -1005256704 * mixed + (1912995840 * second + (-1727660032 * fifth + (1065222144 * first + (-1616703077 * thirdAndFourth
        + (crossTerm * -1616703077 + (-1061561142 * lowTerm + (-1613042074 * sixth + (-551480932 * third + 431816704)))))))))
        != 1) {
      Provider source = (Provider) args[0];
      SdkResultProvider wrapper = new SdkResultProvider(source);
      int index = SdkResultProvider.stateIndex;
      int low = index & 7;
      int mixedBits = index ^ 7 | low;
      // Reduces to stateIndex plus 7; from the initial stateIndex of 1 it sets stateSeed to 8.
      // This is the only place stateSeed changes.
      stateSeed = (((low | mixedBits) << 1) - (mixedBits ^ low)) % 128;
      return wrapper;
    }
    DataSourceRegistry registry = (DataSourceRegistry) args[0];
    SdkResult result = new SdkResult(registry);
    int seed = stateSeed;
    // Equals stateSeed plus 0x5d, so a stateSeed of 8 gives stateIndex 101.
    SdkResultProvider.stateIndex = (((seed | 0x5d) << 1) - (seed ^ 0x5d)) % 128;
    return result;
  }

}

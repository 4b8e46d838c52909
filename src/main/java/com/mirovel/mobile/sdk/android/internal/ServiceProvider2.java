/*
 * Dagger provider that builds a ConfigHolder from four dependencies. Creating the provider (of)
 * and creating a ConfigHolder (provide, provideInstance) both go through dispatch. dispatch builds
 * a ConfigHolder only when M_2.g returns 1 and a ServiceProvider2 otherwise. get asks all four
 * held providers for new values on every call, so nothing is cached here. The static flowState and
 * flowCounter fields are shared by all instances and rewritten by each routine.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

public final class ServiceProvider2 implements Provider {
  public static int cachedElapsedRealtime;
  private static int flowState = 1;
  public static int callCount = 0;
  private static int flowCounter;
  /**
   * provideInstance asks each held provider for a value and casts the results, in order, to
   * ProfileStore, RequestHandler4, PreferenceStore3 and ThrowableErrorMapper2.
   */
  private final Provider tokenProvider;
  private final Provider keyProvider;
  private final Provider clockProvider;
  private final Provider configProvider;

  public ServiceProvider2(Provider tokenProvider, Provider keyProvider, Provider clockProvider, Provider configProvider) {
    this.tokenProvider = tokenProvider;
    this.keyProvider = keyProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
  }

  /**
   * Expects args in the order token, key, clock, config, which matches the ConfigHolder
   * constructor. A wrong type in any slot fails with ClassCastException.
   */
  private static Object createConfigHolder(Object[] args) {
    ProfileStore token = (ProfileStore) args[0];
    RequestHandler4 key = (RequestHandler4) args[1];
    PreferenceStore3 clock = (PreferenceStore3) args[2];
    ThrowableErrorMapper2 config = (ThrowableErrorMapper2) args[3];
    ConfigHolder holder = new ConfigHolder(token, key, clock, config);
    int counter = ServiceProvider2.flowCounter;
    int mixed = ((counter | 0x79) << 1) - (~counter & 0x79 | counter & ~0x79);
    flowState = mixed % 128;
    if (mixed % 2 == 0) {
      throw null;
    }
    return holder;
  }

  // Picks the target routine from the key pair; the other arguments only mix the result.
  public static Object dispatch(int seed, int salt, Object[] args, int tweak, int keyLow, int keyHigh, int noise) {
    int notLow = ~keyLow;
    int notHigh = ~keyHigh;
    int neither = ~(keyLow | keyHigh);
    int bothOrSeed = ~(notLow | notHigh) | seed | neither;
    int notSeed = ~seed;
    int seedOutside = ~(notSeed | keyHigh) | ~(notSeed | keyLow) | neither;
    int keyXor = ~(notLow | keyHigh) | ~(notHigh | keyLow);
    // The callers differ in their key pair and in where salt comes from. provide and
    // provideInstance draw it from TickCounter.nextTick, while of draws it from TickSource.next.
    int hash = M_2.t(tweak, -1861505373, 1040777104 * noise + (keyLow + keyHigh + salt));
    // Because the branch is chosen here, the args array must hold the types the chosen routine
    // casts to: either the four dependencies or four Provider instances.
    if (M_2.g(hash, -720175104,
            tweak * 1880022383 + (noise * -2114876976 + (salt * 1703034565
            + (keyXor * 754 + (seedOutside * -1508 + (bothOrSeed * 1508 + (keyHigh * 1703033811 + (keyLow * 1703033811 + 1712528133))))))),
            -739180544,
            -2114519040 * hash + (-1123418112 * tweak + (1608515584 * noise + (-1318191104 * salt + (-281262518 * keyXor
            + (562525036 * seedOutside + (-562525036 * bothOrSeed + (-1036928585 * keyHigh + (keyLow * -1036928585 + 527892480))))))))) != 1) {
      return createProvider(args);
    }
    return createConfigHolder(args);
  }

  /**
   * The argument order is the same as in createConfigHolder, but every entry must be a Provider
   * provider.
   */
  private static Object createProvider(Object[] args) {
    Provider tokenProvider = (Provider) args[0];
    Provider keyProvider = (Provider) args[1];
    Provider clockProvider = (Provider) args[2];
    Provider configProvider = (Provider) args[3];
    ServiceProvider2 provider = new ServiceProvider2(tokenProvider, keyProvider, clockProvider, configProvider);
    int state = flowState;
    int sum = ((state | 0x4e) << 1) - (state ^ 0x4e);
    int next = ~sum + (sum << 1);
    flowCounter = next % 128;
    if (next % 2 != 0) {
      int unused = 29 / 0;
    }
    return provider;
  }

  /**
   * Uses the same key pair as provideInstance but takes the dependencies directly instead of
   * asking Provider instances.
   */
  public static ConfigHolder provide(ProfileStore token, RequestHandler4 key, PreferenceStore3 clock, ThrowableErrorMapper2 config) {
    Object[] args = {token, key, clock, config};
    int seed = TickSource.next();
    int salt = TickCounter.nextTick();
    int noise = TickSource.next();
    return (ConfigHolder) dispatch(seed, salt, args, TickSource.next(), -528535136, 528535137, noise);
  }

  @Override
  public Object get() {
    // Delegates to provideInstance, which asks all four providers again on each call.
    int next = flowCounter + 27;
    flowState = next % 128;
    if (next % 2 == 0) {
      provideInstance();
      throw null;
    }
    return provideInstance();
  }

  public ConfigHolder provideInstance() {
    int state = flowState;
    int low = state | 7;
    int doubled = low << 1;
    int negated = -(~(state & 7) & low);
    ServiceProvider2.flowCounter = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
    // The providers are queried in the order token, key, clock, config, which is the slot order
    // createConfigHolder reads.
    Object[] args = {(ProfileStore) tokenProvider.get(), (RequestHandler4) keyProvider.get(),
        (PreferenceStore3) clockProvider.get(), (ThrowableErrorMapper2) configProvider.get()};
    int seed = TickSource.next();
    int salt = TickCounter.nextTick();
    int noise = TickSource.next();
    ConfigHolder holder = (ConfigHolder) dispatch(seed, salt, args, TickSource.next(), -528535136, 528535137, noise);
    int counter = ServiceProvider2.flowCounter;
    int both = counter & 0x3b;
    int either = counter ^ 0x3b | both;
    flowState = ((both ^ either) + ((either & both) << 1)) % 128;
    return holder;
  }

  /**
   * Reads SystemClock.elapsedRealtime on call 0 and on each 7773621st call after it. The
   * millisecond value is truncated to int.
   */
  public static int getElapsedRealtime() {
    return callCount++ % 7773621 != 0 ? cachedElapsedRealtime : (cachedElapsedRealtime = (int) SystemClock.elapsedRealtime());
  }

  /**
   * Uses the createProvider key pair. The providers are stored as given, and none is called until
   * get.
   */
  public static ServiceProvider2 of(Provider tokenProvider, Provider keyProvider, Provider clockProvider, Provider configProvider) {
    Object[] args = {tokenProvider, keyProvider, clockProvider, configProvider};
    int seed = TickSource.next();
    int salt = TickSource.next();
    int noise = TickSource.next();
    return (ServiceProvider2) dispatch(seed, salt, args, TickSource.next(), -1330832013, 1330832013, noise);
  }
}

/*
 * Dagger-style Provider that builds a SecureChannelCrypto from five collaborators taken from
 * injected providers. get calls createSession, which fetches the collaborators, packs them into an
 * array and hands it to create; of and fromProviders take the same route. create mixes its samples
 * and keys through M_2 and, when M_2.g returns 1, constructs the SecureChannelCrypto. Otherwise
 * fromArgs wraps the array in a new SessionProvider10. Static mod-128 counters are advanced along
 * each path.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionProvider10 implements Provider {
  public static int callCounter = 0;
  public static int cachedStartUptime;
  /**
   * createSession casts what these yield to AppInfoBuilder, ConfigProvider2, TextCodec, KeyDeriver
   * and RandomGenerator, in field order.
   */
  private final Provider       configProvider;
  private final Provider       tokenProvider;
  private final Provider       keyProvider;
  private final Provider       storeProvider;
  private final Provider       clientProvider;

  public SessionProvider10(
          final Provider appInfoStore,
          final Provider oauth,
          final Provider keyPair,
          final Provider pubKeys,
          final Provider apiClient) {
    this.configProvider = appInfoStore;
    this.tokenProvider = oauth;
    this.keyProvider = keyPair;
    this.storeProvider = pubKeys;
    this.clientProvider = apiClient;
  }

  // Re-reads the process start uptime once every 7463709 calls, otherwise returns the cached value.
  public static int getStartUptime() {
    // Counter 0 takes the read path first, then 7463708 calls reuse the cache; the long uptime is
    // cut to an int.
    if (callCounter++
            % 7463709
            != 0) {

      return cachedStartUptime;
    }
    int currentStartUptime = (int) android.os.Process.getStartUptimeMillis();
    int localStartUptime = currentStartUptime;
    cachedStartUptime = currentStartUptime;

    return localStartUptime;
  }

  @Override
  public Object get() {
    // From the initial stateCounter 1, next is 48, which is even, so the session built by
    // createSession is returned.
    int next = stateCounter + 47;
    stateIndex = next % 128;
    if (next % 2 != 0) {
      createSession();
      throw null;
    }
    return createSession();
  }

  public SecureChannelCrypto createSession()
  {
    // Continuing the trace, (48 + 119) % 128 gives stateCounter 39.
    stateCounter = (stateIndex + 119) % 128;
    // All five collaborators are fetched again on each call, and the array order is the contract
    // create reads by index.
    Object[] args = {((AppInfoBuilder) configProvider.get()),
            ((ConfigProvider2) tokenProvider.get()),
            ((TextCodec) keyProvider.get()),
            ((KeyDeriver) storeProvider.get()),
            ((RandomGenerator) clientProvider.get())};
    int firstSample = ElapsedClock4.getElapsedTime();
    int fourthSample = ThrowableMapper3.getPid();
    int thirdSample = PairMapper.currentUptime();
    // The two keys here sum to 1, while fromProviders passes a pair that sums to 0.
    SecureChannelCrypto session = (SecureChannelCrypto) create(firstSample, 60553938, ElapsedClock4.getElapsedTime(),
            -60553937, thirdSample, args, fourthSample);
    int state = stateCounter;
    // Equals stateCounter + 5. From 39 it gives 44, which is even, so stateIndex becomes 44 and
    // the session is returned.
    int next = (state ^ 5) + ((state & 5) << 1);
    stateIndex = next % 128;
    if (next % 2 != 0) {
      throw null;
    }

    return session;
  }

  public static SecureChannelCrypto of(AppInfoBuilder appInfoStore, ConfigProvider2 oauth, TextCodec keyPair, KeyDeriver pubKeys, RandomGenerator apiClient) {
    Object[] args = {appInfoStore, oauth, keyPair, pubKeys, apiClient};
    int firstSample = ElapsedClock4.getElapsedTime();
    int fourthSample = ThrowableMapper3.getPid();
    int thirdSample = PairMapper.currentUptime();

    return (SecureChannelCrypto) create(firstSample, 60553938, ElapsedClock4.getElapsedTime(), -60553937,
            thirdSample, args, fourthSample);
  }

  // Mixes the samples and keys into a selector: 1 builds the secure channel, anything else a provider.
  public static Object create(int firstSample, int firstKey, int secondSample, int secondKey, int thirdSample,
          Object[] args, int fourthSample) {
    // The masks combine the keys and firstSample bitwise. They feed the linear forms given to
    // M_2.g in 32-bit int arithmetic that wraps on overflow.
    int notFirstKey = ~firstKey;
    int notFirstSample = ~firstSample;
    int notSecondKey = ~secondKey;
    int firstMix = ~(notFirstKey | notFirstSample) | ~(notSecondKey | firstSample);
    int secondMix = ~(firstKey | secondKey);
    int thirdMix = ~(firstSample | notFirstKey) | ~(notSecondKey | notFirstSample) | secondMix;
    int fourthMix = secondMix | firstMix;
    int tag = M_2.t(secondSample, 640148872, -1585779005 * thirdSample + (firstKey + secondKey + fourthSample));
    if (M_2.g(tag, 145489920,
            secondSample * 669414472 + (thirdSample * -1079815989 + (fourthSample * -1291221671
            + (fourthMix * 901 + (thirdMix * -901 + (firstMix * -1802 + (secondKey * -1291220770
            + (firstKey * -1291220770 + 263398195))))))),
            -1699479552,
            2089549824 * tag + (-734003200 * secondSample + (1159200768 * thirdSample + (84410368 * fourthSample
            + (224423437 * fourthMix + (-224423437 * thirdMix + (-448846874 * firstMix + (308833806 * secondKey
            + (firstKey * 308833806 + 153878528))))))))) != 1) {
      return SessionProvider10.fromArgs(args);
    }

    // The casts follow the array order, so a misordered array fails with a ClassCastException.
    AppInfoBuilder appInfoStore = (AppInfoBuilder) args[0];
    ConfigProvider2 oauth = (ConfigProvider2) args[1];
    TextCodec keyPair = (TextCodec) args[2];
    KeyDeriver pubKeys = (KeyDeriver) args[3];
    RandomGenerator apiClient = (RandomGenerator) args[4];
    SecureChannelCrypto secureChannelCrypto = new SecureChannelCrypto(appInfoStore, oauth, keyPair, pubKeys, apiClient);
    int state = stateCounter;
    int common = state & 0x15;
    // Equals stateCounter + 0x15. From 39 this sets stateIndex to 60, which createSession then
    // overwrites.
    stateIndex = (common + (state ^ 0x15 | common)) % 128;

    return secureChannelCrypto;
  }

  private static Object fromArgs(Object[] args) {
    Provider appInfoStore = (Provider) args[0];
    Provider oauth = (Provider) args[1];
    Provider keyPair = (Provider) args[2];
    Provider pubKeys = (Provider) args[3];
    Provider apiClient = (Provider) args[4];
    SessionProvider10 sessionProvider = new SessionProvider10(appInfoStore, oauth,
            keyPair, pubKeys,
            apiClient);
    int state = stateIndex;
    // Works out to stateIndex + 0x5b. From 0 it gives 91, which is odd, so stateCounter becomes 91
    // and the provider is returned.
    int next = ((state | 0x5b) << 1) - ~-(~state & 0x5b | state & ~0x5b) - 1;
    stateCounter = next % 128;
    if (next % 2 == 0) {
      int unused = 56 / 0;
    }

    return sessionProvider;
  }

  /**
   * Same as of, but yields the provider itself, with samples read from other sources.
   */
  public static SessionProvider10 fromProviders(Provider appInfoStore, Provider oauth, Provider keyPair, Provider pubKeys,
          Provider apiClient) {
    Object[] args = {appInfoStore, oauth, keyPair, pubKeys, apiClient};
    int firstSample = CallableTask2.maxMemory2();
    int fourthSample = ThrowableMapper3.getPid();
    int thirdSample = AuthRequestHandler6.nextCallId();
    return (SessionProvider10) create(firstSample, 1699387308, SessionFactoryFunction.computeCachedValue(), -1699387308,
            thirdSample, args, fourthSample);
  }

  /**
   * Static and shared by every instance and thread; the start values 1 and 0 drive the traces
   * above.
   */
  private static int stateCounter = 1;
  private static int stateIndex = 0;
}

/*
 * Serves as a Dagger provider of IdentityFlow built from four injected providers. get delegates to
 * resolveSession, which takes one instance from each provider and passes them, packed in an array,
 * to dispatch. dispatch mixes its integer keys through M_2 helpers and chooses between building an
 * IdentityFlow and building a ProviderBundle. createProvider and createSession therefore share one
 * entry point and differ only in the arrays and keys they pass. The static stateFlag and
 * stateIndex are read and rewritten by get, resolveSession and newIdentityFlow, so each call
 * depends on the previous one.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ProviderBundle implements Provider<IdentityFlow> {
  public static int callCounter = 0;

  /**
   * Starts at 1. It is written by resolveSession and newIdentityFlow, and read by get and
   * resolveSession.
   */
  private static int stateFlag = 1;

  public static int freeMemory;

  /**
   * Written by get and resolveSession, read by resolveSession and newIdentityFlow. The % 128 keeps
   * it between -127 and 127.
   */
  private static int stateIndex = 0;

  /**
   * The providers are kept unresolved, so every get calls each of them again rather than reusing
   * earlier instances.
   */
  private final Provider<ProfileIdRepository> clientProvider;

  private final Provider<SessionAuthenticator> profileProvider;

  private final Provider<ErrorMapper10> tokenProvider;

  private final Provider<ProviderSelector> storeProvider;

  public ProviderBundle(
      final Provider<ProfileIdRepository> clientProvider,
      final Provider<SessionAuthenticator> profileProvider,
      final Provider<ErrorMapper10> tokenProvider,
      final Provider<ProviderSelector> storeProvider) {
    this.clientProvider = clientProvider;
    this.profileProvider = profileProvider;
    this.tokenProvider = tokenProvider;
    this.storeProvider = storeProvider;
  }

  public static ProviderBundle createProvider(
      final Provider<ProfileIdRepository> clientProvider,
      final Provider<SessionAuthenticator> profileProvider,
      final Provider<ErrorMapper10> tokenProvider,
      final Provider<ProviderSelector> storeProvider) {
    // The order must match newProviderBundle's casts: index 0 is client, 1 profile, 2 token, 3
    // store.
    Object[] args = {clientProvider, profileProvider, tokenProvider, storeProvider};
    int noise = TickSource.value();
    return (ProviderBundle) dispatch(args, TickSource.value(), TickSource.value(), -310141535, TickSource.value(), noise, 310141536);
  }

  // Caches the free memory, refreshing it once every 7012245 calls.
  public static int nextFreeMemory() {
    int i = ProviderBundle.callCounter;
    int remainder = i % 7012245;
    ProviderBundle.callCounter = i + 1;
    if (remainder != 0) {
      return freeMemory;
    }
    freeMemory = (int) Runtime.getRuntime().freeMemory();
    return freeMemory;
  }

  @Override
  public IdentityFlow get() {
    int state = stateFlag;
    // (s & 0x44) + (s | 0x44) equals s + 0x44, so next is s + 67. From the starting stateFlag of
    // 1, next is 68 and parity is 0. resolveSession then overwrites stateIndex.
    int next = (state & 0x44) + (state | 0x44) - 1;
    stateIndex = next % 128;
    int parity = next % 2;
    IdentityFlow flow = resolveSession();
    if (parity != 0) {
      int unused = 85 / 0;
    }
    return flow;
  }

  public IdentityFlow resolveSession() {
    int state = stateFlag;
    // The terms reduce to (s | 0x69) and (s ^ 0x69), so this is (s + 105) % 128. From stateFlag 1
    // it gives 106.
    stateIndex = (((state ^ 0x69 | state & 0x69) << 1) - (~state & 0x69 | state & ~0x69)) % 128;
    // The providers are queried in order client, profile, token, store, matching the casts in
    // newIdentityFlow.
    Object[] args = {clientProvider.get(), profileProvider.get(), tokenProvider.get(), storeProvider.get()};
    int noise = TickSource.value();
    IdentityFlow flow = (IdentityFlow) dispatch(args, TickSource.value(), TickSource.value(), 1688593140, TickSource.value(), noise, -1688593140);
    int index = stateIndex;
    // ((i | 0x2b) << 1) - (i ^ 0x2b) equals i + 43. From stateIndex 106, next is 149, stateFlag
    // becomes 21, and the odd next lets flow be returned.
    int next = ((index | 0x2b) << 1) - (index ^ 0x2b);
    stateFlag = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return flow;
  }

  /**
   * Same keys as resolveSession, but it takes already-resolved instances, so no provider is
   * queried.
   */
  public static IdentityFlow createSession(
      final ProfileIdRepository clientProvider,
      final SessionAuthenticator profileProvider,
      final ErrorMapper10 tokenProvider,
      final ProviderSelector storeProvider) {
    Object[] args = {clientProvider, profileProvider, tokenProvider, storeProvider};
    int noise = TickSource.value();
    return (IdentityFlow) dispatch(args, TickSource.value(), TickSource.value(), 1688593140, TickSource.value(), noise, -1688593140);
  }

  private static Object newIdentityFlow(Object[] args) {
    ProfileIdRepository repository = (ProfileIdRepository) args[0];
    SessionAuthenticator authenticator = (SessionAuthenticator) args[1];
    ErrorMapper10 errorMapper = (ErrorMapper10) args[2];
    ProviderSelector selector = (ProviderSelector) args[3];
    IdentityFlow flow = new IdentityFlow(repository, authenticator, errorMapper, selector);
    int index = ProviderBundle.stateIndex;
    // Reduces to index + 115. For example, stateIndex 106 gives 221 and stateFlag 93.
    int next = ((index | 0x73) << 1) - (index ^ 0x73);
    stateFlag = next % 128;
    if (next % 2 == 0) {
      int unused = 70 / 0;
    }
    return flow;
  }

  // Builds either an IdentityFlow or a ProviderBundle from the packed arguments, chosen by the keys.
  public static Object dispatch(Object[] args, int seed, int salt, int key, int bias, int noise, int checkKey) {
    // mask1 | mask2 equals key ^ checkKey. mask4 is key & checkKey & ~noise. mask3 and mask5 add
    // noise & checkKey and ~noise & checkKey to that xor.
    int notCheck = ~checkKey;
    int notKey = ~key;
    int mask1 = ~(notKey | checkKey);
    int mask2 = ~(notCheck | key);
    int mask3 = ~(~noise | notCheck) | mask1 | mask2;
    int mask4 = ~(notKey | notCheck | noise);
    int mask5 = ~(noise | notCheck) | (mask1 | mask2);
    int mixed = M_2.t(bias, 1687666023, 2052055731 * salt + (key + checkKey + seed));
    // The outcome depends only on M_2.g's result. Any value other than 1 builds an IdentityFlow,
    // and exactly 1 builds a ProviderBundle, so the caller's keys must steer this to the intended
    // type.
    if (M_2.g(mixed, -2088042496,
        bias * 1023530015 + (salt * 706030027 + (seed * 1533266057
        + (mask5 * 400 + (mask4 * -1200 + (mask3 * -800 + (checkKey * 1533266457 + (key * 1533266457 + 1248777597))))))),
        1434255360,
        2121465856 * mixed + (-741212160 * bias + (632946688 * salt + (2019426304 * seed + (308769040 * mask5
        + (-926307120 * mask4 + (-617538080 * mask3 + (-1966771951 * checkKey + (key * -1966771951 + 1000013824)))))))))
        != 1) {
      return newIdentityFlow(args);
    }
    return newProviderBundle(args);
  }

  @SuppressWarnings("unchecked")
  private static Object newProviderBundle(Object[] args) {
    // Only the raw Provider type is checked at run time. A wrong type argument surfaces later,
    // when get's result is used.
    Provider<ProfileIdRepository> clientProvider = (Provider<ProfileIdRepository>) args[0];
    Provider<SessionAuthenticator> profileProvider = (Provider<SessionAuthenticator>) args[1];
    Provider<ErrorMapper10> tokenProvider = (Provider<ErrorMapper10>) args[2];
    Provider<ProviderSelector> storeProvider = (Provider<ProviderSelector>) args[3];
    ProviderBundle bundle = new ProviderBundle(clientProvider, profileProvider, tokenProvider, storeProvider);
    // Two TickSource readings pass through a chain of bitwise and multiply steps. The comparison
    // at the end decides whether the bundle is returned.
    int stackSeed = TickSource.value();
    int t0 = ~(0xd4608767 ^ stackSeed | 0xd4608767 & stackSeed);
    int t1 = ~stackSeed;
    int t2 = ~stackSeed;
    int t3 = (t2 | stackSeed) & t1;
    int t4 = t3 & 0xa58633fc | ~t3 & 0x5a79cc03;
    int t5 = t3 & 0x5a79cc03;
    int t6 = ~(t5 & t4 | t4 ^ t5);
    int t7 = (t0 & t6 | t0 ^ t6) * -1808;
    int t8 = (0x1322b2c3 & t7) + (t7 | 0x1322b2c3);
    int t9 = ~(0xf5e6b7ff & stackSeed | 0xf5e6b7ff ^ stackSeed);
    int t10 = 0xd4608767 & t1 | ~t1 & 0x2b9f7898 | t1 & 0x2b9f7898;
    int t11 = t10 & 0x5a79cc03 | t10 ^ 0x5a79cc03;
    int t12 = (t11 | ~t11) & ~t11;
    int t13 = t9 & t12;
    int t14 = ((t12 | t9) & ~t13 | t13) * 904;
    int t15 = ~t14 & t8 | ~t8 & t14;
    int t16 = -(-((t14 & t8) << 1));
    int t17 = 0xa58633fc & t2 | stackSeed & 0x5a79cc03;
    int t18 = stackSeed & 0xa58633fc;
    int t19 = ~(t18 & t17 | t17 ^ t18);
    int t20 = t19 & 0x21863098 | 0x21863098 ^ t19;
    int t21 = ~(t1 | 0x2b9f7898);
    int t22 = t20 & t21;
    int t23 = (t20 | t21) & ~t22;
    int t24 = (t15 & t16) + (t16 | t15) - ~-(-((t23 & t22 | t23 ^ t22) * 904)) - 1;
    int timerSeed = TickSource.value();
    int t25 = ~timerSeed;
    int t26 = 0x57abbc60 & t25;
    int t27 = (t25 | 0x57abbc60) & ~t26 | t26;
    int t28 = 0x2fbd669a & t27 | ~t27 & 0xd0429965;
    int t29 = t27 & 0xd0429965;
    int t30 = -(-(~(t29 & t28 | t28 ^ t29) * 130));
    int t31 = 0x318f4e78 & t30;
    int t32 = -(-(t30 ^ 0x318f4e78 | t31));
    int t33 = (t31 & t32) + (t32 | t31);
    int t34 = t33 & 0x4b6c5b98;
    int t35 = (0x4b6c5b98 | t33) & ~t34;
    int t36 = -(-(t34 << 1));
    int t37 = ~(timerSeed & 0xd7ebbd65 | 0xd7ebbd65 ^ timerSeed);
    int t38 = 0x50029860 & t37;
    int t39 = (t37 | 0x50029860) & ~t38;
    if (t24 > (t39 & t38 | t39 ^ t38) * 130 + (((t35 | t36) << 1) - (t35 ^ t36))) {
      throw null;
    }
    return bundle;
  }
}

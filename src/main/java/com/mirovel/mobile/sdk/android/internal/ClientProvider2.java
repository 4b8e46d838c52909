/*
 * Builds a PinAuthenticator2 from eight injected providers, and creates ClientProvider2 instances
 * through the same static dispatcher. get() calls the instance createClient(), which pulls one
 * value from each provider and packs them into an Object array. That array goes, with timing and
 * thread values, to performMobileAuthPinAuthenticate, which picks buildPinAuthenticator or
 * buildClientProvider from the result of M_2.g. The static create and createClient methods take
 * the same route with explicit arguments. Each build path writes the shared static stateFlag,
 * computed from initialState.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ClientProvider2 implements Provider {

  /**
   * Last value read from android.os.Process.myUid() by getUid; it stays 0 until getUid's first
   * call.
   */
  public static int uidCache;
  /**
   * createClient reads the providers in constructor order, and the names do not match what they
   * supply: cacheProvider yields BaseUrlIds, clientProvider yields RequestFactory and
   * settingsProvider yields DeviceIntegrityChecker.
   */
  private final Provider cacheProvider;
  private final Provider clientProvider;
  private final Provider configProvider;
  /**
   * Private and never reassigned, so it stays 1, and every stateFlag value below is computed from
   * 1 and reduced with % 128.
   */
  private static int initialState = 1;
  private final Provider sessionProvider;
  private final Provider settingsProvider;
  private final Provider storeProvider;
  private final Provider tokenProvider;
  private final Provider userProvider;
  private static int stateFlag = 0;
  public static int callCount = 0;

  public ClientProvider2(final Provider sessionProvider, final Provider storeProvider,
      final Provider configProvider,
      final Provider tokenProvider, final Provider userProvider, final Provider p,
      final Provider p2, final Provider p3) {
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
    this.tokenProvider = tokenProvider;
    this.userProvider = userProvider;
    this.cacheProvider = p;
    this.clientProvider = p2;
    this.settingsProvider = p3;
  }

  // Refreshes the cached uid once every 6365821 calls.
  public static int getUid() {
    // Call 0 gives remainder 0 and reads myUid; calls 1 through 6365820 return uidCache; call
    // 6365821 reads it again.
    final int count = ClientProvider2.callCount;
    final int remainder = count % 6365821;
    ClientProvider2.callCount = count + 1;
    if (remainder != 0) {
      return ClientProvider2.uidCache;
    }
    return ClientProvider2.uidCache = android.os.Process.myUid();
  }

  public static PinAuthenticator2 createClient(
      final AuthRequestHandler4 authRequestHandler4,
      final CredentialRepository credentialRepository, final ProfileRepository profileRepository,
      final HttpClient httpClient, final ErrorMapper8 errorMapper8,
      final BaseUrlIds baseUrlIds, final RequestFactory requestFactory,
      final DeviceIntegrityChecker deviceIntegrityChecker) {
    final Object[] array = {authRequestHandler4, credentialRepository, profileRepository,
        httpClient, errorMapper8, baseUrlIds, requestFactory, deviceIntegrityChecker};
    final int cpuTime = TickSource.nextCpuTime();
    final int uptimeId = PrivateKeySigner.nextSeed();
    // Here n2 + n3 = 2053353402 - 2053353402 = 0; the cast holds only if the dispatcher picks
    // buildPinAuthenticator, otherwise it throws ClassCastException.
    return (PinAuthenticator2) performMobileAuthPinAuthenticate(cpuTime, array, 2053353402,
        -2053353402, LazyProvider.currentThreadId(),
        TickSource.sampleElapsedRealtime(), uptimeId);
  }

  public static ClientProvider2 create(final Provider provider, final Provider provider2,
      final Provider provider3, final Provider provider4,
      final Provider provider5, final Provider provider6, final Provider provider7,
      final Provider provider8) {
    final Object[] array = {provider, provider2, provider3, provider4, provider5, provider6,
        provider7, provider8};
    final int threadId = LazyProvider.currentThreadId();
    final int cpuTime = TickSource.nextCpuTime();
    // Here n2 + n3 = 1121403143 - 1121403142 = 1, and one thread-id source feeds both n4 and n5;
    // the cast needs buildClientProvider to be chosen.
    return (ClientProvider2) performMobileAuthPinAuthenticate(threadId, array, 1121403143,
        -1121403142, ValueToSingleMapper.getThreadId(), ValueToSingleMapper.getThreadId(),
        cpuTime);
  }

  // Chooses which object to build from the mixed arguments.
  public static Object performMobileAuthPinAuthenticate(
      final int n, final Object[] array, final int n2,
      final int n3, final int n4, final int n5, final int n6) {
    // n7 through n12 combine only n, n2 and n3 bitwise and feed M_2.g's third argument.
    final int n7 = n3 | n2;
    final int n8 = ~n;
    final int n9 = n7 | n8;
    final int n10 = ~(n8 | n3);
    final int n11 = ~n7 | n10;
    final int n12 = n10 | ~(~n3 | ~n2);
    final int mixed = M_2.t(n5, 2071835342, 1699743442 * n4 + (n3 + n2 + n6));
    // A result of exactly 1 selects buildClientProvider and any other value selects
    // buildPinAuthenticator, so each caller's arguments must reach the builder its cast expects.
    if (M_2.g(mixed, -597164032,
        n5 * -943812730 + (n4 * 2119243930 + (n6 * -355763899
            + (n12 * 521 + (n11 * -521 + (n9 * 521 + (n2 * -355764420
            + (n3 * -355764420 - 259725689))))))),
        58195968,
        1296564224 * mixed + (-1801453568 * n5 + (-648019968 * n4 + (1630535680 * n6
            + (-2106796043 * n12 + (2106796043 * n11 + (n9 * -2106796043
            + (-557635572 * n2 + (n3 * -557635572 - 1375207424))))))))) != 1) {
      return buildPinAuthenticator(array);
    }
    return buildClientProvider(array);
  }

  /**
   * Every slot is cast to Provider, so the array from create must hold eight Provider objects in
   * constructor order.
   */
  private static Object buildClientProvider(final Object[] array) {
    final Provider provider = (Provider) array[0];
    final Provider provider2 = (Provider) array[1];
    final Provider provider3 = (Provider) array[2];
    final Provider provider4 = (Provider) array[3];
    final Provider provider5 = (Provider) array[4];
    final Provider provider6 = (Provider) array[5];
    final Provider provider7 = (Provider) array[6];
    final Provider provider8 = (Provider) array[7];
    final ClientProvider2 clientProvider2 = new ClientProvider2(provider, provider2, provider3,
        provider4, provider5, provider6, provider7, provider8);
    final int state = ClientProvider2.initialState;
    // These bit steps add 0x35 to state: with initialState 1, shifted = 106 and negated = -52, so
    // sum = 54 and stateFlag = 54; 54 is even, so the new instance is returned.
    final int shifted = (state ^ 0x35 | state & 0x35) << 1;
    final int negated = -(~state & 0x35 | state & ~0x35);
    final int sum = (shifted & negated) + (negated | shifted);
    ClientProvider2.stateFlag = sum % 128;
    if (sum % 2 != 0) {
      final int n = 70 / 0;
    }
    return clientProvider2;
  }

  @Override
  public Object get() {
    // Trace with initialState 1: this line sets 8, createClient sets 62 and later 98, with 80 in
    // between if buildPinAuthenticator runs, and the next line leaves 16.
    ClientProvider2.stateFlag = (ClientProvider2.initialState + 7) % 128;
    final PinAuthenticator2 clientImpl = this.createClient();
    ClientProvider2.stateFlag = (-2 - ~((ClientProvider2.initialState & 0x10) + (
        ClientProvider2.initialState
            | 0x10))) % 128;
    return clientImpl;
  }

  public PinAuthenticator2 createClient() {
    // (1 | 0x3D) << 1 is 122 and 1 ^ 0x3D is 60, so stateFlag becomes 62.
    ClientProvider2.stateFlag =
        (((ClientProvider2.initialState | 0x3D) << 1) - (ClientProvider2.initialState ^ 0x3D))
            % 128;
    // Each provider's get() runs once per call, in field order; a provider that supplies another
    // type makes its cast throw ClassCastException.
    final Object[] array = {(AuthRequestHandler4) this.sessionProvider.get(),
        (CredentialRepository) this.storeProvider.get(),
        (ProfileRepository) this.configProvider.get(), (HttpClient) this.tokenProvider.get(),
        (ErrorMapper8) this.userProvider.get(), (BaseUrlIds) this.cacheProvider.get(),
        (RequestFactory) this.clientProvider.get(),
        (DeviceIntegrityChecker) this.settingsProvider.get()};
    final int cpuTime = TickSource.nextCpuTime();
    final int uptimeId = PrivateKeySigner.nextSeed();
    final PinAuthenticator2 pinAuthenticator2 =
        (PinAuthenticator2) performMobileAuthPinAuthenticate(cpuTime, array, 2053353402,
            -2053353402, LazyProvider.currentThreadId(),
            TickSource.sampleElapsedRealtime(), uptimeId);
    final int state = ClientProvider2.initialState;
    // The same add-by-bits pattern: shifted = 194 and negated = -96, so sum = 98 and stateFlag =
    // 98, which is even, so pinAuthenticator2 is returned.
    final int shifted = (state | 0x61) << 1;
    final int negated = -(state ^ 0x61);
    final int sum = (shifted ^ negated) + ((negated & shifted) << 1);
    ClientProvider2.stateFlag = sum % 128;
    if (sum % 2 != 0) {
      final int n = 24 / 0;
    }
    return pinAuthenticator2;
  }

  private static Object buildPinAuthenticator(final Object[] array) {
    // Slots are read by fixed index in the order createClient fills them, and each is cast to the
    // matching PinAuthenticator2 constructor parameter type.
    final AuthRequestHandler4 authRequestHandler4 = (AuthRequestHandler4) array[0];
    final CredentialRepository credentialRepository = (CredentialRepository) array[1];
    final ProfileRepository profileRepository = (ProfileRepository) array[2];
    final HttpClient httpClient = (HttpClient) array[3];
    final ErrorMapper8 errorMapper8 = (ErrorMapper8) array[4];
    final BaseUrlIds baseUrlIds = (BaseUrlIds) array[5];
    final RequestFactory requestFactory = (RequestFactory) array[6];
    final DeviceIntegrityChecker deviceIntegrityChecker = (DeviceIntegrityChecker) array[7];
    final PinAuthenticator2 pinAuthenticator2 = new PinAuthenticator2(
        authRequestHandler4, credentialRepository, profileRepository, httpClient, errorMapper8,
        baseUrlIds, requestFactory, deviceIntegrityChecker);
    // With initialState 1, sum = 80, which is even, so stateFlag becomes 80 and the instance is
    // returned.
    final int sum = ClientProvider2.initialState + 79;
    ClientProvider2.stateFlag = sum % 128;
    if (sum % 2 != 0) {
      throw null;
    }
    return pinAuthenticator2;
  }
}

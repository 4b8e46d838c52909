/*
 * Supplies AuthResult objects built from six providers, and builds either such results or new
 * factories through one shared dispatch routine. get runs buildResult, which reads one value from
 * each provider, packs the values into an array and passes them to dispatch. create does the same
 * with values already in hand, while newInstance passes the providers themselves. dispatch picks
 * its branch from integer arguments that mix fixed constants with probe readings. Each path also
 * moves the static counters state and stateCopy, kept modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ServiceFactory3 implements Provider {

  public static int callCount;

  public static int cachedPid;

  private static int state = 1;

  private static int stateCopy;

  private final Provider clientConfigProvider;

  private final Provider authStateProvider;

  private final Provider requestParamsProvider;

  private final Provider tokenStoreProvider;

  private final Provider cryptoProvider;

  private final Provider userProfileProvider;

  /**
   * Parameters i through m line up with argument slots 1 through 5 that buildResult fills: i feeds
   * the TextCodec, j the UserProfile, k the NetworkErrorMapper2, l the NetworkErrorMapper and m
   * the ScopeNameResolver.
   */
  public ServiceFactory3(Provider clientConfigProvider, Provider i, Provider j, Provider k, Provider l,
      Provider m) {
    this.clientConfigProvider = clientConfigProvider;
    this.authStateProvider = i;
    this.userProfileProvider = j;
    this.tokenStoreProvider = k;
    this.requestParamsProvider = l;
    this.cryptoProvider = m;
  }

  public static AuthResult create(
      ClientChallengeApi clientChallengeApi,
      TextCodec authorizationCodeWithPinInfo,
      UserProfile userProfileService,
      NetworkErrorMapper2 userDeviceRegistrationService,
      NetworkErrorMapper signInFlowHandler,
      ScopeNameResolver authenticatorRegistrationDelegateBridge) {
    Object[] arguments = new Object[] {clientChallengeApi, authorizationCodeWithPinInfo, userProfileService,
        userDeviceRegistrationService, signInFlowHandler, authenticatorRegistrationDelegateBridge};

    int threads = ServiceFactory6.getActiveThreadCount();
    int cpuTime = ModelProvider.getCpuTime();
    return (AuthResult) dispatch(-404523241, 404523242, StartUptimeProbe.getStartUptimeMillis(), cpuTime, threads,
        CurrentPriorityProbe.readCurrentPriority(), arguments);
  }

  public static ServiceFactory3 newInstance(Provider clientConfigProvider, Provider httpUrlConnectionFactory,
      Provider signInProcessorFactory, Provider tokenStoreProvider,
      Provider authenticatorRegistrationDelegateBridge, Provider bearerRequestHandler) {
    Object[] arguments = new Object[] {clientConfigProvider, httpUrlConnectionFactory, signInProcessorFactory,
        tokenStoreProvider, authenticatorRegistrationDelegateBridge, bearerRequestHandler};

    // Uses a different constant pair from create, and the result is cast to ServiceFactory3, so
    // dispatch has to take its provider branch for these values.
    int i = TickSource.getProcessId();
    int threadId = ApiComponentProvider.currentThreadId();
    return (ServiceFactory3) dispatch(-1098703324, 1098703324, ServiceFactory6.getActiveThreadCount(), threadId, i,
        MaxMemoryCache5.getMaxMemory(), arguments);
  }

  /**
   * Counter-based sampling: count 0 calls myPid, counts 1 to 5021276 return cachedPid, and count
   * 5021277 samples again.
   */
  public static int getPid() {
    int counter = ServiceFactory3.callCount;
    boolean sampleDue = counter % 5021277 == 0;
    ServiceFactory3.callCount = counter + 1;
    if (sampleDue) {
      int fresh = android.os.Process.myPid();
      ServiceFactory3.cachedPid = fresh;
      return fresh;
    }
    return ServiceFactory3.cachedPid;
  }

  // Builds either an AuthResult or a factory from the arguments, chosen by an obfuscated check on the integers.
  public static Object dispatch(int p10, int p21, int p32, int p43, int p54, int p65, Object[] arguments) {
    int notP54 = ~p54;
    // These three bitwise mixes of p10, p21 and p54 feed both sums below; p54 enters only through
    // them.
    int m11 = ~(~p10 | p21) | ~(notP54 | p21);
    int notP21 = ~p21;
    int both = ~(notP21 | p10);
    int m22 = ~(notP54 | p10) | (~(notP21 | notP54) | both);
    int m33 = ~(p54 | notP21) | both;
    int tag = M_2.t(p65, -2046201414, 1039959776 * p32 + (p10 + p21 + p43));
    int linear = p10 * 868240256 + p21 * 868238279 + m11 * -659 + m22 * 659 + m33 * 659
        + p43 * 868239597 + p32 * 817356128 + p65 * 406493490 - 1765242424;
    // When M_2.g returns 1, the six arguments are taken as services and an AuthResult is built;
    // otherwise they are taken as providers for a new factory.
    if (M_2.g(tag, 645267456, linear,
        681705472, tag * 529399808 + p65 * -406847488 + p32 * -201326592 + p43 * -1788870656
            + m33 * 2146011519 + m22 * 2146011519 + m11 * -2146011519
            + p21 * -1785926397 + p10 * 357140864 - 8388608) == 1) {
      return createInstance(arguments);
    }
    Provider clientConfigProvider = (Provider) arguments[0];
    Provider erasNamesProvider = (Provider) arguments[1];
    Provider errorMapperProvider = (Provider) arguments[2];
    Provider bearerRequestHandlerProvider = (Provider) arguments[3];
    Provider accountsProvider = (Provider) arguments[4];
    Provider settingsProvider = (Provider) arguments[5];
    ServiceFactory3 instance = new ServiceFactory3(clientConfigProvider, erasNamesProvider, errorMapperProvider,
        bearerRequestHandlerProvider, accountsProvider, settingsProvider);
    int s = ServiceFactory3.state;
    // (s & 0x68) + (s | 0x68) equals s + 104, and -2 - ~x equals x - 1, so stateCopy becomes (s +
    // 103) % 128; with state 1 that is 104.
    ServiceFactory3.stateCopy = (-2 - ~((s & 0x68) + (s | 0x68))) % 128;
    return instance;
  }

  @Override
  public Object get() {
    int s = ServiceFactory3.state;
    // t is twice s | 0x21 and u is minus s ^ 0x21, and the next line adds them, giving stateCopy =
    // (s + 33) % 128.
    int t = ((s ^ 0x21) | (s & 0x21)) << 1;
    int u = -((~s & 0x21) | (s & ~0x21));
    ServiceFactory3.stateCopy = ((t ^ u) + ((u & t) << 1)) % 128;
    AuthResult result = this.buildResult();
    // Starts from stateCopy as the calls inside buildResult left it, not from the value set above.
    ServiceFactory3.state = (ServiceFactory3.stateCopy + 15) % 128;
    return result;
  }

  public AuthResult buildResult() {
    int s = ServiceFactory3.state;
    int u = s & 0x2b;
    // Twice s | 0x2b minus s ^ 0x2b equals s + 43, so stateCopy becomes (s + 43) % 128.
    ServiceFactory3.stateCopy = ((((s ^ 0x2b) | u) << 1) - ((s | 0x2b) & ~u)) % 128;
    // Each provider is read once per call, in the order of argument slots 0 to 5.
    ClientChallengeApi clientChallengeApi = (ClientChallengeApi) this.clientConfigProvider.get();
    TextCodec authorizationCodeWithPinInfo = (TextCodec) this.authStateProvider.get();
    UserProfile userProfileService = (UserProfile) this.userProfileProvider.get();
    NetworkErrorMapper2 userDeviceRegistrationService = (NetworkErrorMapper2) this.tokenStoreProvider.get();
    NetworkErrorMapper signInFlowHandler = (NetworkErrorMapper) this.requestParamsProvider.get();
    ScopeNameResolver authenticatorRegistrationDelegateBridge = (ScopeNameResolver) this.cryptoProvider.get();
    Object[] arguments = new Object[] {clientChallengeApi, authorizationCodeWithPinInfo, userProfileService,
        userDeviceRegistrationService, signInFlowHandler, authenticatorRegistrationDelegateBridge};

    int threads = ServiceFactory6.getActiveThreadCount();
    int cpuTime = ModelProvider.getCpuTime();
    AuthResult result = (AuthResult) dispatch(-404523241, 404523242, StartUptimeProbe.getStartUptimeMillis(),
        cpuTime, threads, CurrentPriorityProbe.readCurrentPriority(), arguments);
    int u2 = ServiceFactory3.stateCopy;
    // low plus high equals u2 + 49, which the next line computes, so state becomes (u2 + 49) %
    // 128.
    int low = u2 & 0x31;
    int high = -(-(u2 | 0x31));
    ServiceFactory3.state = ((low ^ high) + ((high & low) << 1)) % 128;
    return result;
  }

  private static Object createInstance(Object[] arguments) {
    ClientChallengeApi clientChallengeApi = (ClientChallengeApi) arguments[0];
    TextCodec textCodec = (TextCodec) arguments[1];
    UserProfile userProfile = (UserProfile) arguments[2];
    NetworkErrorMapper2 networkErrorMapper2 = (NetworkErrorMapper2) arguments[3];
    NetworkErrorMapper networkErrorMapper = (NetworkErrorMapper) arguments[4];
    ScopeNameResolver scopeNameResolver = (ScopeNameResolver) arguments[5];
    AuthResult result = new AuthResult(clientChallengeApi, textCodec, userProfile, networkErrorMapper2,
        networkErrorMapper, scopeNameResolver);
    int s = ServiceFactory3.state;
    // x plus carry equals s + 59, and the next line computes that sum, so stateCopy becomes (s +
    // 59) % 128; with state 1 that is 60.
    int x = s ^ 0x3b;
    int carry = (s & 0x3b) << 1;
    int sum = ((x | carry) << 1) - (carry ^ x);
    ServiceFactory3.stateCopy = sum % 128;
    if (sum % 2 != 0) {
      int oops = 18 / 0;
    }
    return result;
  }
}

/*
 * Supplies a BrowserRegistrationHandler built from eleven dependency providers, and builds
 * instances of itself, both through one branching dispatch method. get calls provideHandler, which
 * calls get on every stored provider, packs the results into an Object array in constructor order
 * and passes it to dispatch; createHandler does the same with ready objects and createService with
 * raw providers. dispatch mixes its integer arguments through M_2 and, depending on whether the
 * check returns 1, hands the array to buildHandler or buildService, which unpack it by fixed
 * index. The static state and stateIndex counters are shared by all instances and builders.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import y3.ApiConfig;

/**
 * Holds eleven Provider dependencies; the array builders read them back by index 0 to 10 in
 * exactly the constructor's parameter order.
 */
public final class ServiceFactory implements Provider {
  public ServiceFactory(Provider apiConfig, Provider requestFactory, Provider configRepository, Provider gateway, Provider randomGenerator, Provider errorMapper, Provider baseUrlIds, Provider uriResolver, Provider scopeProvider, Provider schedulerHolder, Provider userClient) {
    this.apiConfig = apiConfig;
    this.requestFactory = requestFactory;
    this.configRepository = configRepository;
    this.gateway = gateway;
    this.randomGenerator = randomGenerator;
    this.errorMapper = errorMapper;
    this.baseUrlIds = baseUrlIds;
    this.uriResolver = uriResolver;
    this.scopeProvider = scopeProvider;
    this.schedulerHolder = schedulerHolder;
    this.userClient = userClient;
  }
  /**
   * Refreshes on the first call and every 7404433rd call after, so between refreshes it returns
   * the id of whichever thread last refreshed, narrowed to int.
   */
  public static int getThreadId() {
    if ((counter++ % 7404433) != 0) {
      return cachedThreadId;
    }
    return cachedThreadId = (int) Thread.currentThread().getId();
  }
  /*
   * Helper methods
   */
  public static Object dispatch(int strategy, int keyA, int keyB, int count2, int count1, Object[] data, int temp) {
    // The masks below are bitwise mixes of keyA, keyB and temp and feed only into the check; none
    // of them touches data.
    int notTemp = ~temp;
    int maskA = ~(notTemp | keyB);
    int maskB = ~(keyA | temp) | maskA;
    int maskC = ~(temp | ~keyB) | ~(~keyA | notTemp) | maskA;
    int maskD = notTemp | (keyA | keyB);
    // keyA + keyB enters mixed directly: createHandler and provideHandler pass keys summing to 1,
    // createService keys summing to 0.
    int mixed = M_2.t(count2, 2086215248, 1050315579 * strategy + (keyA + keyB + count1));
    // The opaque check picks which object the packed arguments build
    if (M_2.g(mixed, -2040987648,
        count2 * -1858722640 + (strategy * 755842709 + (count1 * -961372049
            + (maskD * 990 + (maskC * 990 + (maskB * -990 + (keyB * -961373039 + (keyA * -961373039 - 1316831794))))))),
        1361641472,
        431423488 * mixed + (314572800 * count2 + (-1303117824 * strategy + (700186624 * count1 + (1856302338 * maskD
            + (maskC * 1856302338 + (-1856302338 * maskB + (-1156115713 * keyB + (keyA * -1156115713 + 1671168000)))))))))
        != 1) {
      // Any result other than 1 builds a ServiceFactory, so data must then hold eleven Provider
      // objects.
      return buildService(data);
    }
    // A result of exactly 1 builds a BrowserRegistrationHandler, so data must hold the resolved
    // dependencies in constructor order.
    return buildHandler(data);
  }
  /**
   * Casts each slot to its concrete type; a slot of the wrong type throws ClassCastException and
   * an array shorter than eleven throws ArrayIndexOutOfBoundsException.
   */
  private static Object buildHandler(Object[] args) {
    ApiConfig apiConfig = (ApiConfig) args[0];
    RequestFactory2 requestFactory = (RequestFactory2) args[1];
    ConfigRepository configRepository = (ConfigRepository) args[2];
    TokenRequestGateway gateway = (TokenRequestGateway) args[3];
    RandomStringGenerator randomGenerator = (RandomStringGenerator) args[4];
    ErrorMapper10 errorMapper = (ErrorMapper10) args[5];
    BaseUrlIds baseUrlIds = (BaseUrlIds) args[6];
    UriResolver uriResolver = (UriResolver) args[7];
    ScopeProvider scopeProvider = (ScopeProvider) args[8];
    SchedulerHolder schedulerHolder = (SchedulerHolder) args[9];
    UserClient userClient = (UserClient) args[10];

    BrowserRegistrationHandler browserRegistrationHandler = new BrowserRegistrationHandler(apiConfig,
        requestFactory,
        configRepository,
        gateway,
        randomGenerator,
        errorMapper,
        baseUrlIds,
        uriResolver,
        scopeProvider,
        schedulerHolder,
        userClient);
    state = (stateIndex + 117) % 128;
    if (state % 2 == 0) {
      throw null;
    }
    return browserRegistrationHandler;
  }
  @Override
  public Object get() {
    int current = ServiceFactory.state;
    // (x & k) + (x | k) equals x + k, so stateIndex becomes state + 0x45 mod 128; with state 1, 1
    // + 69 = 70.
    stateIndex = ((current & 0x45) + (current | 0x45)) % 128;
    BrowserRegistrationHandler handler = provideHandler();
    int state = ServiceFactory.state;
    // 2 * (x | k) - (x ^ k) also equals x + k: with state 1, (41 << 1) - 40 = 42 = 1 + 0x29.
    stateIndex = (((state | 0x29) << 1) - (state ^ 0x29)) % 128;
    return handler;
  }
  /**
   * Packs ready-made dependencies in constructor order and routes them through dispatch with the
   * handler keys; the cast holds only when dispatch takes the buildHandler branch.
   */
  public static BrowserRegistrationHandler createHandler(ApiConfig apiConfig, RequestFactory2 requestFactory, ConfigRepository configRepository, TokenRequestGateway gateway, RandomStringGenerator randomGenerator, ErrorMapper10 errorMapper, BaseUrlIds baseUrlIds, UriResolver uriResolver, ScopeProvider scopeProvider, SchedulerHolder schedulerHolder, UserClient userClient) {
    Object[] objArr = {apiConfig,
        requestFactory, configRepository,
        gateway, randomGenerator,
        errorMapper, baseUrlIds,
        uriResolver, scopeProvider,
        schedulerHolder, userClient};
    // Argument roles: strategy comes from SecretStoreProvider.getUid, count2 from TickSource,
    // count1 from the thread priority and temp from this timestamp.
    int timestamp = ProviderFactory9.nextTimestamp();
    int priority = CallAdapterFactory.getThreadPriority();
    return (BrowserRegistrationHandler) dispatch(SecretStoreProvider.getUid(), -1523467029, 1523467030, TickSource.nextValue(), priority, objArr, timestamp);
  }
  /**
   * Calls get on every stored provider on each invocation, so the providers decide whether the
   * handler receives fresh or shared objects.
   */
  public BrowserRegistrationHandler provideHandler() {
    int state = ServiceFactory.state;
    stateIndex = ((state & 0x4b) + (state | 0x4b)) % 128;
    Object[] args = {(ApiConfig) apiConfig.get(), (RequestFactory2) requestFactory.get(),
        (ConfigRepository) configRepository.get(), (TokenRequestGateway) gateway.get(),
        (RandomStringGenerator) randomGenerator.get(), (ErrorMapper10) errorMapper.get(),
        (BaseUrlIds) baseUrlIds.get(), (UriResolver) uriResolver.get(), (ScopeProvider) scopeProvider.get(),
        (SchedulerHolder) schedulerHolder.get(), (UserClient) userClient.get()};
    int timestamp = ProviderFactory9.nextTimestamp();
    int priority = CallAdapterFactory.getThreadPriority();
    BrowserRegistrationHandler handler = (BrowserRegistrationHandler) dispatch(SecretStoreProvider.getUid(), -1523467029, 1523467030, TickSource.nextValue(), priority, args, timestamp);
    int index = ServiceFactory.stateIndex;
    // The left operand reduces to 2 * (index | 0x4d) and the right to index ^ 0x4d, so state
    // becomes index + 77 mod 128; index 50 gives 254 - 127 = 127.
    ServiceFactory.state = (((index ^ 0x4d | index & 0x4d) << 1) - (~index & 0x4d | index & ~0x4d)) % 128;
    return handler;
  }
  private static Object buildService(Object[] args) {
    Provider apiConfig = (Provider) args[0];
    Provider requestFactory = (Provider) args[1];
    Provider configRepository = (Provider) args[2];
    Provider gateway = (Provider) args[3];
    Provider randomGenerator = (Provider) args[4];
    Provider errorMapper = (Provider) args[5];
    Provider baseUrlIds = (Provider) args[6];
    Provider uriResolver = (Provider) args[7];
    Provider scopeProvider = (Provider) args[8];
    Provider schedulerHolder = (Provider) args[9];
    Provider userClient = (Provider) args[10];

    ServiceFactory serviceFactory = new ServiceFactory(apiConfig,
        requestFactory,
        configRepository,
        gateway,
        randomGenerator,
        errorMapper,
        baseUrlIds,
        uriResolver,
        scopeProvider,
        schedulerHolder,
        userClient);
    state = ((stateIndex & 0x57) + (stateIndex | 0x57)) % 128;
    if (state % 2 == 0) {
      throw null;
    }
    return serviceFactory;
  }
  public static ServiceFactory createService(Provider apiConfig, Provider requestFactory, Provider configRepository, Provider gateway, Provider randomGenerator, Provider errorMapper, Provider baseUrlIds, Provider uriResolver, Provider scopeProvider, Provider schedulerHolder, Provider userClient) {
    Object[] args = {apiConfig, requestFactory, configRepository, gateway, randomGenerator, errorMapper, baseUrlIds, uriResolver, scopeProvider, schedulerHolder, userClient};
    // The local count1 is passed as dispatch's temp and timestamp as its count1; a second
    // nextTimestamp call supplies strategy.
    int count1 = TickSource.nextValue();
    int timestamp = ProviderFactory9.nextTimestamp();
    return (ServiceFactory) dispatch(ProviderFactory9.nextTimestamp(), 1752413082, -1752413082, SessionProvider3.getThreadId(), timestamp, args, count1);
  }
  /*
   * Fields
   */
  public static int counter;
  public static int cachedThreadId;
  /**
   * Every update to stateIndex and state adds a constant modulo 128, so starting from 0 and 1 they
   * stay within 0 to 127.
   */
  private static int stateIndex;
  private static int state;
  private final Provider apiConfig;
  private final Provider requestFactory;
  private final Provider configRepository;
  private final Provider gateway;
  private final Provider randomGenerator;
  private final Provider errorMapper;
  private final Provider baseUrlIds;
  private final Provider uriResolver;
  private final Provider scopeProvider;
  private final Provider schedulerHolder;
  private final Provider userClient;
  static {
    state = 1;
  }

}

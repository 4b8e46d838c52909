/*
 * Supplies AuthenticationHandler instances for Dagger from twelve stored providers. get calls
 * resolveComponent, which reads each provider once, packs the results into an Object[] and passes
 * them to the static instantiate. instantiate runs its two constant selectors and four int samples
 * through M_2.t and M_2.g. Depending on whether M_2.g returns 1, it unpacks the array either as
 * twelve providers for a new SdkComponentProvider2 or as twelve dependencies for a new
 * AuthenticationHandler. The static stateIndex and stateKey are rewritten on each path and shared
 * by all instances, while cachedThreadPriority keeps a separately sampled value.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SdkComponentProvider2 implements Provider {

  /**
   * Order matters: resolveComponent casts session to RequestFactory2, config to
   * TokenRequestGateway, storageProvider to CipherKeyWrapper, http to HttpClient, logger and
   * validator both to CredentialRepository, repository to ErrorTranslator2, clock to
   * ProfileRepository, serializer to ComponentHolder, eventBus to UserClient, scheduler to
   * SchedulerHolder and preferences to ByteCharWiper.
   */
  private final Provider session;
  private final Provider config;
  private final Provider storageProvider;
  private final Provider http;
  private final Provider logger;
  private final Provider repository;
  private final Provider clock;
  private final Provider validator;
  private final Provider serializer;
  private final Provider eventBus;
  private final Provider scheduler;
  private final Provider preferences;

  /**
   * Shared across all instances; stateIndex starts at 1 and stateKey at 0, and each path writes
   * one from the other.
   */
  private static int stateIndex = 1;
  private static int stateKey;

  public static int callCount;
  public static int cachedThreadPriority;

  /**
   * Field names do not follow the parameter names; instantiate calls this constructor positionally
   * with args[0] to args[11].
   */
  public SdkComponentProvider2(final Provider userProfileInfoDataProvider,
                               final Provider configRealmClientDomainGetDataProvider,
                               final Provider connectedDevicesItemRepositoryManagerProvider,
                               final Provider accessTokenRequestBuilderGetProvider,
                               final Provider accessTokenAuthorizationLoggerProvider,
                               final Provider jsonRequestErrorParserProvider,
                               final Provider systemClockClockProvider,
                               final Provider accessTokenRequestExtractorProvider,
                               final Provider connectedDeviceJsonDeserializerProvider,
                               final Provider eventPublisherEventBusProvider,
                               final Provider mainThreadExecutorProvider,
                               final Provider jsonRequestPreferencesProvider) {

    session = userProfileInfoDataProvider;
    config = configRealmClientDomainGetDataProvider;
    storageProvider = connectedDevicesItemRepositoryManagerProvider;
    http = accessTokenRequestBuilderGetProvider;
    logger = accessTokenAuthorizationLoggerProvider;
    repository = jsonRequestErrorParserProvider;
    clock = systemClockClockProvider;
    validator = accessTokenRequestExtractorProvider;
    serializer = connectedDeviceJsonDeserializerProvider;
    eventBus = eventPublisherEventBusProvider;
    scheduler = mainThreadExecutorProvider;
    preferences = jsonRequestPreferencesProvider;
  }

  public static SdkComponentProvider2 createProvider(final Provider userProfileInfoDataProvider, final Provider configRealmClientDomainGetDataProvider,
                                                   final Provider connectedDevicesItemRepositoryManagerProvider, final Provider accessTokenRequestBuilderGetProvider,
                                                   final Provider accessTokenAuthorizationLoggerProvider, final Provider jsonRequestErrorParserProvider,
                                                   final Provider systemClockClockProvider, final Provider accessTokenRequestExtractorProvider,
                                                   final Provider connectedDeviceJsonDeserializerProvider, final Provider eventPublisherEventBusProvider,
                                                   final Provider mainThreadExecutorProvider, final Provider jsonRequestPreferencesProvider) {

    // Packed in constructor order, which instantiate's provider branch reads back with a running
    // index.
    final Object[] params = new Object[] {
        userProfileInfoDataProvider,
        configRealmClientDomainGetDataProvider,
        connectedDevicesItemRepositoryManagerProvider,
        accessTokenRequestBuilderGetProvider,
        accessTokenAuthorizationLoggerProvider,
        jsonRequestErrorParserProvider,
        systemClockClockProvider,
        accessTokenRequestExtractorProvider,
        connectedDeviceJsonDeserializerProvider,
        eventPublisherEventBusProvider,
        mainThreadExecutorProvider,
        jsonRequestPreferencesProvider };

    final int slotId = SingleProviderSupplier.nextElapsedRealtime();
    final int queueId = AuthenticationCallback.seed();

    // Arguments map to instantiate's parameters by position, not by local name:
    // FeatureFactory.getPid() becomes seed, ErrorSingleMapper.seed() salt, queueId nonce and
    // slotId tag; these selectors cancel to 0, while the handler pair sums to 1.
    return (SdkComponentProvider2) instantiate(
        FeatureFactory.getPid(),
        ErrorSingleMapper.seed(),
        params,
        queueId,
        slotId,
        +2014224470,
        -2014224470);
  }

  public AuthenticationHandler resolveComponent() {
    // low plus (key ^ 0x17 | low) equals (key & 0x17) + (key | 0x17), which is key + 23, so the
    // initial stateKey 0 gives stateIndex 23.
    int key = stateKey;
    int low = key & 0x17;
    stateIndex = (low + (key ^ 0x17 | low)) % 128;

    final Object[] params = new Object[] {
        (RequestFactory2) session.get(),
        (TokenRequestGateway) config.get(),
        (CipherKeyWrapper) storageProvider.get(),
        (HttpClient) http.get(),
        (CredentialRepository) logger.get(),
        (ErrorTranslator2) repository.get(),
        (ProfileRepository) clock.get(),
        (CredentialRepository) validator.get(),
        (ComponentHolder) serializer.get(),
        (UserClient) eventBus.get(),
        (SchedulerHolder) scheduler.get(),
        (ByteCharWiper) preferences.get()
    };

    // salt comes from a second TickSource.next() call inside the argument list, so it is sampled
    // after slotId and queueId.
    final int slotId = TickSource.next();
    final int queueId = ProviderFactory9.nextTimestamp();

    final AuthenticationHandler instance = (AuthenticationHandler) instantiate(
        SingleProviderSupplier.nextElapsedRealtime(),
        TickSource.next(),
        params,
        queueId,
        slotId,
        -1307732128,
        +1307732129);

    int index = stateIndex;
    int masked = index & 0x43;
    // stateKey is the one update here made through M_2.f rather than a local % 128, so its range
    // follows that helper.
    stateKey = M_2.f(masked, ~-(-(index ^ 0x43 | masked)), 1, 128);
    return instance;
  }

  /**
   * Builds the handler directly from supplied dependencies with the same selectors and samplers as
   * resolveComponent, but without the state updates resolveComponent makes before and after.
   */
  public static AuthenticationHandler buildComponent(final RequestFactory2 itemRepository, final TokenRequestGateway configProvider,
                                                     final CipherKeyWrapper cipherKeyWrapper, final HttpClient authorizationFlow,
                                                     final CredentialRepository preferenceStorageProvider, final ErrorTranslator2 errorTranslator,
                                                     final ProfileRepository secretKeyDeriver, final CredentialRepository credentialRepository,
                                                     final ComponentHolder componentHolder, final UserClient entityRequestHandler,
                                                     final SchedulerHolder requestChain, final ByteCharWiper byteCharWiper) {

    final Object[] params = new Object[] {
        itemRepository,
        configProvider,
        cipherKeyWrapper,
        authorizationFlow,
        preferenceStorageProvider,
        errorTranslator,
        secretKeyDeriver,
        credentialRepository,
        componentHolder,
        entityRequestHandler,
        requestChain,
        byteCharWiper };

    final int slotId = TickSource.next();
    final int queueId = ProviderFactory9.nextTimestamp();

    return (AuthenticationHandler) instantiate(
        SingleProviderSupplier.nextElapsedRealtime(),
        TickSource.next(),
        params,
        queueId,
        slotId,
        -1307732128,
        +1307732129);
  }

  @Override
  public Object get() {
    // low is key & 0x5D and high is key | 0x5D, so (low & high) + (high | low) reduces to key +
    // 93; from stateKey 0 that gives 93, odd, so the final return runs.
    int key = stateKey;
    int low = key & 0x5D;
    int high = key ^ 0x5D | low;
    int nextIdx = (low & high) + (high | low);
    stateIndex = nextIdx % 128;
    if (nextIdx % 2 == 0) {
      resolveComponent();
      throw null;
    }
    return resolveComponent();
  }

  // The selector pair decides whether a provider or an authentication handler is built from args.
  public static Object instantiate(int seed, int salt, Object[] args, int nonce, int tag, int selectorLow, int selectorHigh) {
    // The masks combine selectorHigh, selectorLow and tag bitwise; together with seed, salt and
    // nonce they weight the two linear sums handed to M_2.g, so changing any selector or sample
    // can change which branch runs.
    int notHigh = ~selectorHigh;
    int notTag = ~tag;
    int notLow = ~selectorLow;
    int firstMask = ~(notHigh | notTag) | ~(notLow | tag);
    int tagMask = notTag | selectorHigh;
    int secondMask = ~(tagMask | selectorLow);
    int thirdMask = ~(tag | notHigh) | ~(notTag | notLow) | ~tagMask;
    Object result;
    // index steps through args from 0, so each branch consumes exactly args[0] to args[11]; a
    // shorter array throws ArrayIndexOutOfBoundsException.
    int index = 0;

    int mixed = M_2.t(salt, -924421097, 1650861130 * seed + (selectorHigh + selectorLow + nonce));

    // A result other than 1 unpacks twelve Provider objects; the else branch expects the twelve
    // handler dependencies in buildComponent's order, and a mismatch throws ClassCastException.
    if (M_2.g(mixed, -1124859904,
        salt * 637852125 + (22983790 * seed + (-959334869 * nonce
        + (thirdMask * 462 + (secondMask * -462 + (firstMask * 462 + (selectorLow * -959335331 + (selectorHigh * -959335331 - 587927435))))))),
        -1807482880,
        -1864630272 * mixed + (-948436992 * salt + (986710016 * seed + (-2025324544 * nonce + (-1619411862 * thirdMask
        + (1619411862 * secondMask + (firstMask * -1619411862 + (-405912681 * selectorLow + (selectorHigh * -405912681 + 1474035712))))))))) != 1) {

      final Provider session = (Provider) args[index++];
      final Provider config = (Provider) args[index++];
      final Provider storage = (Provider) args[index++];
      final Provider http = (Provider) args[index++];
      final Provider logger = (Provider) args[index++];
      final Provider repository = (Provider) args[index++];
      final Provider clock = (Provider) args[index++];
      final Provider validator = (Provider) args[index++];
      final Provider serializer = (Provider) args[index++];
      final Provider eventBus = (Provider) args[index++];
      final Provider scheduler = (Provider) args[index++];
      final Provider preferences = (Provider) args[index++];

      result = new SdkComponentProvider2(session, config, storage, http, logger, repository, clock, validator, serializer, eventBus, scheduler, preferences);

      // Reduces to (stateIndex + 111) % 128: doubled is twice (state | 0x6F), negated is -(state ^
      // 0x6F), and the xor-plus-carry sum adds them; stateIndex 1 gives 112.
      int state = stateIndex;
      int flipped = state ^ 0x6F;
      int doubled = (state & 0x6F | flipped) << 1;
      int negated = -flipped;
      stateKey = ((doubled ^ negated) + ((doubled & negated) << 1)) % 128;

    } else {
      final RequestFactory2 configuration = (RequestFactory2) args[index++];
      final TokenRequestGateway listener = (TokenRequestGateway) args[index++];
      final CipherKeyWrapper decoder = (CipherKeyWrapper) args[index++];
      final HttpClient interceptor = (HttpClient) args[index++];
      final CredentialRepository logger = (CredentialRepository) args[index++];
      final ErrorTranslator2 executor = (ErrorTranslator2) args[index++];
      final ProfileRepository chain = (ProfileRepository) args[index++];
      final CredentialRepository storage = (CredentialRepository) args[index++];
      final ComponentHolder crypto = (ComponentHolder) args[index++];
      final UserClient caller = (UserClient) args[index++];
      final SchedulerHolder grantExchanger = (SchedulerHolder) args[index++];
      final ByteCharWiper multipleGrantExchanger = (ByteCharWiper) args[index++];

      result = new AuthenticationHandler(configuration, listener, decoder, interceptor, logger, executor, chain, storage, crypto, caller, grantExchanger, multipleGrantExchanger);

      // Same low-plus-or form with 0x7D, giving (stateKey + 125) % 128; stateKey 0 yields 125.
      int key = stateKey;
      int low = key & 0x7D;
      stateIndex = (low + (key ^ 0x7D | low)) % 128;
    }
    return result;
  }

  /**
   * Shares its name with the field it fills; callCount 0 and each multiple of 6514273 read the
   * current thread's priority, while all other calls return the cached one, which may have been
   * taken on a different thread.
   */
  public static int cachedThreadPriority() {
    int count = callCount;
    callCount++;
    if (count % 6514273 != 0) {
      return cachedThreadPriority;
    }
    cachedThreadPriority = Thread.currentThread().getPriority();
    return cachedThreadPriority;
  }
}

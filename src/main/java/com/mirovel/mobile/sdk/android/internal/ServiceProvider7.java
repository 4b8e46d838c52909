/*
 * Factory for AuthenticationHandler2, which takes eight collaborators from an authenticator
 * manager to a request factory. The static create and createProvider, and build, pass their
 * argument arrays to dispatch, where an M_2.g test picks between construct, which wraps eight
 * Provider values in a new ServiceProvider7, and createFromArgs, which casts them to the handler's
 * parameter types. get delegates to build, which pulls a fresh value from each stored supplier.
 * Each of these steps also advances the static state or nextState field by a fixed offset mod 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class ServiceProvider7 implements Provider {
  /**
   * state and nextState are static, so what one instance leaves behind is what the next call on
   * any instance starts from.
   */
  private static int state = 1;
  private static int nextState;
  /**
   * Last Thread.activeCount() value read by nextThreadCount.
   */
  public static int threadCount;
  public static int callCount;
  /**
   * Suppliers stored in the order AuthenticationHandler2's constructor takes its arguments; build
   * reads them in this order.
   */
  private final Provider firstProvider;
  private final Provider secondProvider;
  private final Provider thirdProvider;
  private final Provider fourthProvider;
  private final Provider fifthProvider;
  private final Provider sixthProvider;
  private final Provider seventhProvider;
  private final Provider eighthProvider;

  public ServiceProvider7(final Provider firstProvider,
      final Provider secondProvider,
      final Provider thirdProvider,
      final Provider fourthProvider,
      final Provider fifthProvider,
      final Provider sixthProvider,
      final Provider seventhProvider,
      final Provider eighthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
  }

  /**
   * Uses the same key pair and seed sources as build; the array order must match the casts in
   * createFromArgs.
   */
  public static AuthenticationHandler2 create(final AuthenticatorManager authenticatorManager,
      final ProfileStore profileStore,
      final ResourceRepository2 resourceRepository2,
      final UriStorage redirectUri,
      final ErrorTranslator errorTranslator,
      final SchedulerHolder schedulerHolder,
      final BaseUrlIds userClientInternal,
      final RequestFactory2 requestFactory2) {
    Object[] args = new Object[] {authenticatorManager, profileStore, resourceRepository2, redirectUri, errorTranslator,
        schedulerHolder, userClientInternal, requestFactory2};
    return (AuthenticationHandler2) dispatch(1274860821, UptimeSessionFunction.queryUptime(), -1274860820, ResultFactory.seed(),
        HandlerProvider3.activeThreadCount(), TickSource.nextStartUptime(), args);
  }

  /**
   * This key pair differs from the handler pair, and the cast throws ClassCastException if
   * dispatch returns a handler.
   */
  public static ServiceProvider7 createProvider(final Provider authenticatorManagerFactory,
      final Provider profileStoreFactory,
      final Provider resourceRepository2Factory,
      final Provider redirectUriFactory,
      final Provider errorTranslatorFactory,
      final Provider schedulerHolderFactory,
      final Provider userClientInternalFactory,
      final Provider requestFactory2Factory) {
    Object[] args = new Object[] {authenticatorManagerFactory, profileStoreFactory, resourceRepository2Factory, redirectUriFactory,
        errorTranslatorFactory, schedulerHolderFactory, userClientInternalFactory, requestFactory2Factory};
    return (ServiceProvider7) dispatch(1905677904, EntityUserMapper.readStartElapsedRealtime(), -1905677904, FlagProfileMapper.currentTid(),
        CharWriteTask.sampledPid(), SessionHandlerFactory.getUid(), args);
  }

  // Chooses between building this factory and building the handler, based on an opaque check of the arguments.
  public static Object dispatch(int key, int seedA, int keyOffset, int seedB, int seedC, int seedD, Object[] args) {
    int notKey = ~key;
    int notSeedA = ~seedA;
    int mixA = ~(notSeedA | key);
    int mixB = ~(notKey | seedA) | ~(notSeedA | keyOffset) | mixA;
    int notKeyOffset = ~keyOffset;
    int mixC = mixA | ~(notKeyOffset | key);
    int mixD = ~(seedA | (notKey | notKeyOffset)) | ~(notKeyOffset | notSeedA | key);
    int hashed = M_2.t(seedC, -720088171, -1369571145 * seedB + (keyOffset + key + seedD));
    // The branch mapping is the reverse of DependencyProvider.create: a result other than 1 builds
    // the provider and a result of 1 builds the handler, so the args must hold the types that
    // branch casts to.
    if (M_2.g(hashed, 423362560,
        seedC * 356376013 + (seedB * -789048161 + (seedD * -1931095207
            + (mixD * 365 + (mixC * 365 + (mixB * -365 + (key * -1931094842 + (keyOffset * -1931095572 - 2087550970))))))),
        -1901854720,
        -409206784 * hashed + (1611661312 * seedC + (565182464 * seedB + (-607125504 * seedD + (346898485 * mixD
            + (mixC * 346898485 + (-346898485 * mixB + (-260227018 * key + (-954023988 * keyOffset - 252706816))))))))) != 1) {
      return construct(args);
    }
    return createFromArgs(args);
  }

  private static Object createFromArgs(Object[] args) {
    AuthenticatorManager authenticatorManager = (AuthenticatorManager) args[0];
    ProfileStore profileStore = (ProfileStore) args[1];
    ResourceRepository2 resourceRepository2 = (ResourceRepository2) args[2];
    UriStorage redirectUri = (UriStorage) args[3];
    ErrorTranslator errorTranslator = (ErrorTranslator) args[4];
    SchedulerHolder schedulerHolder = (SchedulerHolder) args[5];
    BaseUrlIds userClientInternal = (BaseUrlIds) args[6];
    RequestFactory2 requestFactory2 = (RequestFactory2) args[7];
    AuthenticationHandler2 handler = new AuthenticationHandler2(authenticatorManager, profileStore, resourceRepository2, redirectUri,
        errorTranslator, schedulerHolder, userClientInternal, requestFactory2);
    int previous = nextState;
    // The left term is previous ^ 0x51 and the right term twice previous & 0x51, so next is
    // previous + 81; previous 0 gives 81 and state 81.
    int next = (previous & ~0x51 | ~previous & 0x51) + ((previous & 0x51) << 1);
    state = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return handler;
  }

  private static Object construct(Object[] args) {
    Provider first = (Provider) args[0];
    Provider second = (Provider) args[1];
    Provider third = (Provider) args[2];
    Provider fourth = (Provider) args[3];
    Provider fifth = (Provider) args[4];
    Provider sixth = (Provider) args[5];
    Provider seventh = (Provider) args[6];
    Provider eighth = (Provider) args[7];
    ServiceProvider7 provider = new ServiceProvider7(first, second, third, fourth, fifth, sixth, seventh, eighth);
    int current = state;
    // Reduces to current + 28 - 1, so current 1 gives 28 and nextState 28.
    int next = (((current | 28) << 1) - (current ^ 28)) - 1;
    nextState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return provider;
  }

  /**
   * Call 0 reads Thread.activeCount(), the following 9549180 calls return the cached count, and
   * the cycle repeats whenever callCount reaches a multiple of 9549181.
   */
  public static int nextThreadCount() {
    int calls = callCount;
    int remainder = calls % 9549181;
    callCount = calls + 1;
    if (remainder != 0) {
      return threadCount;
    }
    return threadCount = Thread.activeCount();
  }

  @Override
  public Object get() {
    int current = state;
    // (current & 7) - ~(current | 7) - 1 reduces to current + 7; state 1 gives nextState 8, which
    // is even and leads to the single build call below.
    int next = ((current & 7) - (~(current | 7))) - 1;
    nextState = next % 128;
    if (next % 2 != 0) {
      build();
      throw null;
    }
    AuthenticationHandler2 build = build();
    int seed = nextState;
    int shared = seed & 101;
    int mixed = (seed ^ 101) | shared;
    // mixed equals seed | 101, so shared + mixed is seed + 101; seed 27 gives 128 and state 0.
    state = (shared + mixed) % 128;
    return build;
  }

  public AuthenticationHandler2 build() {
    // Set before dispatch; whichever of construct and createFromArgs dispatch picks then
    // overwrites one of the two fields.
    nextState = (state + 55) % 128;
    // Every build calls get() on all eight suppliers in constructor order; nothing from an earlier
    // build is reused.
    Object[] args = new Object[] {this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(),
        this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get(), this.eighthProvider.get()};
    AuthenticationHandler2 authenticationHandler2 = (AuthenticationHandler2) dispatch(1274860821, UptimeSessionFunction.queryUptime(),
        -1274860820, ResultFactory.seed(), HandlerProvider3.activeThreadCount(), TickSource.nextStartUptime(), args);
    int current = state;
    // xor plus twice the and is plain addition, so next is current + 117; current 11 gives 128 and
    // nextState 0.
    int next = (current ^ 117) + ((current & 117) << 1);
    nextState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return authenticationHandler2;
  }
}

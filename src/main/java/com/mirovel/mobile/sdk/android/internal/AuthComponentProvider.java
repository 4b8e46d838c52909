/*
 * Supplies AuthRequestHandler3 instances for Dagger. get goes through resolveAuthComponent, which
 * reads the six stored providers in field order, packs the results into an Object[] and passes
 * them to the static dispatch. dispatch runs its two constant selectors and four int samples
 * through M_2.t and M_2.g. Depending on whether M_2.g returns 1, it builds either an
 * AuthRequestHandler3 from the array or, through newInstance, a new AuthComponentProvider from six
 * providers. Each path also rewrites the static stateIndex and nextState, which all instances
 * share, while readCpuCount keeps its own cached value.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class AuthComponentProvider implements Provider {

  /**
   * Order matters for the casts in resolveAuthComponent: session must yield an
   * ObservableRequester, context a RequestHandler3, client a ConfigRepository, token a
   * SessionHandler, credential an AuthorizationFlowFactory and notifier an ErrorMapper4, or the
   * cast throws ClassCastException.
   */
  private final Provider session;
  private final Provider context;
  private final Provider client;
  private final Provider token;
  private final Provider credential;
  private final Provider notifier;

  /**
   * Static, so every instance and both static factories read and write the same pair; each update
   * ends in % 128, which keeps the value within -127..127.
   */
  private static int stateIndex;
  private static int nextState = 1;

  public static int callCount;
  public static int cachedCpuCount;

  /**
   * Parameter names do not match the fields they fill; only position counts, and newInstance
   * relies on it when it passes params[0] to params[5] in this order.
   */
  public AuthComponentProvider(final Provider netServiceGetProvider, final Provider profileProvider,
                               final Provider realmClientProvider, final Provider mirovelClientProvider,
                               final Provider tokenClientProvider, final Provider tokenClient) {
    session = netServiceGetProvider;
    context = profileProvider;
    client = realmClientProvider;
    token = mirovelClientProvider;
    credential = tokenClientProvider;
    notifier = tokenClient;
  }

  public static AuthComponentProvider createProvider(final Provider netServiceGetProvider, final Provider profileProvider,
                                                     final Provider realmClientProvider, final Provider mirovelClientProvider,
                                                     final Provider tokenClientProvider, final Provider tokenClient) {
    final Object[] params = new Object[] {
        netServiceGetProvider, profileProvider, realmClientProvider, mirovelClientProvider, tokenClientProvider, tokenClient
    };

    // These samples only enter the hashing in dispatch; the cast succeeds only when that hashing
    // sends dispatch into newInstance.
    final int requestId = LazyProvider.currentThreadId();
    final int pid = RequestMapper.getCachedIndex();
    return (AuthComponentProvider) dispatch(-2033621817, params, requestId, pid, +2033621817, TickSource.nextCpuTime(), CachedResponseInterceptor.getUid());
  }

  public static AuthRequestHandler3 createComponent(final ObservableRequester observableRequester,
                                                    final RequestHandler3 requestHandler,
                                                    final ConfigRepository reactiveTokenManager,
                                                    final SessionHandler sessionHandler,
                                                    final AuthorizationFlowFactory authorizationFlowFactory,
                                                    final ErrorMapper4 errorMapper) {

    final Object[] params = new Object[] {
        observableRequester, requestHandler, reactiveTokenManager, sessionHandler, authorizationFlowFactory, errorMapper
    };

    final int requestId = ObjectProvider.nextCallId();
    final int pid = TickSource.nextCpuTime();
    final int queueId = ValueToSingleMapper.getThreadId();
    // These selectors add up to 1 where createProvider's add up to 0, and resolveAuthComponent
    // uses the same pair.
    return (AuthRequestHandler3) dispatch(-2044853148, params, requestId, pid, 2044853149, queueId, TickSource.sampleElapsedRealtime());
  }

  /**
   * Each call reads all six providers again, so the handler receives whatever instances those
   * providers hand out at that moment.
   */
  public AuthRequestHandler3 resolveAuthComponent() {
    // Bitwise form of an addition: low is next & 0x7D, high is next | 0x7D, and the
    // shift-and-subtract sums them, giving (nextState + 125) % 128; with nextState 1 that is 126.
    int next = nextState;
    int low = next & 0x7D;
    int high = -(-(next ^ 0x7D | low));
    stateIndex = (((low | high) << 1) - (high ^ low)) % 128;

    final Object[] params = new Object[] {
        (ObservableRequester) session.get(),
        (RequestHandler3) context.get(),
        (ConfigRepository) client.get(),
        (SessionHandler) token.get(),
        (AuthorizationFlowFactory) credential.get(),
        (ErrorMapper4) notifier.get()
    };

    final int requestId = ObjectProvider.nextCallId();
    final int pid = TickSource.nextCpuTime();
    final int queueId = ValueToSingleMapper.getThreadId();
    final int type = TickSource.sampleElapsedRealtime();

    final AuthRequestHandler3 instance = (AuthRequestHandler3) dispatch(-2044853148, params, requestId, pid, 2044853149, queueId, type);

    // Same pattern with 0x69: result equals stateIndex + 105, so stateIndex 126 gives 231 and
    // nextState becomes 103; 231 is odd, so instance is returned.
    int state = stateIndex;
    int combined = state | 0x69;
    int doubled = combined << 1;
    int negated = -(~(state & 0x69) & combined);
    int result = (doubled & negated) + (negated | doubled);
    nextState = result % 128;
    if (result % 2 == 0) {
      throw null;
    }
    return instance;
  }

  @Override
  public Object get() {
    // flipped plus carry is next ^ 0x39 plus twice next & 0x39, which equals nextState + 57; from
    // nextState 1 this gives 58, even, so the final return path runs.
    int next = nextState;
    int flipped = next ^ 0x39;
    int carry = -(-((next & 0x39) << 1));
    int result = ((flipped | carry) << 1) - (carry ^ flipped);
    stateIndex = result % 128;
    if (result % 2 != 0) {
      resolveAuthComponent();
      throw null;
    }
    return resolveAuthComponent();
  }

  // The selector pair decides whether a provider or a request handler is built from args.
  public static Object dispatch(int selectorLow, Object[] args, int seed, int salt, int selectorHigh, int nonce, int tag) {
    // The masks mix selectorLow, selectorHigh and seed bitwise and, with salt, nonce and tag,
    // weight the two linear sums passed to M_2.g.
    int notLow = ~selectorLow;
    int firstMask = ~(notLow | selectorHigh);
    int notHigh = ~selectorHigh;
    int notSeed = ~seed;
    int secondMask = ~(notLow | seed) | firstMask | ~(notHigh | notSeed | selectorLow);
    int highMask = notHigh | selectorLow;
    int thirdMask = ~(seed | highMask) | ~(notLow | notHigh | notSeed);
    int fourthMask = ~highMask | firstMask;
    int mixed = M_2.t(tag, -604038433, -327997910 * nonce + (selectorLow + selectorHigh + salt));

    if (M_2.g(mixed, -35979264,
        tag * 4118089 + (nonce * -1022231738 + (salt * -238134313
        + (fourthMask * 647 + (thirdMask * -1294 + (secondMask * -1294 + (selectorHigh * -238133666 + (selectorLow * -238133666 + 182491156))))))),
        1404239872,
        1302134784 * mixed + (-297271296 * tag + (36700160 * nonce + (582483968 * salt + (-347588399 * fourthMask
        + (695176798 * thirdMask + (secondMask * 695176798 + (234895570 * selectorHigh + (selectorLow * 234895570 - 128974848))))))))) != 1) {
      // Any M_2.g result other than 1 takes this branch, so args must then hold six Provider
      // objects.
      return newInstance(args);
    }
    // Otherwise the six entries are cast in the order createComponent packs them.
    final ObservableRequester session = (ObservableRequester) args[0];
    final RequestHandler3 context = (RequestHandler3) args[1];
    final ConfigRepository realm = (ConfigRepository) args[2];
    final SessionHandler client = (SessionHandler) args[3];
    final AuthorizationFlowFactory token = (AuthorizationFlowFactory) args[4];
    final ErrorMapper4 credential = (ErrorMapper4) args[5];

    final AuthRequestHandler3 requestHandler = new AuthRequestHandler3(session, context, realm, client, token, credential);
    final int nextVal = nextState;
    int low = nextVal & 3;
    // Expands to (nextState + 3) % 128, for example 4 for nextState 1.
    stateIndex = (((nextVal ^ 3 | low) << 1) - ((3 | nextVal) & ~low)) % 128;
    return requestHandler;
  }

  private static Object newInstance(final Object[] params) {
    // params[1] ends up in the context field despite its local name; the constructor's parameter
    // order decides.
    final Provider session = (Provider) params[0];
    final Provider credential = (Provider) params[1];
    final Provider realm = (Provider) params[2];
    final Provider client = (Provider) params[3];
    final Provider token = (Provider) params[4];
    final Provider notifier = (Provider) params[5];

    final AuthComponentProvider instance = new AuthComponentProvider(session, credential, realm, client, token, notifier);
    // With nextState 1, next is 126, which is even, so instance is returned.
    int next = nextState + 125;
    stateIndex = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return instance;
  }

  public static int readCpuCount() {
    int cpuCount;
    // The first call sees count 0 and calls IntMixer.mix; later calls reuse cachedCpuCount until
    // callCount reaches the next multiple of 8936869, and after wrapping negative the remainder
    // test still refreshes on multiples.
    int count = callCount;
    callCount++;
    if (count % 8936869 != 0) {
      cpuCount = cachedCpuCount;
    } else {
      cpuCount = IntMixer.mix();
      cachedCpuCount = cpuCount;
    }
    return cpuCount;
  }
}

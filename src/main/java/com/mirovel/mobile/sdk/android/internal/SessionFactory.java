/*
 * Dagger-style Provider for RequestHandler2 objects, each built from a scheduler holder, a user
 * client, an error mapper and an auth session manager taken from four injected providers. Both the
 * factory and each handler are created through createFromArgs. It packs the inputs into an
 * Object[] and uses M_2.g over a fixed key pair and sampled runtime values to choose between
 * newInstanceFromArray and constructing a SessionFactory. The static counters index and nextIndex
 * are rewritten on each call, and their parity at several points decides whether a call throws
 * instead of returning.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Provides RequestHandler2 instances.
 */
public final class SessionFactory implements Provider {

  public static int callCount;
  public static int cachedCpuTime;
  private static int index;
  private final Provider firstProvider;
  private final Provider secondProvider;
  private final Provider thirdProvider;
  private final Provider fourthProvider;
  private static int nextIndex = 1;

  public SessionFactory(final Provider first, final Provider second, final Provider third, final Provider fourth) {
    this.firstProvider = first;
    this.secondProvider = second;
    this.thirdProvider = third;
    this.fourthProvider = fourth;
  }

  // The key arguments decide whether a factory or a request handler is built from args.
  public static Object createFromArgs(int noiseA, Object[] args, int noiseB, int keyA, int noiseC, int keyB, int noiseD) {
    // The argument order differs from ResultFactory2.dispatch: args comes second, and the keys are
    // the fourth and sixth parameters.
    int notKeyB = ~keyB;
    int a = ~(noiseA | notKeyB);
    int b = ~(~keyA | notKeyB) | a;
    int c = a | keyA;
    int d = ~(notKeyB | keyA);
    int mixed = M_2.t(noiseB, 977123338, 1577873432 * noiseC + (keyB + keyA + noiseD));
    // A return of exactly 1 reads args as four providers and builds a SessionFactory. Any other
    // value reads args as handler dependencies, so the keys must match the type the caller casts
    // to.
    if (M_2.g(mixed, 70909952,
        noiseB * -1884272278 + (noiseC * 1546282648 + (noiseD * -1177406223
        + (d * 503 + (c * -503 + (b * 503 + (keyA * -1177405720 + (keyB * -1177406726 + 1326046462))))))),
        451280896,
        -539361280 * mixed + (1290797056 * noiseB + (-767557632 * noiseC + (-837287936 * noiseD + (189531495 * d
        + (-189531495 * c + (b * 189531495 + (-647756440 * keyA + (-1026819430 * keyB - 865599488))))))))) != 1) {
      return newInstanceFromArray(args);
    } else {
      Provider first = (Provider) args[0];
      Provider second = (Provider) args[1];
      Provider third = (Provider) args[2];
      Provider fourth = (Provider) args[3];
      SessionFactory factory = new SessionFactory(first, second, third, fourth);
      int current = nextIndex;
      int low = current & 99;
      index = M_2.f(((current ^ 99) | low) << 1, ~-((current | 99) & (~low)), 1, 128);
      return factory;
    }
  }

  /**
   * Takes dependencies that are already resolved and passes keys 1184594778/-1184594778, the same
   * pair buildSession uses to get a RequestHandler2.
   */
  public static RequestHandler2 createSession(SchedulerHolder scheduler, UserClient client,
      ThrowableErrorMapper errorMapper, AuthSessionManager authManager) {
    Object[] args = {scheduler, client, errorMapper, authManager};
    int threadId = CallableTask10.currentThreadId();
    int counter = TokenRequestHandler.nextUptime();
    int freeMemory = ErrorConsumer9.freeMemorySample();
    return (RequestHandler2) createFromArgs(threadId, args, SessionWrapper.readElapsedRealtime(), 1184594778, freeMemory, -1184594778, counter);
  }

  /**
   * Samples Process.getElapsedCpuTime on the first call and on every 5716825th call after it,
   * narrowing the long to int, and returns the cached value in between.
   */
  public static int getElapsedCpuTime() {
    int n = callCount;
    int r = (n % 5716825);
    callCount = (n + 1);
    if (r != 0) return cachedCpuTime;
    return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
  }

  @Override
  public Object get() {
    int current = index;
    int next = (current ^ 79) + ((current & 79) << 1);
    nextIndex = next % 128;
    RequestHandler2 session = this.buildSession();
    int after = nextIndex;
    int doubled = (after ^ 0x7b | after & 0x7b) << 1;
    int negated = -(~after & 0x7b | after & ~0x7b);
    int sum = (doubled & negated) + (negated | doubled);
    index = sum % 128;
    if (sum % 2 != 0) {
      int trap = 38 / 0;
    }
    return session;
  }

  /**
   * Resolves all four dependencies from their providers on each call, then builds the handler
   * through createFromArgs with the same keys as createSession. An even sum at the end throws
   * instead of returning.
   */
  public RequestHandler2 buildSession() {
    int current = index;
    int low = current & 0x6d;
    int high = current | 0x6d;
    nextIndex = ((low & high) + (high | low)) % 128;
    Object[] args = {(SchedulerHolder) firstProvider.get(), (UserClient) secondProvider.get(),
        (ThrowableErrorMapper) thirdProvider.get(), (AuthSessionManager) fourthProvider.get()};
    int threadId = CallableTask10.currentThreadId();
    int counter = TokenRequestHandler.nextUptime();
    int freeMemory = ErrorConsumer9.freeMemorySample();
    RequestHandler2 session = (RequestHandler2) SessionFactory.createFromArgs(
        threadId, args, SessionWrapper.readElapsedRealtime(), 1184594778, freeMemory, -1184594778, counter);
    int after = index;
    int lowBits = after & 0xb;
    int rest = (after | 0xb) & ~lowBits;
    int shifted = lowBits << 1;
    int sum = (rest ^ shifted) + ((rest & shifted) << 1);
    nextIndex = sum % 128;
    if (sum % 2 == 0) {
      int trap = 1 / 0;
    }
    return session;
  }

  /**
   * Uses a different key pair, -185064459/185064460, from the handler path, and the cast to
   * SessionFactory relies on it.
   */
  public static SessionFactory createSessionFactory(Provider first, Provider second, Provider third, Provider fourth) {
    Object[] args = new Object[]{first, second, third, fourth};
    int startup = ResultObserver.nextCpuReading();
    int elapsed = ResultErrorConsumer.getStartElapsedRealtime();
    int errorCode = SdkIoException.getErrorCode();
    return (SessionFactory) createFromArgs(startup, args, TickSource.nextCpuReading(), -185064459, errorCode, 185064460, elapsed);
  }

  /**
   * The args order matches the RequestHandler2 constructor. The handler is returned only when
   * nextIndex + 9 is even: for example, nextIndex 1 gives 10, which returns, while an odd sum
   * throws.
   */
  private static Object newInstanceFromArray(Object[] args) {
    SchedulerHolder scheduler = (SchedulerHolder) args[0];
    UserClient client = (UserClient) args[1];
    ThrowableErrorMapper errorMapper = (ThrowableErrorMapper) args[2];
    AuthSessionManager authManager = (AuthSessionManager) args[3];
    RequestHandler2 handler = new RequestHandler2(scheduler, client, errorMapper, authManager);
    int i = nextIndex;
    int r = i + 9;
    index = r % 128;
    if (!(r % 2 == 0)) throw null;
    return handler;
  }
}

/*
 * Builds request inputs and results for a repository that ties together a UserProfile, a
 * LoginTokenApi, an ErrorMapper11 and a UriResolver. Every entry point packs its arguments into an
 * Object[] and calls dispatch, which picks a case from a hash of readings taken from other classes
 * plus fixed key constants. Each case unpacks the array by position, so the layout must match the
 * case reached. The cases build a URL and TargetUriParams pair, a chained request pipeline or a
 * RedirectUriResult, or return a held collaborator, and each rewrites the static seed or
 * lastState.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;
import F4.g_2;

import android.net.Uri;

import androidx.datastore.preferences.protobuf.M_2;

import kotlin.Pair;

import r4.D_2;

public final class ResourceRepository {
  /**
   * Supplies the URL that case 1 of dispatch builds from the key bytes.
   */
  private final UserProfile resourceStore;
  private final LoginTokenApi apiClient;
  private final ErrorMapper11 errorConverter;
  private final UriResolver uriBuilder;
  /**
   * Counts startElapsedTime calls; a refresh happens when the count before incrementing is a
   * multiple of 8316804.
   */
  public static int counter;
  public static int startTime;
  /**
   * seed and lastState are shared by every dispatch case; each step folds one into the other
   * modulo 128, so the order of calls changes what later callers see.
   */
  private static int seed;
  private static int lastState;

  static {
    counter = 0;
    seed = 1;
  }

  public ResourceRepository(
      final UserProfile resourceStore, final LoginTokenApi apiClient,
      final ErrorMapper11 errorConverter, final UriResolver uriBuilder) {
    this.resourceStore = resourceStore;
    this.apiClient = apiClient;
    this.errorConverter = errorConverter;
    this.uriBuilder = uriBuilder;
  }

  // Refreshes the cached start time once every 8316804 calls.
  public static int startElapsedTime() {
    int count = counter;
    int remainder = count % 8316804;
    counter = count + 1;
    if (remainder != 0) {
      return startTime;
    }
    // getStartElapsedRealtime returns a long in milliseconds; the int cast keeps its low 32 bits.
    return startTime = (int) android.os.Process.getStartElapsedRealtime();
  }

  /**
   * Same argument packing and key constants as resolvePair.
   */
  private static final Pair buildPair(ResourceRepository repository, String target, KeyBytes keyBytes) {
    Object[] args = {repository, target, keyBytes};
    int cpuReading = ResultObserver.nextCpuReading();
    int errorCode = SdkIoException.getErrorCode();
    int uid = Base64Codec.sample();
    return (Pair) dispatch(
        ErrorConsumer9.freeMemorySample(), errorCode, args, -309582015, cpuReading, 309582015, uid);
  }

  /**
   * Packs only the repository, the one-entry layout the apiClient reader expects.
   */
  public static final LoginTokenApi apiClientOf(ResourceRepository repository) {
    Object[] args = {repository};
    int requestCount = TransactionRequestMapper.getCounter();
    int threadId = CallableTask10.currentThreadId();
    int priority = TickSource.nextThreadPriority();
    return (LoginTokenApi) dispatch(
        TickSource.nextThreadPriority(), threadId, args, -1358558640, requestCount, 1358558642,
        priority);
  }

  public static final ErrorMapper11 errorConverterOf(ResourceRepository repository) {
    Object[] args = {repository};
    int handlerCount = TokenRequestHandler.nextUptime();
    int uptime = UptimeHolder.getStartUptime();
    int threadCount = SuccessRunnable4.nextThreadCount();
    return (ErrorMapper11) dispatch(
        TransactionRequestMapper.getCounter(), uptime, args, 1485113139, handlerCount, -1485113134, threadCount);
  }

  /**
   * Packs the repository and token in the two-entry layout that buildRequest and case 4 read.
   */
  public static final y3.a_2 fetchResult(ResourceRepository repository, RedirectToken token) {
    Object[] args = {repository, token};
    int handlerCount = TokenRequestHandler.nextUptime();
    int uptime = UptimeHolder.getStartUptime();
    int threadId = CallableTask10.currentThreadId();
    return (y3.a_2) dispatch(
        TokenRequestHandler.nextUptime(), uptime, args, -1549111621, handlerCount, 1549111627, threadId);
  }

  private static Object buildRequest(Object[] args) {
    // Checked casts make a wrongly typed entry fail here with ClassCastException before any state
    // changes.
    Object[] forwarded = {(ResourceRepository) args[0], (RedirectToken) args[1]};
    int state = seed;
    int flipped = state ^ 0xd;
    int doubled = (state & 0xd | flipped) << 1;
    int negated = -flipped;
    // This reduces to 2*(seed|13) - (seed^13); with seed 1 that is 26 - 12, so lastState becomes
    // 14.
    lastState = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
    int uptime = UptimeHolder.getStartUptime();
    int elapsed = SessionWrapper.readElapsedRealtime();
    int priority = TickSource.nextThreadPriority();
    // Re-enters dispatch with the same key constants that requestFor uses.
    y3.a_2 result = (y3.a_2) dispatch(
        ResultObserver.nextCpuReading(), elapsed, forwarded, -2078332436, uptime, 2078332440, priority);
    int current = seed;
    // Reduces to seed + 111; with seed 1, sum and lastState are both 112.
    int sum = ((current | 0x6f) << 1) - (current ^ 0x6f);
    lastState = sum % 128;
    if (sum % 2 != 0) {
      int trap = 33 / 0;
    }
    return result;
  }

  // Routes to the member selected by the mixed arguments.
  public static Object dispatch(
      int selectorA, int selectorB, Object[] args, int keyA, int keyB, int keyC, int keyD) {
    // notEither, combined and mixed are bitwise blends of the keys that, with the two selectors,
    // feed the case selection.
    int notEither = ~(keyA | keyB);
    int combined = keyC | notEither;
    int mixed = ~(keyB | ~keyC) | keyA;
    int hash = M_2.t(selectorA, 1521317780, -1932811043 * keyD + (keyA + keyC + selectorB));
    // The case number comes from M_2.g over these weighted sums, so changing a caller's constants
    // or argument order can route it to a case expecting a different array layout.
    switch (M_2.g(hash, -394526720,
        selectorA * -1188939004 + (keyD * -1844343719 + (selectorB * 1794637741
        + (mixed * 161 + (combined * 161 + (notEither * -161 + (keyC * 1794637580
        + (keyA * 1794637580 + 2133191799))))))),
        821297152,
        -1444151296 * hash + (-1398800384 * selectorA + (-2098724864 * keyD + (201850880 * selectorB
        + (1121407813 * mixed + (combined * 1121407813 + (-1121407813 * notEither
        + (-919556932 * keyC + (keyA * -919556932 - 154402816)))))))))) {
      case 1:
        {
          ResourceRepository repository = (ResourceRepository) args[0];
          String target = (String) args[1];
          KeyBytes keyBytes = (KeyBytes) args[2];
          // Case 1 pairs the URL built from the key bytes with TargetUriParams for the target.
          String url = repository.resourceStore.buildUrl(keyBytes);
          TargetUriParams params = new TargetUriParams(target);
          Pair pair = new Pair<>(url, params);
          int state = seed;
          // Reduces to seed + 55, so with seed 1 lastState becomes 56.
          lastState = ((state ^ 0x37) + ((state & 0x37) << 1)) % 128;
          return pair;
        }
      case 2:
        return getApiClient(args);
      case 3:
        {
          ResourceRepository repository = (ResourceRepository) args[0];
          String target = (String) args[1];
          KeyBytes keyBytes = (KeyBytes) args[2];
          RequestPairCallable callable = new RequestPairCallable(repository, target, keyBytes);
          // Wraps a RequestPairCallable for the same three arguments, then chains
          // LoginTokenRequestMapper, RedirectResultMapper and ResourceErrorMapper, each holding
          // this repository, in that order.
          g_2 pipeline = new d_2(callable, 2).g(new LoginTokenRequestMapper<>(repository)).j(new RedirectResultMapper(repository))
              .l(new ResourceErrorMapper<>(repository));
          lastState = (seed + 25) % 128;
          return pipeline;
        }
      case 4:
        {
          ResourceRepository repository = (ResourceRepository) args[0];
          RedirectToken token = (RedirectToken) args[1];
          int state = seed;
          int merged = state | 0x2f;
          int doubled = merged << 1;
          int negated = -(~(state & 0x2f) & merged);
          // Reduces to seed + 47; with seed 1 lastState becomes 48.
          lastState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
          Uri uri = repository.uriBuilder.resolve(token.getRedirectUri());
          String value = token.getToken();
          // A missing token becomes an empty string, so RedirectUriResult always receives a
          // non-null value; this branch also resets lastState to seed + 55.
          if (value == null) {
            lastState = (seed + 55) % 128;
            value = "";
          }
          RedirectUriResult result = new RedirectUriResult(value, uri);
          int current = lastState;
          int masked = current & 0x3b;
          int mergedCurrent = -(-(current ^ 0x3b | masked));
          // Reduces to lastState + 59 modulo 128; from 48 this gives 107, and from the null-token
          // value 56 it gives 115.
          seed = (((masked | mergedCurrent) << 1) - (mergedCurrent ^ masked)) % 128;
          return result;
        }
      case 5:
        return getErrorConverterField(args);
      case 6:
        return buildRequest(args);
      default:
        {
          // The default route forwards the three-entry layout back into dispatch with the key
          // constants fetchPair uses.
          Object[] forwarded = {(ResourceRepository) args[0], (String) args[1], (KeyBytes) args[2]};
          int state = lastState;
          seed = M_2.f(state & ~0x35 | ~state & 0x35, ~-(-((state & 0x35) << 1)), 1, 128);
          int uid = Base64Codec.sample();
          int freeMemory = ErrorConsumer9.freeMemorySample();
          int errorCode = SdkIoException.getErrorCode();
          Pair pair = (Pair) dispatch(
              SdkIoException.getErrorCode(), freeMemory, forwarded, -937184593, uid, 937184594, errorCode);
          // Replaces the seed set by M_2.f with lastState + 47 once the inner call returns.
          seed = (lastState + 47) % 128;
          return pair;
        }
    }
  }

  /**
   * Uses the same key constants as the default route's inner call.
   */
  private final Pair<String, TargetUriParams> fetchPair(String target, KeyBytes keyBytes) {
    Object[] args = {this, target, keyBytes};
    int uid = Base64Codec.sample();
    int freeMemory = ErrorConsumer9.freeMemorySample();
    int errorCode = SdkIoException.getErrorCode();
    return (Pair) dispatch(
        SdkIoException.getErrorCode(), freeMemory, args, -937184593, uid, 937184594, errorCode);
  }

  /**
   * Identical array and key constants to buildPair, but reachable from outside the class.
   */
  public static Pair resolvePair(ResourceRepository repository, String target, KeyBytes keyBytes) {
    Object[] args = {repository, target, keyBytes};
    int cpuReading = ResultObserver.nextCpuReading();
    int errorCode = SdkIoException.getErrorCode();
    int uid = Base64Codec.sample();
    return (Pair) dispatch(
        ErrorConsumer9.freeMemorySample(), errorCode, args, -309582015, cpuReading, 309582015, uid);
  }

  private static Object getApiClient(Object[] args) {
    ResourceRepository repository = (ResourceRepository) args[0];
    int state = seed;
    int masked = state & 0x6d;
    // next reduces to seed + 109; with seed 1 it is 110, so lastState becomes 110.
    int next = (~masked & (state | 0x6d)) + (masked << 1);
    lastState = next % 128;
    int parity = next % 2;
    LoginTokenApi apiClient = repository.apiClient;
    if (parity != 0) {
      int trap = 49 / 0;
    }
    state += 70;
    // -2 - ~state equals state - 1, so after adding 70 the stored value is seed + 69, which is 70
    // from seed 1.
    lastState = (-2 - ~state) % 128;
    return apiClient;
  }

  private static Object getErrorConverterField(Object[] args) {
    ResourceRepository repository = (ResourceRepository) args[0];
    int state = lastState;
    int masked = state & 0x15;
    int merged = state ^ 0x15 | masked;
    // next reduces to lastState + 21, so seed becomes that sum modulo 128; from 0 it is 21.
    int next = (masked & merged) + (merged | masked);
    seed = next % 128;
    int parity = next % 2;
    ErrorMapper11 errorConverter = repository.errorConverter;
    if (parity == 0) {
      throw null;
    }
    return errorConverter;
  }

  /**
   * Uses the same key constants as buildRequest's inner call.
   */
  private final y3.a_2 requestFor(RedirectToken token) {
    Object[] args = {this, token};
    int uptime = UptimeHolder.getStartUptime();
    int elapsed = SessionWrapper.readElapsedRealtime();
    int priority = TickSource.nextThreadPriority();
    return (y3.a_2) dispatch(
        ResultObserver.nextCpuReading(), elapsed, args, -2078332436, uptime, 2078332440, priority);
  }

  /**
   * Packs this repository with the target and key bytes in the three-entry layout that cases 1 and
   * 3 read.
   */
  public final D_2<y3.a_2> fetchAsync(String target, KeyBytes keyBytes) {
    Object[] args = {this, target, keyBytes};
    int maxMemory = ErrorConsumer10.readMaxMemory();
    int threadId = CallableTask10.currentThreadId();
    int cpuReading = ResultObserver.nextCpuReading();
    return (D_2) dispatch(
        SuccessRunnable4.nextThreadCount(), threadId, args, 1331260906, maxMemory, -1331260903, cpuReading);
  }
}

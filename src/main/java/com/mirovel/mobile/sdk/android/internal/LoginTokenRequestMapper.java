package com.mirovel.mobile.sdk.android.internal;

import kotlin.Pair;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a Pair of URL and TargetUriParams into the login-token request.
 */
final class LoginTokenRequestMapper<T, R> implements Function {

  public static int callIndex;
  private static int seed;
  private ResourceRepository repository;
  public static int callCount;
  private static int lastState;

  static {
    callCount = 0;
    seed = 1;
  }

  public LoginTokenRequestMapper(ResourceRepository resourceRepository) {
    this.repository = resourceRepository;
  }

  // Refreshes the cached CPU time once every 7490332 calls.
  public static int nextCallIndex() {
    int count = callCount;
    int remainder = count % 7490332;
    callCount = count + 1;
    if (remainder != 0) {
      return callIndex;
    }
    return callIndex = (int) android.os.Process.getElapsedCpuTime();
  }

  /**
   * Applies this function to the given argument.
   *
   * @param pair the function argument
   * @return the function result
   */
  @Override
  public Object apply(final Object pair) {
    int state = lastState;
    int masked = state & 0x39;
    int merged = state ^ 0x39 | masked;
    // seed becomes lastState + 57. lastState starts at 0, so the first call sets 57.
    seed = ((masked ^ merged) + ((merged & masked) << 1)) % 128;
    H_2 result = mapPair((Pair) pair);
    int current = seed;
    // This reduces to seed + 113.
    lastState = ((current ^ 0x71) + ((current & 0x71) << 1)) % 128;
    return result;
  }

  public final H_2 mapPair(Pair<String, TargetUriParams> pair) {
    int state = seed;
    int merged = state | 5;
    int doubled = merged << 1;
    int negated = -(~(state & 5) & merged);
    // next equals seed + 5; from 57 it is 62, which is even, so the request is returned. An odd
    // value calls createLoginToken and then throws NullPointerException.
    int next = (doubled & negated) + (negated | doubled);
    lastState = next % 128;
    int parity = next % 2;
    Object[] args = {repository};
    int requestCount = TransactionRequestMapper.getCounter();
    int threadId = CallableTask10.currentThreadId();
    int priority = TickSource.nextThreadPriority();
    if (parity != 0) {
      ((LoginTokenApi) ResourceRepository.dispatch(
          TickSource.nextThreadPriority(), threadId, args, -1358558640, requestCount, 1358558642,
          priority))
          .createLoginToken(pair.getFirst(), pair.getSecond());
      throw null;
    }
    // Fetches the API client with the same constants as apiClientOf.
    D_2<RedirectToken> tokenRequest = new D_2<>(((LoginTokenApi) ResourceRepository.dispatch(
        TickSource.nextThreadPriority(), threadId, args, -1358558640, requestCount, 1358558642,
        priority))
        .createLoginToken(pair.getFirst(), pair.getSecond()));
    int current = seed;
    int maskedCurrent = current & 0x53;
    int mergedCurrent = current ^ 0x53 | maskedCurrent;
    // This reduces to seed + 83.
    lastState = (((maskedCurrent | mergedCurrent) << 1) - (mergedCurrent ^ maskedCurrent)) % 128;
    return tokenRequest;
  }
}

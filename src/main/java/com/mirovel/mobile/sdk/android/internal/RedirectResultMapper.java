package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class RedirectResultMapper implements Function {

  public static int cachedCpuTime;
  private static int callCount;
  private static int stateIndex;
  public static int callIndex;
  private ResourceRepository owner;

  static {
    callIndex = 0;
    stateIndex = 1;
  }

  public RedirectResultMapper(ResourceRepository resourceRepository) {
    this.owner = resourceRepository;
  }

  // Refreshes the cached CPU time once every 8878103 calls.
  public static int readCpuTime() {
    // The index starts at 0, so the first call reads the CPU time.
    int count = callIndex;
    int remainder = count % 8878103;
    callIndex = count + 1;
    if (remainder != 0) {
      return cachedCpuTime;
    }
    return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
  }

  /**
   * Applies this function to the given argument.
   *
   * @param redirectToken the function argument
   * @return the function result
   */
  @Override
  public Object apply(final Object redirectToken) {
    int n = RedirectResultMapper.callCount;
    int n2 = n & 0x45;
    int n3 = -(-(n | 0x45));
    // next equals callCount + 69. callCount starts at 0, so the first call gets 69, which is odd,
    // and returns. An even value throws NullPointerException.
    int next = (n2 & n3) + (n3 | n2);
    RedirectResultMapper.stateIndex = next % 128;
    int parity = next % 2;
    RedirectToken token = (RedirectToken) redirectToken;
    if (parity == 0) {
      mapResult(token);
      throw null;
    }
    return mapResult(token);
  }

  public final y3.a_2 mapResult(RedirectToken token) {
    int n = RedirectResultMapper.stateIndex;
    // This reduces to stateIndex + 109. From 69 it gives 178 % 128 = 50, which is even; an odd
    // value builds the result and then throws.
    int next = (n & ~0x6d | ~n & 0x6d) - ~((n & 0x6d) << 1) - 1;
    RedirectResultMapper.callCount = next % 128;
    int parity = next % 2;
    Object[] args = {owner, token};
    int handlerCount = TokenRequestHandler.nextUptime();
    int uptime = UptimeHolder.getStartUptime();
    int threadId = CallableTask10.currentThreadId();
    if (parity != 0) {
      // Uses the same constants as fetchResult.
      y3.a_2 result = (y3.a_2) ResourceRepository.dispatch(
          TokenRequestHandler.nextUptime(), uptime, args, -1549111621, handlerCount, 1549111627, threadId);
      throw null;
    }
    y3.a_2 result = (y3.a_2) ResourceRepository.dispatch(
        TokenRequestHandler.nextUptime(), uptime, args, -1549111621, handlerCount, 1549111627, threadId);
    int current = RedirectResultMapper.callCount;
    int doubled = (current ^ 0x69 | current & 0x69) << 1;
    int negated = -(~current & 0x69 | current & ~0x69);
    // This reduces to callCount + 105.
    RedirectResultMapper.stateIndex = ((doubled & negated) + (negated | doubled)) % 128;
    return result;
  }
}

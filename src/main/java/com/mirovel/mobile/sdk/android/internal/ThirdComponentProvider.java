/*
 * Builds ApiCallWrapper objects from five injected providers through a Dagger Provider. get()
 * calls createInstance(), which resolves the dependencies into an array and passes it to
 * dispatch() with probed values. When dispatch()'s M_2 check yields 1, it constructs the wrapper;
 * otherwise instantiate() wraps the array in a new provider. build() and create() are static entry
 * points into dispatch(). stateSeed and stateCache are updated in turn, each one derived from the
 * other, mod 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ThirdComponentProvider implements Provider {
  public static int callCount;
  public static int cachedActiveThreads;
  private static int stateCache;
  private static int stateSeed = 1;
  private final Provider dependency1;
  private final Provider dependency2;
  private final Provider dependency3;
  private final Provider dependency4;
  private final Provider dependency5;

  public ThirdComponentProvider(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider dependency5) {
    this.dependency1 = dependency1;
    this.dependency2 = dependency2;
    this.dependency3 = dependency3;
    this.dependency4 = dependency4;
    this.dependency5 = dependency5;
  }

  // Re-reads the active thread count only on every 8594126th call.
  public static int activeThreadCount() {
    int count = callCount;
    if (count % 8594126 != 0) {
      callCount = count + 1;
      return cachedActiveThreads;
    }
    callCount = count + 1;
    return cachedActiveThreads = Thread.activeCount();
  }

  // Builds the wrapper when the check passes, otherwise wraps the arguments in a new provider.
  public static Object dispatch(int selector, Object[] args, int arg1, int arg2, int arg3, int arg4, int arg5) {
    // v1 to v5 mix selector, arg2 and arg3 bitwise, and v6 comes from M_2.t. Only M_2.g returning
    // 1 selects construction.
    int v1 = ~(~selector | arg3);
    int v2 = ~(~selector | arg2) | v1;
    int v3 = ~arg2;
    int v4 = ~(~arg3 | ~selector | arg2) | ~(~selector | v3 | arg3);
    int v5 = ~(v3 | selector) | v1;
    int v6 = M_2.t(arg1, 2108813197, -1696018712 * arg5 + (selector + arg2 + arg4));
    boolean v8 = M_2.g(v6, -60686336, arg1 * 155295761 + (arg5 * -1290304248 + (arg4 * 362004373 + (v5 * 199 + (v4 * 199 + (v2 * -398 + (arg2 * 362004174 + (selector * 362004572 - 1408384217))))))), -1680474112, -1705377792 * v6 + (227278848 * arg1 + (39845888 * arg5 + (716963840 * arg4 + (-504768533 * v5 + (v4 * -504768533 + (1009537066 * v2 + (1221732374 * arg2 + (212195308 * selector - 2121662464))))))))
    ) == 1;
    if (!v8) {
      return instantiate(args);
    }
    // The five entries must match ApiCallWrapper's constructor types in order, or a cast throws
    // ClassCastException.
    TransactionService arg0 = (TransactionService) args[0];
    ErrorMapper16 arg1a = (ErrorMapper16) args[1];
    HttpErrorMapper2 arg2a = (HttpErrorMapper2) args[2];
    ErrorMapper17 arg3a = (ErrorMapper17) args[3];
    ErrorDetailMapper arg4a = (ErrorDetailMapper) args[4];
    ApiCallWrapper result = new ApiCallWrapper(arg0, arg1a, arg2a, arg3a, arg4a);
    int state = stateCache;
    // (x|47)<<1 minus x^47 equals x+47, so stateSeed becomes (stateCache+47)%128.
    stateSeed = (((state | 47) << 1) - (state ^ 47)) % 128;
    return result;
  }

  public static ApiCallWrapper build(TransactionService arg0, ErrorMapper16 arg1, HttpErrorMapper2 arg2, ErrorMapper17 arg3, ErrorDetailMapper arg4) {
    Object[] args = {
        arg0,
        arg1,
        arg2,
        arg3,
        arg4,
    };
    int threadPriority = ThreadPriorityCache.getThreadPriority();
    int elapsedRealtime = ElapsedRealtimeTicker.getElapsedRealtime();
    int activeThreads = BackgroundTask2.getActiveThreadCount();
    // getThreadPriority() is called a second time as arg1, so arg1 and arg3 can differ. The
    // constant pair sums to 1, and the result is cast to ApiCallWrapper, so construction must be
    // chosen.
    return (ApiCallWrapper) dispatch(-1982104629, args, ThreadPriorityCache.getThreadPriority(), 1982104630, threadPriority, elapsedRealtime, activeThreads);
  }

  @Override
  public Object get() {
    int state = stateSeed;
    // temp is (stateSeed|109)<<1 and temp2 is -(stateSeed^109), so next equals stateSeed+109. That
    // is 110 with the initial stateSeed of 1.
    int temp = (state ^ 109 | state & 109) << 1;
    int temp2 = -(~state & 109 | state & ~109);
    int next = (temp ^ temp2) + ((temp2 & temp) << 1);
    stateCache = next % 128;
    if (next % 2 != 0) {
      createInstance();
      throw null;
    }
    return createInstance();
  }

  public ApiCallWrapper createInstance() {
    int state = stateCache;
    stateSeed = M_2.f(state & 87, ~(state | 87), 1, 128);
    // Each dependency is resolved once per call, in constructor order.
    Object[] args = {
        (TransactionService) dependency1.get(),
        (ErrorMapper16) dependency2.get(),
        (HttpErrorMapper2) dependency3.get(),
        (ErrorMapper17) dependency4.get(),
        (ErrorDetailMapper) dependency5.get(),
    };
    int threadPriority = ThreadPriorityCache.getThreadPriority();
    int elapsedRealtime = ElapsedRealtimeTicker.getElapsedRealtime();
    int activeThreads = BackgroundTask2.getActiveThreadCount();
    ApiCallWrapper result = (ApiCallWrapper) dispatch(-1982104629, args, ThreadPriorityCache.getThreadPriority(), 1982104630, threadPriority, elapsedRealtime, activeThreads);
    int state2 = stateSeed;
    // (x^77)+((x&77)<<1) equals x+77, so stateCache becomes (stateSeed+77)%128.
    stateCache = ((state2 ^ 77) + ((state2 & 77) << 1)) % 128;
    return result;
  }

  private static Object instantiate(Object[] args) {
    // In this branch args must hold five Provider objects.
    Provider arg0 = (Provider) args[0];
    Provider arg1 = (Provider) args[1];
    Provider arg2 = (Provider) args[2];
    Provider arg3 = (Provider) args[3];
    Provider arg4 = (Provider) args[4];
    ThirdComponentProvider result = new ThirdComponentProvider(arg0, arg1, arg2, arg3, arg4);
    int state = stateSeed;
    // (x&25)+(x|25) equals x+25, so next is stateSeed+25.
    int next = (state & 25) + (state | 25);
    stateCache = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return result;
  }

  public static ThirdComponentProvider create(Provider arg0, Provider arg1, Provider arg2, Provider arg3, Provider arg4) {
    Object[] args = {
        arg0,
        arg1,
        arg2,
        arg3,
        arg4,
    };
    int uid = UidHolder.getUid();
    int cpuTime = CpuTimeReader.readCpuTime();
    int elapsedRealtime = ElapsedRealtimeTicker.getElapsedRealtime();
    // getElapsedRealtime() is called again for arg1, while the stored elapsedRealtime goes to
    // arg5. The pair 2114692260 and -2114692260 sums to 0, and the cast to ThirdComponentProvider
    // needs the instantiate branch.
    return (ThirdComponentProvider) dispatch(2114692260, args, ElapsedRealtimeTicker.getElapsedRealtime(), -2114692260, uid, cpuTime, elapsedRealtime);
  }
}

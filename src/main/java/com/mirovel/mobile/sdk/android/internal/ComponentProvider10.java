/*
 * Supplies AuthHandler instances from seven injected providers, and creates itself from seven
 * providers; both paths run through dispatch. get calls buildComponent, which takes one value from
 * each stored provider in field order, packs the values into an array and calls dispatch; build
 * does the same with values the caller already has. dispatch casts the array to AuthHandler's
 * seven parameter types and constructs it when M_2.g returns 1; otherwise it hands the array to
 * instantiate, which builds a new ComponentProvider10. Each step also rewrites the private static
 * stateFlag from stateSeed and checks the parity of the value it derives.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ComponentProvider10 implements Provider {
  public static int cachedThreadId;
  public static int threadIdCallCount;
  /**
   * stateFlag is rewritten from stateSeed at each step below. stateSeed is private and only read
   * in this class, so it keeps its default 0, and the worked values in the comments below assume
   * that.
   */
  private static int stateFlag = 1;
  private static int stateSeed;
  /**
   * dependency1 supplies the ApiCallWrapper and so on through dependency7, which supplies the
   * SchedulerHolder, matching the order of AuthHandler's constructor parameters.
   */
  private final Provider dependency1;
  private final Provider dependency2;
  private final Provider dependency3;
  private final Provider dependency4;
  private final Provider dependency5;
  private final Provider dependency6;
  private final Provider dependency7;

  public ComponentProvider10(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider dependency5, Provider dependency6, Provider dependency7) {
    this.dependency1 = dependency1;
    this.dependency2 = dependency2;
    this.dependency3 = dependency3;
    this.dependency4 = dependency4;
    this.dependency5 = dependency5;
    this.dependency6 = dependency6;
    this.dependency7 = dependency7;
  }

  // Re-reads the thread id only on every 5679031st call.
  public static int currentThreadId() {
    // The first call sees a count of 0, so it reads and caches the current thread's id. The next
    // 5679030 calls return that cached value, and the id is read again when the count reaches
    // 5679031.
    int count = threadIdCallCount;
    if (count % 5679031 != 0) {
      threadIdCallCount = count + 1;
      return cachedThreadId;
    }
    threadIdCallCount = count + 1;
    return cachedThreadId = (int) Thread.currentThread().getId();
  }

  // Builds the component when the check passes, otherwise wraps the arguments in a new provider.
  public static Object dispatch(int selector, int arg1, int arg2, int arg3, int arg4, int arg5, Object[] args) {
    // v0, v1 and v2 are bitwise mixes of selector, arg4 and arg5, and they are used only as input
    // to M_2.g.
    int v0 = arg5 | selector | arg4;
    int v1 = ~(~arg4 | selector) | arg5;
    int v2 = ~(~arg5 | selector);
    int v3 = M_2.t(arg1, -2047965933, 1132004924 * arg2 + (arg5 + selector + arg3));
    boolean v5 = M_2.g(v3, -2108293120, arg1 * -1468578859 + (arg2 * 1544553956 + (arg3 * -767559561 + (v2 * 544 + (v1 * 544 + (v0 * -544 + (selector * -767559017 + (arg5 * -767560105 - 1188649921))))))), -2075787264, -1143341056 * v3 + (830210048 * arg1 + (1823473664 * arg2 + (-2079064064 * arg3 + (565098208 * v2 + (v1 * 565098208 + (-565098208 * v0 + (-1513965855 * selector + (1650805025 * arg5 - 289800192))))))))
    ) == 1;
    // Any result other than 1 from M_2.g takes this branch, so args must then hold seven Provider
    // objects, or instantiate raises ClassCastException.
    if (!v5) {
      return instantiate(args);
    }
    // On this branch args must hold the seven AuthHandler constructor arguments in this order; an
    // element of the wrong type raises ClassCastException.
    ApiCallWrapper arg0 = (ApiCallWrapper) args[0];
    Storage arg1a = (Storage) args[1];
    ProfileRepository2 arg2a = (ProfileRepository2) args[2];
    PreferenceStore3 arg3a = (PreferenceStore3) args[3];
    ConfigRepository arg4a = (ConfigRepository) args[4];
    JsonMapper2 arg5a = (JsonMapper2) args[5];
    SchedulerHolder arg6 = (SchedulerHolder) args[6];
    AuthHandler result = new AuthHandler(arg0, arg1a, arg2a, arg3a, arg4a, arg5a, arg6);
    int state = stateSeed;
    // (state | 113) * 2 - (state ^ 113) equals state + 113, so with stateSeed at 0 stateFlag
    // becomes 113.
    stateFlag = (((state | 113) << 1) - (state ^ 113)) % 128;
    return result;
  }

  public static ComponentProvider10 createFromProviders(Provider arg0, Provider arg1, Provider arg2, Provider arg3, Provider arg4, Provider arg5, Provider arg6) {
    Object[] args = {
        arg0,
        arg1,
        arg2,
        arg3,
        arg4,
        arg5,
        arg6,
    };
    // The sampled threadId, value, startTime and priority become dispatch's arg1 to arg4, between
    // the constant selector and the constant arg5. Because of the cast, dispatch must take its
    // instantiate branch here; an AuthHandler result would raise ClassCastException.
    int priority = ValueSourceA.getPriority10();
    int startTime = TickSource.nextStartUptime();
    int value = PinErrorConsumer.resolveValue();
    int threadId = RequestProvider.getThreadId();
    return (ComponentProvider10) dispatch(-776242042, threadId, value, startTime, priority, 776242042, args);
  }

  public static AuthHandler build(ApiCallWrapper arg0, Storage arg1, ProfileRepository2 arg2, PreferenceStore3 arg3, ConfigRepository arg4, JsonMapper2 arg5, SchedulerHolder arg6) {
    Object[] args = {
        arg0,
        arg1,
        arg2,
        arg3,
        arg4,
        arg5,
        arg6,
    };
    // The call has the same shape as the one in buildComponent: TickSource.nextCount() fills arg1
    // and the sampled values fill arg2 to arg4. The cast requires the AuthHandler branch.
    int threadPriority = RegistrationErrorForwarder.sample();
    int threadId = HeapStatsRunnable.sample();
    int freeMemory = TransformFunction.readFreeMemory();
    return (AuthHandler) dispatch(-1248987169, TickSource.nextCount(), freeMemory, threadId, threadPriority, 1248987170, args);
  }

  @Override
  public Object get() {
    int state = stateSeed;
    // sum is state + 82, and next is sum - 1, because ~sum + 2 * sum = sum - 1. With stateSeed at
    // 0, next is 81, which is odd, so this branch is skipped.
    int sum = (state & 82) + (state | 82);
    int next = ~sum + (sum << 1);
    stateFlag = next % 128;
    if (next % 2 == 0) {
      buildComponent();
      throw null;
    }
    AuthHandler result = buildComponent();
    state = stateSeed;
    // low is always a subset of high, so mixed reduces to (state & 9) + (state | 9), which is
    // state + 9. With stateSeed at 0, mixed is 9, odd, and result is returned.
    int low = state & 9;
    int high = -(-(state ^ 9 | low));
    int mixed = (low & high) + (high | low);
    stateFlag = mixed % 128;
    if (mixed % 2 == 0) {
      throw null;
    }
    return result;
  }

  public AuthHandler buildComponent() {
    int state = stateSeed;
    // stateFlag is (stateSeed + 107) % 128 here. A provider that returns an object of the wrong
    // type raises ClassCastException before dispatch runs.
    stateFlag = (((state | 107) << 1) - (state ^ 107)) % 128;
    Object[] args = {
        (ApiCallWrapper) dependency1.get(),
        (Storage) dependency2.get(),
        (ProfileRepository2) dependency3.get(),
        (PreferenceStore3) dependency4.get(),
        (ConfigRepository) dependency5.get(),
        (JsonMapper2) dependency6.get(),
        (SchedulerHolder) dependency7.get(),
    };
    int threadPriority = RegistrationErrorForwarder.sample();
    int threadId = HeapStatsRunnable.sample();
    int freeMemory = TransformFunction.readFreeMemory();
    AuthHandler result = (AuthHandler) dispatch(-1248987169, TickSource.nextCount(), freeMemory, threadId, threadPriority, 1248987170, args);
    // With stateSeed at 0, state is 93, which is odd, so result is returned.
    state = stateSeed + 93;
    stateFlag = state % 128;
    if (state % 2 == 0) {
      throw null;
    }
    return result;
  }

  private static Object instantiate(Object[] args) {
    Provider arg0 = (Provider) args[0];
    Provider arg1 = (Provider) args[1];
    Provider arg2 = (Provider) args[2];
    Provider arg3 = (Provider) args[3];
    Provider arg4 = (Provider) args[4];
    Provider arg5 = (Provider) args[5];
    Provider arg6 = (Provider) args[6];
    ComponentProvider10 result = new ComponentProvider10(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
    int state = stateSeed;
    // Because ~-x is x - 1, next reduces to 2 * (state | 69) - (state ^ 69), which is state + 69.
    // With stateSeed at 0, next is 69, odd, so the new provider is returned.
    int combined = state | 69;
    int next = (combined << 1) - ~-(~(state & 69) & combined) - 1;
    stateFlag = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return result;
  }
}

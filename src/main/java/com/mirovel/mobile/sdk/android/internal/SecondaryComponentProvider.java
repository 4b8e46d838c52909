/*
 * Supplies OtpAuthenticator instances from seven injected providers, and creates itself from seven
 * providers; both paths go through dispatch. get calls buildTask, which takes one value from each
 * stored provider in order and passes the values to dispatch; createTask does the same with values
 * the caller already has, and create passes the providers themselves. dispatch constructs an
 * OtpAuthenticator when M_2.g returns 1; otherwise it passes the array to instantiate, which
 * builds a new SecondaryComponentProvider. The private static stateSeed and stateCache carry state
 * between calls: buildTask writes stateSeed from stateCache, which dispatch and instantiate derive
 * from stateSeed.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SecondaryComponentProvider implements Provider {
  public static int cachedTid;
  /**
   * stateSeed starts at 1 and only buildTask writes it; stateCache holds the value each step
   * derives from stateSeed.
   */
  private static int stateSeed = 1;
  private static int stateCache;
  public static int tidCallCount;
  /**
   * dependency1 supplies the ProfileStore and so on through dependency7, which supplies the
   * DeviceIntegrityChecker, matching the order of OtpAuthenticator's constructor parameters.
   */
  private final Provider dependency1;
  private final Provider dependency2;
  private final Provider dependency3;
  private final Provider dependency4;
  private final Provider dependency5;
  private final Provider dependency6;
  private final Provider dependency7;

  public SecondaryComponentProvider(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider dependency5, Provider dependency6, Provider dependency7) {
    this.dependency1 = dependency1;
    this.dependency2 = dependency2;
    this.dependency3 = dependency3;
    this.dependency4 = dependency4;
    this.dependency5 = dependency5;
    this.dependency6 = dependency6;
    this.dependency7 = dependency7;
  }

  public static OtpAuthenticator createTask(ProfileStore arg0, AuthHandler arg1, AuthRequestHandler4 arg2, ErrorTranslator3 arg3, BaseUrlIds arg4, RequestFactory arg5, DeviceIntegrityChecker arg6) {
    Object[] args = {
        arg0,
        arg1,
        arg2,
        arg3,
        arg4,
        arg5,
        arg6,
    };
    // dispatch receives contextVal as selector, freeMemory as arg1, nextSeed as arg3 and startTime
    // as arg4, with constants as arg2 and arg5. The cast requires the OtpAuthenticator branch,
    // since a provider result would raise ClassCastException.
    int nextSeed = TickSource.nextSeed();
    int freeMemory = SingletonSupplier2.getFreeMemory();
    int startTime = SdkComponentProvider3.getStartUptime();
    int contextVal = TickSource.contextValue();
    return (OtpAuthenticator) dispatch(contextVal, args, freeMemory, -218935270, nextSeed, startTime, 218935271);
  }

  // Builds the authenticator when the check passes, otherwise wraps the arguments in a new provider.
  public static Object dispatch(int selector, Object[] args, int arg1, int arg2, int arg3, int arg4, int arg5) {
    // v1 to v7 are bitwise mixes of arg2, arg3 and arg5, and they are used only as input to M_2.g.
    int v1 = ~arg5;
    int v2 = ~arg2;
    int v3 = ~arg3;
    int v4 = ~(v1 | v2 | v3) | ~(arg2 | arg3);
    int v5 = ~(v1 | v3);
    int v6 = arg2 | v5;
    int v7 = ~(arg3 | arg5) | (v5 | ~(v2 | arg5));
    int v8 = M_2.t(selector, 1729652556, 296844165 * arg4 + (arg5 + arg2 + arg1));
    boolean v10 = M_2.g(v8, 938541056, selector * 1773125444 + (arg4 * -698251017 + (arg1 * -1181629109 + (v7 * 118 + (v6 * -236 + (v4 * -118 + (arg2 * -1181628991 + (arg5 * -1181628991 + 1322814002))))))), -109772800, 2117271552 * v8 + (-265289728 * selector + (-279707648 * arg4 + (-1606156288 * arg1 + (-2088888926 * v7 + (-117189444 * v6 + (2088888926 * v4 + (599922083 * arg2 + (arg5 * 599922083 - 580124672))))))))
    ) == 1;
    // Any result other than 1 from M_2.g takes this branch, which needs seven Provider objects in
    // args.
    if (!v10) {
      return instantiate(args);
    }
    // On this branch args must hold the seven OtpAuthenticator constructor arguments in this
    // order; an element of the wrong type raises ClassCastException.
    ProfileStore arg0 = (ProfileStore) args[0];
    AuthHandler arg1a = (AuthHandler) args[1];
    AuthRequestHandler4 arg2a = (AuthRequestHandler4) args[2];
    ErrorTranslator3 arg3a = (ErrorTranslator3) args[3];
    BaseUrlIds arg4a = (BaseUrlIds) args[4];
    RequestFactory arg5a = (RequestFactory) args[5];
    DeviceIntegrityChecker arg6 = (DeviceIntegrityChecker) args[6];
    OtpAuthenticator result = new OtpAuthenticator(arg0, arg1a, arg2a, arg3a, arg4a, arg5a, arg6);
    int state = stateSeed;
    // (a ^ b) + ((a & b) << 1) is a + b, so the result is doubled + negated = 2 * (state | 51) -
    // (state ^ 51), which is state + 51. With stateSeed at 1, stateCache becomes 52.
    int low = state & 51;
    int doubled = (state ^ 51 | low) << 1;
    int negated = -((state | 51) & ~low);
    stateCache = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
    return result;
  }

  // Re-reads the thread id only on every 7569372nd call.
  public static int currentTid() {
    // The first call sees a count of 0, so it reads and caches android.os.Process.myTid(). The
    // next 7569371 calls return the cached value.
    int count = tidCallCount;
    if (count % 7569372 != 0) {
      tidCallCount = count + 1;
      return cachedTid;
    }
    tidCallCount = count + 1;
    return cachedTid = android.os.Process.myTid();
  }

  @Override
  public Object get() {
    int state = stateSeed;
    // stateCache is set to (stateSeed + 17) % 128; buildTask sets it again before reading it.
    stateCache = ((state & 17) + (state | 17)) % 128;
    OtpAuthenticator result = buildTask();
    // condVal2 is computed only from the identity hash and constants. The right side of the
    // comparison is computed only from TickSource.nextSeed() and constants, so the check can come
    // out differently between instances and between calls.
    int identityHash = System.identityHashCode(this);
    int d = 0xffcc8f73 ^ identityHash | ~0x33708c & identityHash;
    int temp1 = ((d | ~d) & ~d) * 623;
    int temp2 = ~temp1 & 0xb321d928 | 0x4cde26d7 & temp1;
    int temp3 = (temp1 & 0xb321d928) << 1;
    int temp4 = (temp2 ^ temp3) + ((temp3 & temp2) << 1);
    int inverted = ~identityHash;
    int e = 0x7f77f3fc & inverted | ~inverted & 0x80880c03;
    int masked = inverted & 0x80880c03;
    int scaled = -(-((masked & e | e ^ masked) * -623));
    int condVal = ((temp4 | scaled) << 1) - (scaled ^ temp4);
    int common = 0x8d8c8c73 & identityHash;
    int exclusive = (0x8d8c8c73 | identityHash) & ~common;
    int neither = ~(exclusive & common | exclusive ^ common);
    int flipped = ~0x33708c & neither | ~neither & 0x33708c | neither & 0x33708c;
    int either = identityHash & 0xf2c80f03 | 0xf2c80f03 ^ identityHash;
    int notEither = (either | ~either) & ~either;
    int diff = flipped ^ notEither;
    int both = notEither & flipped;
    int product = (both & diff | diff ^ both) * 623;
    int condVal2 = (condVal ^ product) - ~((product & condVal) << 1) - 1;
    int seed = TickSource.nextSeed();
    int seedCommon = 0xafe080ac & seed;
    int seedEither = ~seedCommon & (0xafe080ac | seed) | seedCommon;
    int seedNone = (seedEither | ~seedEither) & ~seedEither;
    int seedMix = ~seedNone & 0xe583e78b | 0x1a7c1874 & seedNone;
    int seedMasked = seedNone & 0xe583e78b;
    int seedScaled = -~-(-((seedMasked & seedMix | seedMix ^ seedMasked) * -220));
    int condVal3 = -2 - ~((0xfb816130 ^ seedScaled) + ((seedScaled & 0xfb816130) << 1));
    int seedDiff = seed ^ 0xafe080ac;
    int seedNeither = ~(seedDiff & seedCommon | seedDiff ^ seedCommon);
    int seedXor = 0x40036703 ^ seedNeither;
    int seedAnd = seedNeither & 0x40036703;
    int seedProduct = (seedAnd & seedXor | seedXor ^ seedAnd) * 220;
    int sumXor = condVal3 ^ seedProduct;
    int sum = ((seedProduct & condVal3 | sumXor) << 1) - sumXor;
    int shifted = (sum ^ 0x949acd0 | sum & 0x949acd0) << 1;
    int negated = -(~sum & 0x949acd0 | 0xf6b6532f & sum);
    // When this holds, the already built task is discarded and NullPointerException is thrown. The
    // outcome depends on this object's identity hash and TickSource.nextSeed().
    if (condVal2 <= ((shifted | negated) << 1) - (negated ^ shifted)) {
      throw null;
    }
    return result;
  }

  public OtpAuthenticator buildTask() {
    int state = stateSeed;
    // stateCache is (stateSeed + 3) % 128 here. dispatch or instantiate replaces it before it is
    // read below.
    stateCache = (state + 3) % 128;
    Object[] args = {
        (ProfileStore) dependency1.get(),
        (AuthHandler) dependency2.get(),
        (AuthRequestHandler4) dependency3.get(),
        (ErrorTranslator3) dependency4.get(),
        (BaseUrlIds) dependency5.get(),
        (RequestFactory) dependency6.get(),
        (DeviceIntegrityChecker) dependency7.get(),
    };
    // This call has the same shape as the one in createTask, so the result has to come from the
    // OtpAuthenticator branch.
    int nextSeed = TickSource.nextSeed();
    int freeMemory = SingletonSupplier2.getFreeMemory();
    int startTime = SdkComponentProvider3.getStartUptime();
    int contextVal = TickSource.contextValue();
    OtpAuthenticator result = (OtpAuthenticator) dispatch(contextVal, args, freeMemory, -218935270, nextSeed, startTime, 218935271);
    // -2 - ~x equals x - 1, so state is stateCache + 59. On the OtpAuthenticator branch,
    // stateCache is (stateSeed + 51) % 128. An odd stateSeed gives an even stateCache and an odd
    // state, so the throw is skipped and stateSeed stays odd. Starting from 1, the first call
    // gives stateCache 52, state 111 and stateSeed 111; the next call gives 34, 93 and 93.
    state = -2 - ~(stateCache + 60);
    stateSeed = state % 128;
    if (state % 2 == 0) {
      throw null;
    }
    return result;
  }

  public static SecondaryComponentProvider create(Provider arg0, Provider arg1, Provider arg2, Provider arg3, Provider arg4, Provider arg5, Provider arg6) {
    Object[] args = {
        arg0,
        arg1,
        arg2,
        arg3,
        arg4,
        arg5,
        arg6,
    };
    // dispatch receives freeMemory as selector, nextSeed as arg1, pid as arg3 and contextVal as
    // arg4, with constants as arg2 and arg5. The cast requires the instantiate branch.
    int pid = SessionProvider8.getPid();
    int nextSeed = TickSource.nextSeed();
    int contextVal = TickSource.contextValue();
    int freeMemory = SingletonSupplier2.getFreeMemory();
    return (SecondaryComponentProvider) dispatch(freeMemory, args, nextSeed, 1572708340, pid, contextVal, -1572708340);
  }

  private static Object instantiate(Object[] args) {
    Provider arg0 = (Provider) args[0];
    Provider arg1 = (Provider) args[1];
    Provider arg2 = (Provider) args[2];
    Provider arg3 = (Provider) args[3];
    Provider arg4 = (Provider) args[4];
    Provider arg5 = (Provider) args[5];
    Provider arg6 = (Provider) args[6];
    SecondaryComponentProvider result = new SecondaryComponentProvider(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
    int state = stateSeed;
    // (state & 76) + (state | 76) is state + 76, so stateCache is (stateSeed + 75) % 128. With
    // stateSeed at 1 that is 76, which is even, so the block below is skipped.
    stateCache = ((state & 76) + (state | 76) - 1) % 128;
    if (stateCache % 2 != 0) {
      int state2 = 93 / 0;
    }
    return result;
  }
}

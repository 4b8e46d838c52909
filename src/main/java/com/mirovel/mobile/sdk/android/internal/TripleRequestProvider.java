/*
 * Builds either an ApiClient or a TripleRequestProvider by passing three arguments in an Object
 * array to the static dispatch method, which picks the result type from a check computed through
 * M_2. The get, buildRequest and create paths pack a ClientValidationApi, an ErrorInfoMapper and a
 * TargetTask, while createWithProviders packs the three providers. The static guardIndex and
 * stateIndex are shared by all instances, and most paths read one and rewrite the other. Their
 * parity decides which branch runs, so results depend on the order of earlier calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

/**
 * Builds an ApiClient from a ClientValidationApi, an ErrorInfoMapper and an TargetTask. Each
 * one is fetched fresh from its provider on every build.
 */
public final class TripleRequestProvider implements Provider {

  /**
   * Its value is placed first in the argument array, and createFromArgs casts that element to
   * ClientValidationApi.
   */
  private final Provider<ClientValidationApi> clientValidationApiProvider;
  private final Provider<ErrorInfoMapper> errorInfoMapperProvider;
  private final Provider<TargetTask> dataExpiredProvider;

  /**
   * Only stores the providers and calls none of them; dispatch reaches this constructor with raw
   * casts of args[0] to args[2].
   */
  public TripleRequestProvider(final Provider<ClientValidationApi> clientValidationApiProvider, final Provider<ErrorInfoMapper> errorInfoMapperProvider,
                        final Provider<TargetTask> dataExpiredProvider) {
    this.clientValidationApiProvider = clientValidationApiProvider;
    this.errorInfoMapperProvider = errorInfoMapperProvider;
    this.dataExpiredProvider = dataExpiredProvider;
  }

  @Override
  public Object get() {
    int guard = guardIndex;
    int masked = guard & 0x65;
    // The expression equals guardIndex + 101, so the initial guardIndex of 1 gives step 102, which
    // is even and selects the returning branch.
    int step = ((guard | 0x65) & ~masked) - ~-(-(masked << 1)) - 1;
    stateIndex = step % 128;
    if (step % 2 != 0) {
      buildRequest();
      throw null;
    } else {
      ApiClient result = buildRequest();
      int state = guardIndex;
      // Together with the next two lines this sums to guardIndex + 7, and the result is reduced
      // mod 128 into stateIndex.
      int doubled = (state ^ 7 | state & 7) << 1;
      int negated = -(~state & 7 | state & ~7);
      int shift = (doubled & negated) + (negated | doubled);
      stateIndex = shift % 128;
      if (shift % 2 != 0) {
        int zero = 14 / 0;
      }
      return result;
    }
  }

  public ApiClient buildRequest() {
    int _mask1 = stateIndex;
    // _sum equals stateIndex + 25; after get stores 102 this gives 127, which is odd, so flag is
    // true and the returning branch runs.
    int _sum = (_mask1 & 0x19) + (_mask1 | 0x19);
    guardIndex = _sum % 128;
    boolean flag = _sum % 2 != 0;
    // Fetched before the branch, so this provider is called exactly once on either path.
    ClientValidationApi api = clientValidationApiProvider.get();
    if (flag) {
      ErrorInfoMapper mapper = errorInfoMapperProvider.get();
      TargetTask cache = dataExpiredProvider.get();
      // These values and the start time feed only dispatch's check, with the same fixed token and
      // y pair that create uses.
      int _rt = ElapsedRealtimeProvider.getElapsedRealtime();
      int _pid = ProcessIdCache3.getProcessId();
      int _tc = ThreadCountProvider.getThreadCount();
      return (ApiClient) dispatch(_rt, -522717271, ElapsedStartTimeCache.getStartTime(), new Object[]{api, mapper, cache}, _tc, _pid, 522717271);
    } else {
      ErrorInfoMapper mapper2 = errorInfoMapperProvider.get();
      TargetTask cache2 = dataExpiredProvider.get();
      int _rt = ElapsedRealtimeProvider.getElapsedRealtime();
      int _pid = ProcessIdCache3.getProcessId();
      int _tc = ThreadCountProvider.getThreadCount();
      ApiClient client = (ApiClient) dispatch(_rt, -522717271, ElapsedStartTimeCache.getStartTime(), new Object[]{api, mapper2, cache2}, _tc, _pid, 522717271);
      throw null;
    }
  }

  public static TripleRequestProvider createWithProviders(final Provider<ClientValidationApi> clientValidationApiProvider, final Provider<ErrorInfoMapper> errorInfoMapperProvider,
                                                                                        final Provider<TargetTask> dataExpiredProvider) {
    // The cast below succeeds only when dispatch takes its constructor branch for these inputs and
    // its different token pair.
    int pid = ProcessIdCache3.getProcessId();
    int st = ElapsedStartTimeCache.getStartTime();
    int rt = ElapsedRealtimeProvider.getElapsedRealtime();
    Object unpacked = dispatch(pid, 1891900029, ThreadIdCache9.getThreadId(), new Object[]{clientValidationApiProvider, errorInfoMapperProvider, dataExpiredProvider}, rt, st, -1891900028);
    return (TripleRequestProvider) unpacked;
  }

  /**
   * Starts at 1 so that the first get takes its even, returning branch.
   */
  private static int guardIndex = 1;
  public static int processId;
  private static int stateIndex;

  public static ApiClient create(final ClientValidationApi clientValidationApi, final ErrorInfoMapper errorInfoMapper,
      final TargetTask dataExpired) {
    int _rt = ElapsedRealtimeProvider.getElapsedRealtime();
    int _pid = ProcessIdCache3.getProcessId();
    int _tc = ThreadCountProvider.getThreadCount();
    int _st = ElapsedStartTimeCache.getStartTime();
    return (ApiClient) dispatch(_rt, -522717271, _st, new Object[]{clientValidationApi, errorInfoMapper, dataExpired}, _tc, _pid, 522717271);
  }

  /**
   * Calls Process.myPid when the counter is a multiple of 5431817, which includes the first call
   * at 0, and otherwise returns the cached processId.
   */
  public static int getProcessId() {
    int limit = 5431817;
    int n = processIdCounter;
    boolean notMatch = n % limit != 0;
    processIdCounter = n + 1;
    if (notMatch) {
      return processId;
    }
    int pid = android.os.Process.myPid();
    processId = pid;
    return pid;
  }

  public static int processIdCounter;

  // The check result selects between building the client and building this provider from the same arguments.
  public static Object dispatch(int id, int token, int time, Object[] args, int tt, int x, int y) {
    // mixA, mixB and mixC are bitwise blends of id, token and y that are used only inside the
    // polynomial passed to M_2.g.
    int notId = ~id;
    int mixA = ~(~token | y) | ~(notId | y);
    int notY = ~y;
    int tokenOnly = ~(notY | token);
    int mixB = ~(notId | token) | (~(notY | notId) | tokenOnly);
    int mixC = ~(id | notY) | tokenOnly;
    int check = M_2.t(time, -2046201414, 1039959776 * tt + (token + y + x));
    // Only a result of exactly 1 builds a provider; any other value builds an ApiClient from the
    // same array.
    if (M_2.g(check, 645267456,
        time * 406493490 + (tt * 817356128 + (x * 868239597
        + (mixC * 659 + (mixB * 659 + (mixA * -659 + (y * 868238279 + (token * 868240256 - 1765242424))))))),
        681705472,
        529399808 * check + (-406847488 * time + (-201326592 * tt + (-1788870656 * x + (2146011519 * mixC
        + (mixB * 2146011519 + (-2146011519 * mixA + (-1785926397 * y + (357140864 * token - 8388608))))))))) != 1) {
      return createFromArgs(args);
    }
    TripleRequestProvider instance = new TripleRequestProvider((Provider) args[0], (Provider) args[1], (Provider) args[2]);
    // Moves guardIndex to stateIndex + 43 mod 128.
    guardIndex = (stateIndex + 43) % 128;
    return instance;
  }

  private static Object createFromArgs(Object[] args) {
    // The array must hold the API, the mapper and the TargetTask in this order, or these casts
    // throw ClassCastException.
    ClientValidationApi api = (ClientValidationApi) args[0];
    ErrorInfoMapper mapper = (ErrorInfoMapper) args[1];
    TargetTask expired = (TargetTask) args[2];
    ApiClient instance = new ApiClient(api, mapper, expired);
    int guard = stateIndex;
    int orPart = guard | 0x31;
    int shifted = orPart << 1;
    int negated = -(~(guard & 0x31) & orPart);
    // next equals stateIndex + 49, and only an odd value lets the instance be returned.
    int next = ((shifted | negated) << 1) - (negated ^ shifted);
    guardIndex = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return instance;
  }
}

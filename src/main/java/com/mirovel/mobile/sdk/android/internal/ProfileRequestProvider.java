/*
 * Supplies SdkRequestClient instances built from a CustomRegistrationApi and an ErrorMapper13
 * taken from two injected providers. get calls buildRequest, which pulls both dependencies and
 * hands them to dispatch in an Object array; the static create and createRequest go through
 * dispatch in the same way. dispatch derives a check value through M_2 from its integer arguments
 * and, depending on it, either wraps the array entries as providers in a new
 * ProfileRequestProvider or calls createFromArgs to build the client. guardIndex and stateIndex
 * are static values below 128, and each step sets one from the other.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ProfileRequestProvider implements Provider {

  private final Provider<CustomRegistrationApi> customRegistrationApiProvider;
  private final Provider<ErrorMapper13> errorMapperProvider;

  public ProfileRequestProvider(final Provider<CustomRegistrationApi> customRegistrationApiProvider,
                                                                                    final Provider<ErrorMapper13> errorMapperProvider) {
    this.customRegistrationApiProvider = customRegistrationApiProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public Object get() {
    // With guardIndex at its initial 1, _state is 72, which is even, so the second branch returns
    // the built client.
    int _state = guardIndex + 71;
    stateIndex = _state % 128;
    if (_state % 2 != 0) {
      SdkRequestClient result = buildRequest();
      int _zero = 85 / 0;
      return result;
    } else {
      return buildRequest();
    }
  }

  public SdkRequestClient buildRequest() {
    int _state = stateIndex;
    // _combined equals stateIndex | 0x37, and the xor-plus-shifted-and sum adds the two parts, so
    // guardIndex becomes (stateIndex + 55) mod 128; for example, 72 gives 127.
    int _part1 = _state & 0x37;
    int _combined = _state ^ 0x37 | _part1;
    guardIndex = ((_part1 ^ _combined) + ((_combined & _part1) << 1)) % 128;

    CustomRegistrationApi api = customRegistrationApiProvider.get();
    ErrorMapper13 mapper = errorMapperProvider.get();

    // The thread id, CPU time, pid and start uptime only feed dispatch's integer check; api and
    // mapper must stay in this order because createFromArgs reads them by index.
    int _tid = BrowserRegistrationHandler.ThreadIdHolder.getThreadId();
    int _ctime = ErrorConsumer7.getCpuTime();

    SdkRequestClient result = (SdkRequestClient) dispatch(_tid, 560164171, ServiceFactory3.getPid(), new Object[]{api, mapper}, -560164170, _ctime, ProviderWrapper3.getStartUptime());

    int _s = guardIndex;
    // _xor is guardIndex ^ 0x79, and adding the doubled shared bits gives guardIndex + 121, so 127
    // becomes 248 mod 128 = 120, which is even, and the result is returned.
    int _a = _s & ~0x79;
    int _b = ~_s & 0x79;
    int _xor = _a | _b;
    int _and2 = (_s & 0x79) << 1;
    int _next = _xor + _and2;
    stateIndex = _next % 128;
    if (_next % 2 != 0) {
      throw null;
    }
    return result;
  }

  public static ProfileRequestProvider create(final Provider<CustomRegistrationApi> customRegistrationApiProvider,
                                                                                        final Provider<ErrorMapper13> errorMapperProvider) {
    // The providers travel in the Object array, and dispatch's provider branch casts each entry to
    // Provider.
    int _state = ErrorConsumer7.getCpuTime();
    int _memory = ComponentProvider5.nextFreeMemory();
    return (ProfileRequestProvider) dispatch(_state, 1488168023, ProviderWrapper3.getStartUptime(), new Object[]{customRegistrationApiProvider, errorMapperProvider}, -1488168023, _memory, ErrorConsumer7.getCpuTime());
  }

  public static SdkRequestClient createRequest(final CustomRegistrationApi customRegistrationApi,
      final ErrorMapper13 errorMapper) {
    // Makes the same dispatch call as buildRequest but leaves guardIndex and stateIndex untouched.
    int _tid = BrowserRegistrationHandler.ThreadIdHolder.getThreadId();
    int _ctime = ErrorConsumer7.getCpuTime();
    return (SdkRequestClient) dispatch(_tid, 560164171, ServiceFactory3.getPid(), new Object[]{customRegistrationApi, errorMapper}, -560164170, _ctime, ProviderWrapper3.getStartUptime());
  }

  public static int getThreadId() {
    // The tid is read with Process.myTid when the counter is 0 or a multiple of 8304807; other
    // calls return the stored threadId.
    int counter = threadIdCounter;
    int interval = 8304807;
    int remainder = counter % interval;
    threadIdCounter = counter + 1;
    if (remainder != 0) {
      return threadId;
    }
    threadId = android.os.Process.myTid();
    return threadId;
  }

  /**
   * Starts at 1 so that the first get takes the branch that returns the client, as traced above.
   */
  private static int guardIndex = 1;
  private static int stateIndex;
  public static int threadId;
  public static int threadIdCounter;

  // The check result selects between building this provider and building the client from the same arguments.
  public static Object dispatch(int id, int token, int time, Object[] args, int tt, int x, int y) {
    // mixA, mixB and mixC combine id, token and tt bitwise, and together with the raw integers
    // they feed both M_2 calls; only a g result other than 1 leads to the provider branch.
    int notTt = ~tt;
    int tokenOnly = ~(~token | notTt);
    int mixA = ~(~id | notTt) | tokenOnly;
    int mixB = token | tt;
    int mixC = ~(id | notTt) | tokenOnly;
    int check = M_2.t(y, -126594725, 1258674323 * time + (token + tt + x));
    if (M_2.g(check, -275906560,
        y * 1378977669 + (time * -2121497779 + (x * -1656160097
        + (mixC * 621 + (mixB * 621 + (mixA * 621 + (tt * -1656161339 + (token * -1656160718 - 817430035))))))),
        -372375552,
        -541982720 * check + (-991690752 * y + (881065984 * time + (1609302016 * x + (-1236376205 * mixC
        + (mixB * -1236376205 + (mixA * -1236376205 + (-212912869 * tt + (-1449289074 * token + 1954676736)))))))))
        != 1) {
      ProfileRequestProvider impl = new ProfileRequestProvider((Provider) args[0], (Provider) args[1]);
      // stateIndex becomes (guardIndex + 21) mod 128; for example, guardIndex 1 gives 22.
      stateIndex = (guardIndex + 21) % 128;
      return impl;
    }
    return createFromArgs(args);
  }

  private static Object createFromArgs(Object[] args) {
    // args[0] must be a CustomRegistrationApi and args[1] an ErrorMapper13, or the casts throw
    // ClassCastException.
    CustomRegistrationApi api = (CustomRegistrationApi) args[0];
    ErrorMapper13 mapper = (ErrorMapper13) args[1];
    SdkRequestClient client = new SdkRequestClient(api, mapper);
    int _state = stateIndex;
    // _shifted is 2 × (stateIndex | 0x5d) and _negated is -(stateIndex ^ 0x5d), so _next is
    // stateIndex + 93; for example, 72 gives 165 mod 128 = 37, which is odd, so the client is
    // returned.
    int _part1 = _state & 0x5d;
    int _shifted = (_state ^ 0x5d | _part1) << 1;
    int _negated = -((_state | 0x5d) & ~_part1);
    int _next = (_shifted ^ _negated) + ((_negated & _shifted) << 1);
    guardIndex = _next % 128;
    if (_next % 2 == 0) {
      int _zero = 91 / 0;
    }
    return client;
  }

}

/*
 * A Provider of DeregistrationTask objects. Each task is built from an ObservableRequester,
 * RequestHandler3, AuthenticationHandler3, ConfigRepository and ErrorTranslator2, taken in that
 * order from five upstream providers. Both construction paths go through dispatch. When the M_2
 * predicate is not 1, dispatch calls newService. When it is exactly 1, dispatch calls
 * createInstance, which builds a ServiceBundleProvider. Each of these reads a five-element args
 * array by position. createService and buildService pass -786147407/786147407. create passes
 * 1356057477/-1356057476. The static seedA and seedB are shared across instances and are stepped
 * modulo 128 around every build. getMaxMemory caches Runtime.maxMemory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ServiceBundleProvider implements Provider {
  public static int maxMemory;
  public static int callCounter;

  private final Provider firstProvider;
  private final Provider secondProvider;
  private final Provider thirdProvider;
  private final Provider fourthProvider;
  private final Provider fifthProvider;
  private static int seedA;
  private static int seedB = 1;

  public ServiceBundleProvider(
      final Provider firstProvider,
      final Provider secondProvider,
      final Provider thirdProvider,
      final Provider fourthProvider,
      final Provider fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  private static Object createInstance(Object[] args) {
    // args must hold five Providers in constructor order. No type check is done beyond the casts.
    final Provider first = (Provider) args[0];
    final Provider second = (Provider) args[1];
    final Provider third = (Provider) args[2];
    final Provider fourth = (Provider) args[3];
    final Provider fifth = (Provider) args[4];

    ServiceBundleProvider instance =
        new ServiceBundleProvider(first, second, third, fourth, fifth);

    // state bookkeeping; divides by zero on an even result
    int x = seedA;
    // ((x|0x67) & ~y) is x XOR 0x67, and y<<1 adds the shared bits twice, so z = seedA + 103.
    // seedA 0 gives 103, which is odd.
    int y = x & 0x67;
    int z = ((x | 0x67) & ~y) + (y << 1);
    seedB = z % 128;
    if (z % 2 == 0) {
      int trap = 68 / 0;
    }

    return instance;
  }

  // The opaque predicate over the key arguments selects which object gets built from args.
  public static Object dispatch(
          final int a, final Object[] args, final int b, final int c, final int d, final int e, final int f) {
    // The neg and expr values are bitwise mixes of c, d and f. They are used as linear terms of
    // the predicate, and the key itself starts from b and mixes in a, c, d and e.
    int neg1 = ~d;
    int neg2 = ~c;
    int neg3 = ~f;
    int expr1 = ~(neg1 | f) | ~(neg2 | neg3 | d);
    int expr2 = ~(f | (neg2 | d)) | ~(neg1 | neg3);
    int expr3 = ~(neg1 | neg2);
    int key = M_2.t(b, 1579510587, 762713021 * a + (c + d + e));
    int part1 =
            M_2.g(
                    key,
                    -1162149888,
                    b * 986770329 + (a * -893132913 + (e * -1364308165 + (expr3 * 659 + (expr2 * 659 + (expr1 * 659 + (d * -1364308824 + (c * -1364308824 - 1074288667))))))),
                    -1529413632,
                    -1971257344 * key
                            + (-523632640 * b
                            + (-750387200 * a
                            + (834535424 * e
                            + (-1613556599 * expr3
                            + (expr2 * -1613556599
                            + (expr1 * -1613556599
                            + (-1846875272 * d
                            + (c * -1846875272 - 1480523776)))))))));

    if (part1 != 1) {
      return newService(args);
    }

    return createInstance(args);
  }

  private static Object newService(final Object[] args) {
    // The array positions must match these types, in the order createService and buildService fill
    // them.
    final ObservableRequester observableRequester = (ObservableRequester) args[0];
    final RequestHandler3 requestHandler = (RequestHandler3) args[1];
    final AuthenticationHandler3 authenticationHandler = (AuthenticationHandler3) args[2];
    final ConfigRepository tokenManager = (ConfigRepository) args[3];
    final ErrorTranslator2 errorTranslator = (ErrorTranslator2) args[4];

    DeregistrationTask deregistrationTask =
        new DeregistrationTask(
            observableRequester,
            requestHandler,
            authenticationHandler,
            tokenManager,
            errorTranslator);

    // state bookkeeping; divides by zero on an even result
    int x = seedA;

    // y is seedA + 86 by the XOR-plus-carry identity, so z = seedA + 85. seedA 0 gives 85.
    int y = (x ^ 0x56) + ((x & 0x56) << 1);
    int z = y - 1;
    seedB = z % 128;
    if (z % 2 == 0) {
      int trap = 29 / 0;
    }

    return deregistrationTask;
  }

  @Override
  public Object get() {
    // The shifted-OR minus XOR form equals seedB + 29. The initial seedB 1 gives seedA 30.
    int current = seedB;
    int common = current & 0x1d;
    seedA = (((current ^ 0x1d | common) << 1) - ((current | 0x1d) & ~common)) % 128;
    DeregistrationTask deregistrationTask = buildService();

    // state bookkeeping; divides by zero on an odd result
    int next = seedB;
    // (next & 123) + (next | 123) equals next + 123. With seedA 30, buildService sets seedB 61 and
    // newService sets 115. So p is 238, which is even, and seedA becomes 110.
    int p = (next & 123) + (next | 123);
    seedA = p % 128;
    if (p % 2 != 0) {
      int trap = 97 / 0;
    }

    return deregistrationTask;
  }

  public DeregistrationTask buildService() {
    int current = seedA;
    int common = current & 31;
    // The masked sum equals seedA + 31. Continuing the trace, 30 gives 61.
    seedB = (((current | 31) & ~common) + (common << 1)) % 128;
    // Each upstream get runs once per build, in field order. The results fill the positions
    // newService reads.
    Object[] args = {
        firstProvider.get(),
        secondProvider.get(),
        thirdProvider.get(),
        fourthProvider.get(),
        fifthProvider.get()
    };

    int elapsed = TickSource.elapsedRealtime();
    int tid = NotifyTask.currentTid();
    DeregistrationTask deregistrationTask = (DeregistrationTask)
        dispatch(
            ProcessIdCallable.getProcessId(),
            args,
            ResponseProvider.startUptime(),
            -786147407,
            786147407,
            tid,
            elapsed);
    int next = seedB;
    // This is the XOR-plus-carry form of seedB + 83. The trace's 115 becomes 198 % 128 = 70, and
    // get then overwrites it.
    seedA = ((next ^ 0x53) + ((next & 0x53) << 1)) % 128;
    return deregistrationTask;
  }

  public static ServiceBundleProvider create(
      final Provider a,
      final Provider b,
      final Provider c,
      final Provider d,
      final Provider e) {
    Object[] args = {a, b, c, d, e};

    int elapsed = TickSource.elapsedRealtime();
    // uptime is read before the argument list is evaluated. So the first nextUptimeMillis value
    // lands in e and a second, later value lands in a.
    int uptime = SsoErrorConsumer.nextUptimeMillis();
    return (ServiceBundleProvider)
        dispatch(
            SsoErrorConsumer.nextUptimeMillis(),
            args,
            BiometricResultMapper.sampleFreeMemory(),
            1356057477,
            -1356057476,
            uptime,
            elapsed);
  }

  /**
   * Uses the same constants and sample sources as buildService, but with caller-supplied
   * collaborators instead of provider results.
   */
  public static DeregistrationTask createService(
      final ObservableRequester observableRequester,
      final RequestHandler3 requestHandler,
      final AuthenticationHandler3 authenticationHandler,
      final ConfigRepository tokenManager,
      final ErrorTranslator2 errorTranslator) {
    Object[] args = {
        observableRequester, requestHandler, authenticationHandler, tokenManager, errorTranslator
    };

    int elapsed = TickSource.elapsedRealtime();
    int tid = NotifyTask.currentTid();
    return (DeregistrationTask)
        dispatch(
            ProcessIdCallable.getProcessId(),
            args,
            ResponseProvider.startUptime(),
            -786147407,
            786147407,
            tid,
            elapsed);
  }

  public static int getMaxMemory() {
    // Refreshes on the first call and then every 9694290th call. The int cast keeps only the low
    // 32 bits of the byte count.
    int result = maxMemory;
    int mod = callCounter % 9694290;
    callCounter = callCounter + 1;

    return mod != 0
        ? result
        : (maxMemory = (int) Runtime.getRuntime().maxMemory());
  }
}

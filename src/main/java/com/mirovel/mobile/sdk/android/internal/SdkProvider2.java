/*
 * A Dagger Provider that builds a SecurePreferences from four injected providers. Making a
 * provider (newProvider) and making the value (create, provideResult) both go through dispatch.
 * dispatch computes a check from its integer arguments and runs either createProvider or
 * buildResult on the same four-element array. The static fields state and stateAlt are rewritten
 * by each step.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class SdkProvider2 implements Provider {
  public static int callCount;
  public static int pid;
  /**
   * state and stateAlt are rewritten on every call to get, provideResult, buildResult and
   * createProvider.
   */
  private static int state = 1;
  private static int stateAlt;

  private final Provider clientProvider;
  private final Provider sessionProvider;
  private final Provider storeProvider;
  private final Provider keyProvider;

  public SdkProvider2(Provider clientProvider, Provider sessionProvider, Provider storeProvider, Provider keyProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.keyProvider = keyProvider;
  }

  // Picks one of the two factories through an opaque check on the arguments.
  public static Object dispatch(int salt, int key, int offset, Object[] args, int rounds, int flags, int mask) {
    // s0 through s6 are bitwise combinations of salt, rounds and flags that feed both the checksum
    // and M_2.g. A result of 1 from M_2.g selects buildResult, and any other value selects
    // createProvider. The args array is passed on unchanged, so its elements must match the chosen
    // branch: four Providers for createProvider, or the four SecurePreferences inputs for
    // buildResult.
    int s0 = ~salt;
    int s1 = ~rounds;
    int s2 = ~(salt | rounds);
    int s3 = ~(s0 | s1) | (flags | s2);
    int q0 = ~flags;
    int s4s1 = ~(q0 | rounds);
    int q1 = ~(q0 | salt);
    int s5 = s2 | (s4s1 | q1);
    int s6 = ~(s0 | rounds) | ~(s1 | salt);

    int s4sum = salt + rounds + offset;
    int wrappedSalt = 1040777104 * mask + s4sum;
    int depth = M_2.t(key, -1861505373, wrappedSalt);

    int q2 = 754 * s6 + -1508 * s5 + 1508 * s3 + 1703033811 * rounds + 1703033811 * salt + 1712528133;
    int checkSum = 1703034565 * offset + q2 + key * 1880022383 + -2114876976 * mask;
    if (M_2.g(depth, -720175104, checkSum, -739180544,
                -2114519040 * depth + -1123418112 * key + 1608515584 * mask + -1318191104 * offset + -281262518 * s6 +
                562525036 * s5 + -562525036 * s3 + -1036928585 * rounds + -1036928585 * salt + 527892480) != 1) {
      return createProvider(args);
    }
    return buildResult(args);
  }

  /**
   * Caches Process.myPid() and refreshes it only when callCount is a multiple of 8935439,
   * including the first call; other calls return the stored value.
   */
  public static int getPid() {
    int local = callCount;
    int next = local % 8935439;
    callCount = local + 1;
    if (next != 0) {
      return pid;
    }
    pid = Process.myPid();
    return pid;
  }

  private static Object buildResult(Object[] args) {
    // The array order is fixed: loader, request data, codec, error mapper. A wrong element type
    // fails at these casts.
    ContextPreferencesLoader loader = (ContextPreferencesLoader) args[0];
    RandomGenerator requestData = (RandomGenerator) args[1];
    TextCodec decoder = (TextCodec) args[2];
    ErrorMapper14 errorMapper = (ErrorMapper14) args[3];
    SecurePreferences config = new SecurePreferences(loader, requestData, decoder, errorMapper);
    int marker = state;
    int a = marker & ~0xF;
    int b = ~marker & 0xF;
    int c = a | b;
    int d = marker & 0xF;
    int e = d << 1;
    int f = c & e;
    int g = c | e;
    stateAlt = (f + g) % 128;
    if ((f + g) % 2 != 0) {
      throw null;
    }
    return config;
  }

  @Override
  public Object get() {
    // Returns the SecurePreferences built by provideResult, after updating state from stateAlt.
    int base = stateAlt;
    int x = base & 57;
    int y = (base | 57) & ~x;
    int z = x << 1;
    int sum = (y ^ z) + ((y & z) << 1);
    state = sum % 128;
    if (sum % 2 == 0) {
      provideResult();
      throw null;
    }
    SecurePreferences cfg = provideResult();
    int next = stateAlt;
    int r = (next & 84) + (next | 84);
    int t = ~r + (r << 1);
    state = t % 128;
    if (t % 2 == 0) {
      throw null;
    }
    return cfg;
  }

  public SecurePreferences provideResult() {
    int p = stateAlt;
    int q = p ^ 89;
    int r = -(-((p & 89) << 1));
    state = ((q & r) + (r | q)) % 128;
    // Each provider's get() is called once per call, in the order client, session, store, key, so
    // every call builds a new SecurePreferences from fresh inputs.
    Object[] args = {
        (ContextPreferencesLoader) clientProvider.get(),
        (RandomGenerator) sessionProvider.get(),
        (TextCodec) storeProvider.get(),
        (ErrorMapper14) keyProvider.get()
    };
    int flags = TickSource.elapsedCpuTime();
    int offset = TickSource.startElapsedRealtime();
    int mask = TickSource.startElapsedRealtime();
    // Uses the same salt and rounds constants as create; only the TickSource values differ between
    // calls.
    SecurePreferences config = (SecurePreferences) dispatch(-1275124669, TickSource.nextStateId(), offset, args, 1275124670, flags, mask);
    int y = state;
    int ac = (y & 0x3B) - ~-(-(y | 0x3B)) - 1;
    stateAlt = ac % 128;
    if (ac % 2 != 0) {
      throw null;
    }
    return config;
  }

  private static Object createProvider(Object[] params) {
    // Expects the four Providers in the order client, session, store, key, matching the
    // constructor.
    Provider p1 = (Provider) params[0];
    Provider p2 = (Provider) params[1];
    Provider p3 = (Provider) params[2];
    Provider p4 = (Provider) params[3];
    SdkProvider2 instance = new SdkProvider2(p1, p2, p3, p4);
    int marker = state;
    int x = marker ^ 121;
    int z = (marker & 121) << 1;
    int sum = (x ^ z) + ((z & x) << 1);
    stateAlt = sum % 128;
    if (sum % 2 != 0) {
      throw null;
    }
    return instance;
  }

  public static SecurePreferences create(ContextPreferencesLoader loader, RequestData requestData,
                           TextCodec decoder, ErrorMapper14 errorMapper) {
    Object[] args = {loader, requestData, decoder, errorMapper};
    int flags = TickSource.elapsedCpuTime();
    int offset = TickSource.startElapsedRealtime();
    int mask = TickSource.startElapsedRealtime();
    // Packs the four inputs in buildResult's order and lets dispatch pick the branch.
    return (SecurePreferences) dispatch(-1275124669, TickSource.nextStateId(), offset, args, 1275124670, flags, mask);
  }

  public static SdkProvider2 newProvider(Provider pClient, Provider pSession, Provider pStore, Provider pKey) {
    Object[] args = {pClient, pSession, pStore, pKey};
    int flags = TickSource.getStartTime();
    int offset = TaskRunnable4.resolveUid();
    int mask = ResolverTimeCallable.getElapsedRealtime();
    // Uses different salt and rounds constants and other timing sources than create, so the check
    // in dispatch runs on different inputs.
    return (SdkProvider2) dispatch(-1390867120, EntityProvider.nextMemoryReading(), offset, args, 1390867120,
        flags, mask);
  }
}

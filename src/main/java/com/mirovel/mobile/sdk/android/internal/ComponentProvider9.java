/*
 * Builds SessionRequester instances from five injected providers, in the shape of a Dagger
 * factory. The static of and create entry points pack their arguments into an array and hand it to
 * dispatch. Depending on the result of M_2.g over the mixed integers, dispatch either wraps the
 * five entries in a new factory or constructs a SessionRequester directly. get delegates to build,
 * which resolves each provider in constructor order before dispatching. The static mode and
 * sequence counters are shared by every instance and are rewritten around each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ComponentProvider9 implements Provider {
  /**
   * Holds the last value read by readStartUptime, which is returned between refreshes.
   */
  public static int startUptime;
  public static int uptimeCallCount;

  /**
   * mode and sequence are static, so all instances share them; each method derives one from the
   * other modulo 128.
   */
  private static int mode = 1;

  private static int sequence;

  private final Provider profileStoreProvider;
  private final Provider requestChainProvider;
  private final Provider errorConverterProvider;
  private final Provider tokenStoreProvider;
  private final Provider initFlowConfigRepositoryProvider;

  /**
   * Each provider is kept unresolved; nothing is fetched until build runs.
   */
  public ComponentProvider9(final Provider profileStoreProvider,
                            final Provider requestChainProvider,
                            final Provider errorConverterProvider,
                            final Provider tokenStoreProvider,
                            final Provider initFlowConfigRepositoryProvider) {
    this.profileStoreProvider = profileStoreProvider;
    this.requestChainProvider = requestChainProvider;
    this.errorConverterProvider = errorConverterProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.initFlowConfigRepositoryProvider = initFlowConfigRepositoryProvider;
  }

  public static ComponentProvider9 of(final Provider profileStoreProvider,
                                      final Provider requestChainProvider,
                                      final Provider errorConverterProvider,
                                      final Provider tokenStoreProvider,
                                      final Provider initFlowConfigRepositoryProvider) {
    // Order must match the constructor, because dispatch casts args[0] to args[4] back to Provider by
    // position.
    Object[] objArray = {profileStoreProvider, requestChainProvider, errorConverterProvider, tokenStoreProvider, initFlowConfigRepositoryProvider};
    return (ComponentProvider9) dispatch(TickSource.getMaxMemory(), objArray, TransactionPayload2.getUid(),
        -807865033, ProcessInfo2.getCpuTime(), 807865034, DispatchSeed.value());
  }

  public static SessionRequester create(final ProfileStore profileStore, final RequestChain requestChain,
                                        final ErrorConverter errorConverter, final TokenStore tokenStore,
                                        final ConfigRepository initFlowConfigRepository) {
    Object[] objArray = {profileStore, requestChain, errorConverter, tokenStore, initFlowConfigRepository};
    // threadId and key are read before the call, so dispatch receives two separate reads of
    // currentThreadId and of nextKey, in the seed/token and salt/nonce positions.
    int threadId = TickSource.currentThreadId();
    int key = RequestProvider6.nextKey();
    return (SessionRequester) dispatch(TickSource.currentThreadId(), objArray, RequestProvider6.nextKey(),
        -453992023, key, 453992023, threadId);
  }

  @Override
  public Object get() {
    // The xor-plus-doubled-and form adds 0x1d, so mode becomes (sequence + 29) % 128; for example,
    // sequence 0 gives 29.
    mode = ((sequence ^ 0x1d) + ((sequence & 0x1d) << 1)) % 128;
    SessionRequester result = build();
    int localSequence = mode;
    int masked = localSequence & 0x27;
    sequence = M_2.f(masked, ~-(-(localSequence ^ 0x27 | masked)), 1, 128);
    return result;
  }

  public SessionRequester build() {
    int localMode = sequence;
    // step1 is localMode + 56, and ~step1 + 2*step1 equals step1 - 1, so mode becomes (sequence +
    // 55) % 128; for example, sequence 0 gives 55.
    int step1 = (localMode ^ 0x38) + ((localMode & 0x38) << 1);
    mode = (~step1 + (step1 << 1)) % 128;
    // Each provider is resolved once per build, in the positional order that buildComponent reads
    // back; a provider returning another type fails here with ClassCastException.
    Object[] argsArray = {(ProfileStore) profileStoreProvider.get(), (RequestChain) requestChainProvider.get(),
        (ErrorConverter) errorConverterProvider.get(), (TokenStore) tokenStoreProvider.get(),
        (ConfigRepository) initFlowConfigRepositoryProvider.get()};
    int threadId = TickSource.currentThreadId();
    int key = RequestProvider6.nextKey();
    SessionRequester result = (SessionRequester) dispatch(TickSource.currentThreadId(), argsArray,
        RequestProvider6.nextKey(), -453992023, key, 453992023, threadId);
    int localSequence = mode;
    // (a & b) + (a | b) equals a + b, so sequence becomes (mode + 115) % 128; for example, mode 55
    // gives 42.
    sequence = ((localSequence & 0x73) + (localSequence | 0x73)) % 128;
    return result;
  }

  public static int readStartUptime() {
    int localCount = uptimeCallCount++;
    int remainder = localCount % 8410430;
    // Count 0 reads the clock, so the first call refreshes; calls 1 to 8410429 return the cached
    // value.
    if (remainder != 0) {
      return startUptime;
    }
    // The long millisecond value is narrowed to int, keeping only its low 32 bits.
    int uptime = (int) android.os.Process.getStartUptimeMillis();
    startUptime = uptime;
    return uptime;
  }

  // The mixed arguments decide whether the factory itself or the requester is built.
  public static Object dispatch(final int seed, final Object[] args, final int salt, final int lowMask,
                                final int nonce, final int highMask, final int token) {
    int maskUnion = highMask | lowMask;
    int invertedToken = ~token;
    int combined = maskUnion | invertedToken;
    int excluded = ~(invertedToken | highMask);
    int partial = ~maskUnion | excluded;
    int mixed = excluded | ~(~highMask | ~lowMask);
    int mixedSeed = M_2.t(salt, 2071835342, 1699743442 * nonce + (highMask + lowMask + seed));
    // Any result other than 1 from M_2.g builds the requester from args; only a result of 1 wraps
    // args[0] to args[4] in a new factory.
    if (M_2.g(mixedSeed, -597164032,
        salt * -943812730 + (nonce * 2119243930 + (seed * -355763899
        + (mixed * 521 + (partial * -521 + (combined * 521 + (lowMask * -355764420 + (highMask * -355764420 - 259725689))))))),
        58195968,
        1296564224 * mixedSeed + (-1801453568 * salt + (-648019968 * nonce + (1630535680 * seed + (-2106796043 * mixed
        + (2106796043 * partial + (combined * -2106796043 + (-557635572 * lowMask + (highMask * -557635572 - 1375207424))))))))) != 1) {
      return buildComponent(args);
    }
    ComponentProvider9 componentProvider = new ComponentProvider9((Provider) args[0],
            (Provider) args[1], (Provider) args[2], (Provider) args[3],
            (Provider) args[4]);
    int localMode = mode;
    // This is sequence = (mode + 87) % 128; for example, mode 1 gives 88.
    sequence = ((localMode & 0x57) + (localMode | 0x57)) % 128;
    return componentProvider;
  }


  private static Object buildComponent(final Object[] objArr) {
    // The array is cast by position, so it must hold the profile store, request chain, error
    // converter, token store and config repository in that order.
    SessionRequester requester = new SessionRequester(
        (ProfileStore) objArr[0], (RequestChain) objArr[1], (ErrorConverter) objArr[2],
        (TokenStore) objArr[3], (ConfigRepository) objArr[4]);
    int next = mode + 13;
    // next is mode + 13 before the modulo; for example, mode 29 gives next 42 and sequence 42.
    sequence = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return requester;
  }
}

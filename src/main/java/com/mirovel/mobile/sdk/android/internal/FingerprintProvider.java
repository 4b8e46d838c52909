/*
 * Dagger-style Provider that produces FingerprintKeyCipher objects from three injected providers,
 * supplying a FingerprintManager, a CryptoFactory and a SignatureData. get calls
 * createAuthenticator, which fetches the three values and routes them through the static create
 * dispatcher, and of routes the three providers through the same dispatcher with different keys.
 * create derives a selector from its integer arguments through M_2. A selector of 1 builds a
 * FingerprintKeyCipher directly, and any other value goes to fromArgs, which builds a
 * FingerprintProvider. Static stateIndex and stateCounter are updated modulo 128 along these
 * paths.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.hardware.fingerprint.FingerprintManager;

import androidx.datastore.preferences.protobuf.M_2;

public final class FingerprintProvider implements Provider {
  public static int callCounter = 0;
  public static int cachedMaxMemory;
  private final Provider     managerProvider;
  private final Provider     cipherProvider;
  private final Provider     authProvider;

  public FingerprintProvider(
          final Provider manager,
          final Provider cipher,
          final Provider auth) {
    this.managerProvider = manager;
    this.cipherProvider = cipher;
    this.authProvider = auth;
  }

  // Re-reads the maximum heap size once every 8819567 calls, otherwise returns the cached value.
  public static int getMaxMemory() {
    // callCounter starts at 0, so the first call and every 8819567th call after it read the
    // runtime. The long maxMemory is cast to int, so values above Integer.MAX_VALUE wrap.
    if (callCounter++ % 8819567 != 0) {
      return cachedMaxMemory;
    }
    int currentMaxMemory = (int) Runtime.getRuntime().maxMemory();
    int localMaxMemory = currentMaxMemory;
    cachedMaxMemory = currentMaxMemory;

    return localMaxMemory;
  }

  @Override
  public Object get() {
    int state = stateIndex;
    int common = state & 0x69;
    int merged = -(-(state ^ 0x69 | common));
    // This arithmetic reduces to stateIndex + 105, for example stateIndex 0 gives 105, which is
    // odd.
    int next = ((common | merged) << 1) - (merged ^ common);
    stateCounter = next % 128;
    int parity = next % 2;
    FingerprintKeyCipher authenticator = createAuthenticator();
    if (parity == 0) {
      int unused = 97 / 0;
    }
    return authenticator;
  }

  public FingerprintKeyCipher createAuthenticator()
  {
    int state = stateIndex;
    int common = state & 0x49;
    int doubled = (state ^ 0x49 | common) << 1;
    int negated = -((state | 0x49) & ~common);
    // This reduces to stateIndex + 73. With stateIndex 0, next is 73, which is odd, so the first
    // branch below is taken.
    int next = (doubled & negated) + (negated | doubled);
    stateCounter = next % 128;
    int parity = next % 2;
    FingerprintManager manager = (FingerprintManager) managerProvider.get();
    if (parity != 0) {
      // The array order manager, CryptoFactory, SignatureData must match the casts of args[0] to
      // args[2] in create.
      Object[] args = {manager, (CryptoFactory) cipherProvider.get(), (SignatureData) authProvider.get()};
      int thirdSample = ProcessIdSupplier.getProcessId();
      int firstSample = TickSource.nextCount();
      int fourthSample = PinStore.pollThreadCount();
      FingerprintKeyCipher authenticator = (FingerprintKeyCipher) create(firstSample, StateFactory.getFreeMemory(), args,
              -1749885059, thirdSample, fourthSample, 1749885060);
      int current = stateIndex;
      int difference = current ^ 0x13;
      int doubledNext = (current & 0x13 | difference) << 1;
      int negatedDifference = -difference;
      // Reduces to stateIndex + 19, which decides the parity check below.
      int result = ((doubledNext | negatedDifference) << 1) - (doubledNext ^ negatedDifference);
      stateCounter = result % 128;
      if (result % 2 == 0) {
        throw null;
      }
      return authenticator;
    }
    Object[] args = {manager, (CryptoFactory) cipherProvider.get(), (SignatureData) authProvider.get()};
    int thirdSample = ProcessIdSupplier.getProcessId();
    int firstSample = TickSource.nextCount();
    int fourthSample = PinStore.pollThreadCount();
    FingerprintKeyCipher authenticator = (FingerprintKeyCipher) create(firstSample, StateFactory.getFreeMemory(), args,
            -1749885059, thirdSample, fourthSample, 1749885060);
    throw null;
  }

  public static FingerprintProvider of(Provider managerProvider, Provider cipherProvider,
          Provider authProvider) {
    // The three providers are passed in the order fromArgs reads them back.
    Object[] args = {managerProvider, cipherProvider, authProvider};
    int thirdSample = TickSource.currentThreadId();
    int firstSample = BooleanResultMapper.sampleElapsedTime();
    int fourthSample = TickSource.nextCount();
    return (FingerprintProvider) create(firstSample, DelegatingFunction0.nextMaxMemory(), args, 547536176,
            thirdSample, fourthSample, -547536176);
  }

  /**
   * Builds the same argument array and dispatcher keys as createAuthenticator, but without
   * touching the static counters.
   */
  public static FingerprintKeyCipher create(FingerprintManager manager, CryptoFactory cipher, SignatureData auth) {
    Object[] args = {manager, cipher, auth};
    int thirdSample = ProcessIdSupplier.getProcessId();
    int firstSample = TickSource.nextCount();
    int fourthSample = PinStore.pollThreadCount();
    return (FingerprintKeyCipher) create(firstSample, StateFactory.getFreeMemory(), args, -1749885059,
            thirdSample, fourthSample, 1749885060);
  }

  // Mixes the samples and keys into a selector: 1 builds the key cipher, anything else a provider.
  public static Object create(int firstSample, int secondSample, Object[] args, int firstKey,
          int thirdSample, int fourthSample, int secondKey) {
    int notSecondKey = ~secondKey;
    int notThirdSample = ~thirdSample;
    int firstMix = ~(notSecondKey | notThirdSample) | ~(notSecondKey | firstKey) | ~(notThirdSample | firstKey);
    int secondMix = ~(thirdSample | notSecondKey);
    int thirdMix = firstKey | secondMix | ~(notThirdSample | secondKey);
    int tag = M_2.t(secondSample, 1930545336, 1997535707 * fourthSample + (firstKey + secondKey + firstSample));
    if (M_2.g(tag, -2139684864,
            secondSample * 931574424 + (fourthSample * 1502648999 + (firstSample * -2054694363
            + (thirdMix * 890 + (secondMix * -890 + (firstMix * -890 + (secondKey * -2054693473
            + (firstKey * -2054695253 + 138751921))))))),
            -174260224,
            392888320 * tag + (-2070937600 * secondSample + (-1408630784 * fourthSample + (1262354432 * firstSample
            + (-1679707278 * thirdMix + (1679707278 * secondMix + (firstMix * 1679707278 + (-417352845 * secondKey
            + (-1352905585 * firstKey + 1468203008))))))))) != 1) {
      return FingerprintProvider.fromArgs(args);
    }

    // Reached only when the selector is 1, and the three casts rely on the caller's argument
    // order.
    FingerprintManager fingerprintManager = (FingerprintManager) args[0];
    CryptoFactory cipherFactory = (CryptoFactory) args[1];
    SignatureData authenticationData = (SignatureData) args[2];
    FingerprintKeyCipher fingerprintKeyCipher = new FingerprintKeyCipher(fingerprintManager, cipherFactory,
            authenticationData);
    int state = stateIndex;
    stateCounter = M_2.f((state | 1) << 1, ~-(state ^ 1), 1, 128);

    return fingerprintKeyCipher;
  }

  private static Object fromArgs(Object[] args) {
    Provider managerProvider = (Provider) args[0];
    Provider cipherProvider = (Provider) args[1];
    Provider authProvider = (Provider) args[2];
    FingerprintProvider provider = new FingerprintProvider(managerProvider, cipherProvider,
            authProvider);
    int state = stateCounter;
    // (s & 0x59) + (s | 0x59) equals s + 89, for example stateCounter 1 gives 90, which is even,
    // so the provider is returned.
    int next = (state & 0x59) + (state | 0x59);
    stateIndex = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return provider;
  }

  private static int stateCounter = 1;
  private static int stateIndex = 0;
}

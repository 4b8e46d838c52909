/*
 * Builds either a ThreadPairProvider that wraps two providers or a CryptoContext from package
 * signatures and a stream body decoder, with dispatch choosing the branch from a masked hash of
 * its key and noise arguments. createSession and createSessionFor pass the key pair -1497316202
 * and 1497316203 and cast the result to CryptoContext. createPair passes 1478337709 and
 * -1478337709 and casts to ThreadPairProvider. get resolves both held providers through
 * createSession, and the static state and stateIndex are rewritten on each path.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ThreadPairProvider implements Provider {

  /**
   * Supplies the StreamBodyDecoder in createSession and is set from the constructor's second
   * argument.
   */
  private final Provider second;
  /**
   * Supplies the PackageSignatures in createSession and is set from the constructor's first
   * argument.
   */
  private final Provider first;
  public static int callCount;
  public static int cachedThreadCount;

  private static int state = 1;
  private static int stateIndex;

  /**
   * Returns Thread.activeCount and re-reads it only when the call counter, read before
   * incrementing, is a multiple of 5981941, so the first call always reads it.
   */
  public static int getThreadCount() {
    int count = callCount;
    if (count % 5981941 == 0) {
      cachedThreadCount = Thread.activeCount();
    }
    callCount++;
    return count % 5981941 == 0 ? cachedThreadCount : cachedThreadCount;
  }


  private static Object createPairFromArgs(Object[] objArr) {
    Provider provider = (Provider) objArr[0];
    Provider provider2 = (Provider) objArr[1];
    ThreadPairProvider threadPairProvider = new ThreadPairProvider(provider, provider2);

    int current = stateIndex;
    int doubled = (current ^ 0xf | current & 0xf) << 1;
    int negated = -(~current & 0xf | current & ~0xf);
    int next = ((doubled | negated) << 1) - (negated ^ doubled);
    state = next % 128;

    if (next % 2 == 0) {
      int failure = 15 / 0;
    }

    return threadPairProvider;

  }

  public ThreadPairProvider(Provider provider, Provider provider2) {
    first = provider;
    second = provider2;
  }

  @Override
  public Object get() {
    int current = state;
    stateIndex = M_2.f(current ^ 0x11, ~((current & 0x11) << 1), 1, 128);

    CryptoContext session = createSession();

    int updated = state;
    int low = updated & 0x25;
    stateIndex = (low + (updated ^ 0x25 | low)) % 128;

    return session;
  }

  // An opaque check decides whether a provider or a crypto context is built from the arguments.
  public static Object dispatch(int keyLow, Object[] objArr, int noiseA, int noiseB, int noiseC, int noiseD, int keyHigh) {
    // These masks mix the keys with noiseA and feed the check's coefficients, together with keyLow
    // + keyHigh in the hash, so each caller's key pair steers the branch.
    int notHigh = ~keyHigh;
    int onlyA = ~(~noiseA | keyLow | keyHigh);
    int partial = ~(~keyLow | notHigh) | ~(notHigh | noiseA) | onlyA;
    int none = ~(noiseA | (notHigh | keyLow)) | onlyA;
    int either = keyLow | keyHigh;
    int hash = M_2.t(noiseD, -1665280692, -1865910757 * noiseC + (keyLow + keyHigh + noiseB));
    // A result other than 1 builds a ThreadPairProvider, and a result of 1 builds a CryptoContext.
    if (M_2.g(hash, -834797568,
        noiseD * 1657508740 + (noiseC * -195242759 + (noiseB * -52583813
        + (either * 415 + (none * -415 + (partial * 415 + (keyHigh * -52584228 + (keyLow * -52584228 + 761582770))))))), 1251344384,
        1566179328 * hash + (-912261120 * noiseD + (-1540882432 * noiseC + (1324875776 * noiseB + (-2063747539 * either
        + (2063747539 * none + (partial * -2063747539 + (-906343980 * keyHigh + (keyLow * -906343980 - 215482368))))))))) != 1) {
      return createPairFromArgs(objArr);
    }
    return createSessionFromArgs(objArr);
  }

  public CryptoContext createSession() {
    state = (stateIndex + 103) % 128;
    // first.get() must return PackageSignatures and second.get() a StreamBodyDecoder, in that
    // array order, or the casts fail.
    CryptoContext session = (CryptoContext) dispatch(-1497316202, new Object[]{(PackageSignatures) first.get(), (StreamBodyDecoder) second.get()},
        TickSource.getElapsedRealtime(), TickSource.getProcessUid(), TickSource.getCachedValue(), TickSource.getCachedValue(), 1497316203);
    int current = state;
    int next = ((current ^ 0xb | current & 0xb) << 1) - (~current & 0xb | current & ~0xb);
    stateIndex = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return session;
  }

  private static Object createSessionFromArgs(Object[] objArr) {
    PackageSignatures packageSignatures = (PackageSignatures) objArr[0];
    StreamBodyDecoder streamBodyDecoder = (StreamBodyDecoder) objArr[1];
    CryptoContext cryptoContext = new CryptoContext(packageSignatures, streamBodyDecoder);
    int current = state;
    int next = ((current | 0xb) << 1) - (current ^ 0xb);
    stateIndex = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return cryptoContext;
  }

  /**
   * Uses the same key pair and noise sources as createSession, but with values given by the caller
   * instead of provider results.
   */
  public static CryptoContext createSessionFor(PackageSignatures packageSignatures, StreamBodyDecoder streamBodyDecoder) {
    return (CryptoContext) dispatch(-1497316202, new Object[]{packageSignatures, streamBodyDecoder}, TickSource.getElapsedRealtime(), TickSource.getProcessUid(), TickSource.getCachedValue(), TickSource.getCachedValue(), 1497316203);
  }

  public static ThreadPairProvider createPair(Provider provider, Provider provider2) {
    return (ThreadPairProvider) dispatch(1478337709, new Object[]{provider, provider2}, TickSource.getStartUptime(), WrapperFactory279.getThreadCount(), TickSource.value(), WrapperFactory279.getThreadCount(), -1478337709);
  }
}

/*
 * Builds either a PairProvider2 that wraps two providers or a ProviderSelector from a browser and
 * a custom registration handler, and the factory methods route both through dispatch. dispatch
 * derives masks and a hash from its key and noise arguments and lets M_2.g choose the branch, so
 * callers pick the outcome through their key pair. get and createSession resolve the two held
 * providers and pass their values on as handlers. The static indexE and indexF are shared by every
 * call and are rewritten along each path.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class PairProvider2 implements Provider {

  private static int indexE;
  private static int indexF = 1;

  private final Provider first;
  private final Provider second;

  public static int callCount;
  public static int cachedUid;

  /**
   * Returns the process uid and refreshes the cache only when the call counter, read before
   * incrementing, is a multiple of 9635482, so the first call reads it.
   */
  public static int getCachedUid() {
    int count = callCount;
    if (count % 9635482 == 0) {
      cachedUid = android.os.Process.myUid();
    }
    callCount++;
    return count % 9635482 == 0 ? cachedUid : cachedUid;
  }

  // An opaque check decides whether a selector or a provider is built from the arguments.
  public static Object dispatch(int noiseA, int keyLow, int noiseB, int noiseC, int keyHigh, Object[] objArr, int noiseD) {
    // These bitwise combinations of both keys and noiseA feed the coefficients of the check, so
    // altering any constant here can change which branch a key pair selects.
    int notLow = ~keyLow;
    int notHigh = ~keyHigh;
    int notEither = notLow | notHigh;
    int neither = ~(notEither | noiseA);
    int notNoise = ~noiseA;
    int mixed = ~(notHigh | notNoise) | ~(notLow | keyHigh) | ~(notHigh | keyLow);
    int all = ~(notNoise | notEither);
    int hash = M_2.t(noiseB, -1869228383, 1938118820 * noiseC + (keyLow + keyHigh + noiseD));
    // A result other than 1 builds a ProviderSelector from the handlers in objArr, and a result of
    // 1 builds a PairProvider2 from the two providers.
    if (M_2.g(hash, 1239351296,
        noiseB * 1557372491 + (noiseC * -1260466036 + (noiseD * 647973227
        + (all * 851 + (mixed * 851 + (neither * 1702 + (keyHigh * 647972376 + (keyLow * 647972376 - 1941852458))))))),
        490405888,
        1516044288 * hash + (1374945280 * noiseB + (-1907359744 * noiseC + (1903427584 * noiseD + (-1345052743 * all
        + (mixed * -1345052743 + (1604861810 * neither + (-1046486968 * keyHigh + (keyLow * -1046486968 + 2037645312)))))))))
        != 1) {
      return createSessionFromArgs(objArr);
    }
    Provider provider = (Provider) objArr[0];
    Provider provider2 = (Provider) objArr[1];
    PairProvider2 pairProvider2 = new PairProvider2(provider, provider2);
    int current = indexF;
    int low = current & 0x2f;
    indexE = (low + (current ^ 0x2f | low)) % 128;
    return pairProvider2;
  }

  @Override
  public Object get() {
    indexF = (indexE + 1) % 128;
    ProviderSelector session = createSession();
    int current = indexE;
    int sum = (current ^ 0x6e) + ((current & 0x6e) << 1);
    int next = ~sum + (sum << 1);
    indexF = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return session;
  }

  private static Object createSessionFromArgs(Object[] objArr) {
    BrowserRegistrationHandler browserRegistrationHandler = (BrowserRegistrationHandler) objArr[0];
    CustomRegistrationHandler customRegistrationHandler = (CustomRegistrationHandler) objArr[1];
    ProviderSelector session = new ProviderSelector(browserRegistrationHandler, customRegistrationHandler);
    int current = indexF;
    int sum = (current & 0x63) + (current | 0x63);
    indexE = sum % 128;
    if (sum % 2 != 0) {
      throw null;
    }
    return session;
  }

  /**
   * Keys -1465267559 and 1465267559, which sum to zero, are the pair whose result is cast to
   * ProviderSelector. The noise arguments come from elapsed-time, pid and thread-priority
   * readings.
   */
  public static ProviderSelector createSessionFor(BrowserRegistrationHandler browserRegistrationHandler, CustomRegistrationHandler customRegistrationHandler) {
    Object[] args = {browserRegistrationHandler, customRegistrationHandler};
    int elapsed = ErrorResponse3.nextElapsedValue();
    int pid = RetrofitServiceProvider2.sampledPid();
    int elapsed2 = ErrorResponse3.nextElapsedValue();
    return (ProviderSelector) dispatch(elapsed, -1465267559, BooleanStream.getThreadPriority(), elapsed2, 1465267559, args, pid);
  }

  public ProviderSelector createSession() {
    indexE = (indexF + 123) % 128;
    // first.get() must yield a BrowserRegistrationHandler and second.get() a
    // CustomRegistrationHandler, or the casts throw ClassCastException.
    Object[] args = {(BrowserRegistrationHandler) first.get(), (CustomRegistrationHandler) second.get()};
    int elapsed = ErrorResponse3.nextElapsedValue();
    int pid = RetrofitServiceProvider2.sampledPid();
    int elapsed2 = ErrorResponse3.nextElapsedValue();
    ProviderSelector session = (ProviderSelector) dispatch(elapsed, -1465267559, BooleanStream.getThreadPriority(), elapsed2, 1465267559, args, pid);
    int current = indexE;
    int low = current & 0x51;
    int high = current ^ 0x51 | low;
    indexF = ((low ^ high) + ((high & low) << 1)) % 128;
    return session;
  }

  /**
   * Keys -757524055 and 757524056, which sum to one, are the pair whose result is cast to
   * PairProvider2.
   */
  public static PairProvider2 createPair(Provider provider, Provider provider2) {
    Object[] args = {provider, provider2};
    int pid = RetrofitServiceProvider2.sampledPid();
    int startTime = TickSource.getStartTime();
    int freeMemory = FreeMemoryProbe2.getFreeMemory();
    return (PairProvider2) dispatch(pid, -757524055, ProviderCallable.cachedMaxMemory(), freeMemory, 757524056, args, startTime);
  }

  public PairProvider2(Provider provider, Provider provider2) {
    this.first = provider;
    this.second = provider2;
  }
}

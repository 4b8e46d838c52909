/*
 * Supplies an HttpClientFactory built from an interceptor chain builder, a certificate-pinned
 * socket factory, a cookie jar provider and a timeout config, either from ready values or lazily
 * through four Provider instances. Both static entry points and resolve route through create,
 * where an M_2.g test picks between wrapping the arguments in a new DependencyProvider and
 * building the HttpClientFactory in construct. get delegates to resolve, which pulls a fresh value
 * from each stored supplier. Each path through create, get and resolve writes the static
 * stateCounter or lastSeed, which all instances share.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class DependencyProvider implements Provider {
  /**
   * Static, so every instance reads and rewrites the same value; get, resolve and construct each
   * derive the other field from it by a fixed offset mod 128.
   */
  private static int stateCounter = 1;
  private static int lastSeed;
  /**
   * Uptime in milliseconds narrowed to int, refreshed by nextUptime only on some calls.
   */
  public static int uptimeCache;
  public static int callCount;
  /**
   * Suppliers kept in the order the HttpClientFactory constructor takes its arguments; resolve
   * reads them in this order.
   */
  private final Provider firstProvider;
  private final Provider secondProvider;
  private final Provider thirdProvider;
  private final Provider fourthProvider;

  public DependencyProvider(final Provider firstProvider,
      final Provider secondProvider,
      final Provider thirdProvider,
      final Provider fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * The array order must match the casts in construct; resolve passes this same constant pair to
   * create.
   */
  public static HttpClientFactory newResult(final InterceptorChainBuilder handler2,
      final CertificatePinnedSocketFactory certificatePinnedSocketToolkit,
      final CookieJarProvider emptyCookieJar,
      final TimeoutConfig timeoutConfig) {
    Object[] args = new Object[] {handler2, certificatePinnedSocketToolkit, emptyCookieJar, timeoutConfig};
    return (HttpClientFactory) create(MemoryProbe6.readMaxMemory(), CounterSource.getUid(), ThreadPriorityProvider3.getThreadPriority(),
        TickSource.getCpuTime(), args, -704796843, 704796844);
  }

  /**
   * This constant pair differs from the client pair, and the cast throws ClassCastException if
   * create returns the other kind of object.
   */
  public static DependencyProvider newProvider(final Provider handler2Factory,
      final Provider certificatePinnedSocketToolkitFactory,
      final Provider emptyCookieJarFactory,
      final Provider timeoutConfigFactory) {
    Object[] args = new Object[] {handler2Factory, certificatePinnedSocketToolkitFactory, emptyCookieJarFactory,
        timeoutConfigFactory};
    return (DependencyProvider) create(MemoryProbe6.readMaxMemory(), TickSource.getCpuTime(), ThreadPriorityProvider3.getThreadPriority(),
        TickSource.getTotalMemory(), args, -1931563051, 1931563051);
  }

  /**
   * The first call (count 0) reads SystemClock.uptimeMillis, the next 9161970 calls return the
   * cached value, and the int cast drops the high bits of the millisecond count.
   */
  public static int nextUptime() {
    int calls = callCount;
    int remainder = calls % 9161971;
    callCount = calls + 1;
    return remainder != 0 ? uptimeCache : (uptimeCache = (int) SystemClock.uptimeMillis());
  }

  // Chooses between building this factory and building the client, based on an opaque check of the arguments.
  public static Object create(int numThreads, int pid, int processor, int uid, Object[] args, int mask, int complement) {
    int notEither = ~(complement | numThreads);
    int eitherClear = ~mask | ~numThreads;
    int masked = ~eitherClear | complement;
    int mixed = ~(numThreads | mask) | ~(~complement | mask) | ~(eitherClear | complement);
    int hashed = M_2.t(processor, -829309908, -101282902 * uid + (mask + complement + pid));
    // A result other than 1 treats args as four Provider values and builds a provider; a result of
    // 1 sends args to construct, which casts them as client inputs, so the array types must suit
    // the branch taken.
    if (M_2.g(hashed, 1017511936,
        processor * -1871011668 + (uid * -1587019414 + (pid * 1745018721
            + (mixed * 58 + (masked * -116 + (notEither * -58 + (complement * 1745018779 + (mask * 1745018779 + 1790267665))))))),
        -1139146752,
        -1134166016 * hashed + (-1643118592 * processor + (1710751744 * uid + (-1190395904 * pid + (1233194106 * mixed
            + (1828579084 * masked + (-1233194106 * notEither + (42798203 * complement + (mask * 42798203 - 224002048))))))))) != 1) {
      Provider first = (Provider) args[0];
      Provider second = (Provider) args[1];
      Provider third = (Provider) args[2];
      Provider fourth = (Provider) args[3];
      DependencyProvider provider = new DependencyProvider(first, second, third, fourth);
      int seed = lastSeed;
      int flipped = seed ^ 21;
      stateCounter = M_2.f((seed & 21 | flipped) << 1, ~-flipped, 1, 128);
      return provider;
    }
    return construct(args);
  }

  private static Object construct(Object[] args) {
    InterceptorChainBuilder handler2 = (InterceptorChainBuilder) args[0];
    CertificatePinnedSocketFactory certificatePinnedSocketToolkit = (CertificatePinnedSocketFactory) args[1];
    CookieJarProvider emptyCookieJar = (CookieJarProvider) args[2];
    TimeoutConfig timeoutConfig = (TimeoutConfig) args[3];
    HttpClientFactory newHttpClient = new HttpClientFactory(handler2, certificatePinnedSocketToolkit, emptyCookieJar, timeoutConfig);
    // lastSeed becomes stateCounter + 57 mod 128; stateCounter 1 gives 58.
    int next = stateCounter + 57;
    lastSeed = next % 128;
    if ((next % 2 != 0 ? 'C' : '`') != '`') {
      throw null;
    }
    return newHttpClient;
  }

  @Override
  public Object get() {
    int current = stateCounter;
    // (a | b) * 2 - (a ^ b) equals a + b, so next is current + 61; current 1 gives next 62 and
    // lastSeed 62, an even value that leads to the single resolve call below.
    int next = ((current | 61) << 1) - (current ^ 61);
    lastSeed = next % 128;
    if (!(next % 2 == 0)) {
      resolve();
      throw null;
    }
    HttpClientFactory resolve = resolve();
    int seed = lastSeed;
    int ored = seed | 106;
    int doubled = ored << 1;
    int flipped = seed ^ 106;
    // By the same identity following is seed + 105, so seed 62 gives 167 and stateCounter 39.
    int following = (doubled - flipped) - 1;
    stateCounter = following % 128;
    if (following % 2 == 0) {
      int unused = 83 / 0;
    }
    return resolve;
  }

  public HttpClientFactory resolve() {
    // Set before create runs, because construct reads stateCounter if create takes that branch.
    stateCounter = (lastSeed + 35) % 128;
    // Every call fetches a new value from each of the four suppliers; nothing from an earlier
    // resolve is reused.
    Object[] args = new Object[] {this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(),
        this.fourthProvider.get()};
    HttpClientFactory httpClientHolder = (HttpClientFactory) create(MemoryProbe6.readMaxMemory(), CounterSource.getUid(),
        ThreadPriorityProvider3.getThreadPriority(), TickSource.getCpuTime(), args, -704796843, 704796844);
    int current = stateCounter;
    int shared = current & 73;
    int doubled = (current ^ 73 | shared) << 1;
    int negated = -((current | 73) & ~shared);
    // doubled is 2 * (current | 73) and negated is -(current ^ 73), so next equals current + 73;
    // current 10 gives 83.
    int next = ((doubled | negated) << 1) - (negated ^ doubled);
    lastSeed = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return httpClientHolder;
  }
}

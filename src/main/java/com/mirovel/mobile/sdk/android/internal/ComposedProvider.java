/*
 * Supplies ResourceRepository objects built from four upstream providers. get() calls build(),
 * which pulls a UserProfile, LoginTokenApi, ErrorMapper11 and UriResolver in that order, packs
 * them into an Object array and passes it to dispatch along with runtime samples and a fixed key
 * pair. dispatch tests its integers and either constructs a ResourceRepository from the array or
 * hands the array to createInstance, which wraps four providers in a new ComposedProvider. create
 * and of are the static entry points for those two results. The static parityState and flowState
 * fields are shared by every instance and rewritten around each step.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class ComposedProvider implements Provider
{

  /**
   * Filled and refreshed only by getTid; counter counts getTid calls.
   */
  public static int cachedTid;
  public static int counter;
  /**
   * Each update reduces with % 128, and Java's remainder keeps the dividend's sign.
   */
  private static int parityState;
  private static int flowState = 1;

  private final Provider first;
  private final Provider second;
  private final Provider third;
  private final Provider fourth;

  /**
   * Stores the providers without calling them; nothing is pulled until build runs.
   */
  public ComposedProvider(final Provider p1, final Provider p2,
      final Provider p3, final Provider resolver)
  {
    super();
    this.first = p1;
    this.second = p2;
    this.third = p3;
    this.fourth = resolver;
  }

  /**
   * The result is cast to ComposedProvider, so a ResourceRepository coming back from dispatch
   * would throw ClassCastException.
   */
  public static ComposedProvider create(final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4)
  {
    Object[] objs = new Object[]{provider, provider2, provider3, provider4};
    // The thread id is read twice and passed as both mask and noise.
    int threadId = CompositeProviderFactory.currentThreadId();
    return (ComposedProvider) dispatch(SessionComponentProvider.getUid(), 1798391161, -1798391161, UptimeSubscriber.getUptime(), objs, threadId, CompositeProviderFactory.currentThreadId());
  }

  private static Object createInstance(final Object[] args) {
    // The array must hold four Providers in this order; a shorter array or another element type
    // throws.
    Provider provider = (Provider) args[0];
    Provider provider2 = (Provider) args[1];
    Provider provider3 = (Provider) args[2];
    Provider provider4 = (Provider) args[3];
    ComposedProvider composed = new ComposedProvider(provider, provider2, provider3, provider4);
    int parity = parityState;
    // The bit steps add 0x61: doubled is 2*(parity|0x61), negated is -(parity^0x61), and next is
    // their sum, so parity 0 gives next 97.
    int doubled = (parity ^ 0x61 | parity & 0x61) << 1;
    int negated = -(~parity & 0x61 | parity & ~0x61);
    int next = ((doubled | negated) << 1) - (negated ^ doubled);
    flowState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return composed;
  }

  // Builds either a repository or a provider from the arguments, chosen by the key values.
  public static Object dispatch(final int seed, final int selector, final int negSelector, final int weight, final Object[] args, final int mask, final int noise)
  {
    int notSel = ~selector;
    int notMask = ~mask;
    // termA, termB and termC mix selector, negSelector and mask bitwise and only feed the weighted
    // sums passed to M_2.g.
    int termA = ~(notSel | notMask) | ~(notSel | negSelector);
    int notNeg = ~negSelector;
    int termB = ~(mask | (notSel | notNeg)) | ~(selector | negSelector);
    int termC = notSel | ~(notMask | notNeg);
    int mixed = M_2.t(noise, -1409401439, -1570926368 * weight + (selector + negSelector + seed));
    // Only a return of exactly 1 from M_2.g takes the repository branch below; any other value
    // goes to createInstance.
    if (M_2.g(mixed, -1287520256,
        noise * -1948647807 + (weight * 1126552800 + (seed * 1410159841
        + (termC * 809 + (termB * -809 + (termA * -1618 + (negSelector * 1410159032 + (selector * 1410161459 + 847508490))))))),
        -1577189376,
        -1182662656 * mixed + (-332922880 * noise + (1124073472 * weight + (1797783552 * seed + (976596809 * termC
        + (-976596809 * termB + (-1953193618 * termA + (821186744 * negSelector + (-543990125 * selector - 657981440))))))))) != 1) {
      return createInstance(args);
    }
    // Element order matches the arrays packed by build and of.
    UserProfile profile = (UserProfile) args[0];
    LoginTokenApi tokenApi = (LoginTokenApi) args[1];
    ErrorMapper11 errorMapper = (ErrorMapper11) args[2];
    UriResolver uriResolver = (UriResolver) args[3];
    ResourceRepository repository = new ResourceRepository(profile, tokenApi, errorMapper, uriResolver);
    int parity = parityState;
    flowState = IntMixer.sumMod(parity ^ 0x26, (parity & 0x26) << 1, 1, 128);
    return repository;
  }

  @Override
  public Object get()
  {
    int flow = flowState;
    int low = flow & 0x2b;
    // high equals flow|0x2b, so parityState becomes (flowState + 43) % 128; flowState 1 gives 44.
    int high = -(-(flow | 0x2b));
    parityState = ((low & high) + (high | low)) % 128;
    ResourceRepository cVar = build();
    int nextFlow = flowState;
    int nextLow = nextFlow & 0x71;
    int nextHigh = nextFlow ^ 0x71 | nextLow;
    // nextHigh equals nextFlow|0x71, so this is (flowState + 113) % 128.
    parityState = (((nextLow | nextHigh) << 1) - (nextHigh ^ nextLow)) % 128;
    return cVar;
  }

  /**
   * Each call pulls fresh values from all four providers and builds a new repository; nothing is
   * cached here.
   */
  public ResourceRepository build()
  {
    int parity = parityState;
    // Adds 0x73: flowState becomes (parityState + 115) % 128.
    flowState = ((parity & 0x73) + (parity | 0x73)) % 128;
    Object[] objs = new Object[]{(UserProfile) this.first.get(), (LoginTokenApi) this.second.get(), (ErrorMapper11) this.third.get(), (UriResolver) this.fourth.get()};
    int realtime = ResultMapper4.getStartElapsedRealtime();
    ResourceRepository o = (ResourceRepository) dispatch(BooleanToCompletableMapper.getTotalMemory(), 1423780132, -1423780131, CallbackRegistryProvider.getElapsedCpuTime(), objs, realtime, CharArrayTask.samplePriority());
    int step = parityState + 90;
    // ~step + 2*step equals step - 1, so flowState becomes (parityState + 89) % 128; parityState 0
    // gives 89.
    flowState = (~step + (step << 1)) % 128;
    return o;
  }

  /**
   * Takes ready instances instead of providers and leaves parityState and flowState untouched.
   */
  public static ResourceRepository of(final UserProfile profile, final LoginTokenApi tokenApi, final ErrorMapper11 errorMapper, final UriResolver uriResolver)
  {
    Object[] objs = new Object[]{profile, tokenApi, errorMapper, uriResolver};
    int realtime = ResultMapper4.getStartElapsedRealtime();
    return (ResourceRepository) dispatch(BooleanToCompletableMapper.getTotalMemory(), 1423780132, -1423780131, CallbackRegistryProvider.getElapsedCpuTime(), objs, realtime, CharArrayTask.samplePriority());
  }

  // Returns the cached thread id, refreshing it once every 8657472 calls.
  public static int getTid() {
    // The first call sees counter 0, so the cache is filled before its first read.
    if (counter++ % 8657472 == 0) {
      cachedTid = android.os.Process.myTid();
    }

    return cachedTid;
  }
}

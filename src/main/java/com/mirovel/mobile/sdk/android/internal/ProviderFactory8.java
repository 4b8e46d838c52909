/*
 * Supplies DeviceUserAgent objects built from three upstream providers. get() calls buildService,
 * which pulls an ApiConfig, SessionStore and SignatureData, packs them into an Object array and
 * passes it to dispatch with runtime samples and a key pair. Unlike the sibling composed provider,
 * a result of 1 from M_2.g here builds a ProviderFactory8 from three providers, while any other
 * value sends the array to createInstance, which constructs the DeviceUserAgent. create and
 * createService are the static entry points for those two results. The static parityState and
 * flowState fields are shared by all instances and rewritten before and after each step.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import y3.ApiConfig;

public final class ProviderFactory8 implements Provider
{

  /**
   * Kept within -127..127 by the % 128 reductions.
   */
  private static int parityState;
  public static int counter;
  private static int flowState = 1;
  /**
   * The int cast keeps the low 32 bits of uptimeMillis, so the value turns negative after about
   * 24.8 days of uptime.
   */
  public static int cachedUptime;

  private final Provider firstProvider;
  private final Provider secondProvider;
  private final Provider thirdProvider;

  /**
   * Stores the providers without calling them.
   */
  public ProviderFactory8(final Provider p1, final Provider p2, final Provider p3)
  {
    super();
    this.firstProvider = p1;
    this.secondProvider = p2;
    this.thirdProvider = p3;
  }

  // Returns the cached uptime, refreshing it once every 7246200 calls.
  public static int getUptime() {
    // The first call sees counter 0, so the cache is set before its first read.
    if (counter++ % 7246200 == 0) {
      cachedUptime = (int) SystemClock.uptimeMillis();
    }

    return cachedUptime;
  }

  // Builds either a factory or a user agent from the arguments, chosen by the key values.
  public static Object dispatch(final int seed, final int selector, final int noise, final int negSelector, final int mask, final int weight, final Object[] args)
  {
    int notNeg = ~negSelector;
    int notSel = ~selector;
    int both = ~(notNeg | notSel);
    // termA, termB and termC mix selector, negSelector and mask bitwise and only feed the weighted
    // sums passed to M_2.g.
    int termA = ~(~mask | notNeg) | both;
    int termB = ~(mask | notNeg) | both;
    int termC = ~(notSel | negSelector);
    int mixed = M_2.t(noise, -1414784667, 104229478 * weight + (negSelector + selector + seed));
    // Exactly 1 from M_2.g takes the factory branch below; any other value builds a
    // DeviceUserAgent.
    if (M_2.g(mixed, 964034560,
        noise * -87465523 + (weight * -1692676330 + (seed * 256726089
        + (termC * 872 + (termB * 872 + (termA * 872 + (selector * 256725217 + (negSelector * 256725217 - 1927268364))))))),
        -1055260672,
        -1043988480 * mixed + (-1146093568 * noise + (-1784676352 * weight + (-370147328 * seed + (23337000 * termC
        + (termB * 23337000 + (termA * 23337000 + (-393484327 * selector + (negSelector * -393484327 - 513802240))))))))) != 1) {
      return createInstance(args);
    }
    // The array must hold three Providers in this order; otherwise a cast or index throws.
    Provider provider = (Provider) args[0];
    Provider provider2 = (Provider) args[1];
    Provider provider3 = (Provider) args[2];
    ProviderFactory8 factory = new ProviderFactory8(provider, provider2, provider3);
    int flow = flowState;
    // This equals flowState + 0x4d, so parityState becomes (flowState + 77) % 128; flowState 1
    // gives 78.
    parityState = (((flow | 0x4d) << 1) - (flow ^ 0x4d)) % 128;
    return factory;
  }

  /**
   * Parameter slots differ from the names at the call: the uid is seed, the thread count is noise,
   * cpuTime is mask and the uuid value is weight.
   */
  public static DeviceUserAgent createService(final ApiConfig c, final SessionStore rVar, final SignatureData lVar)
  {
    Object[] objs = new Object[]{c, rVar, lVar};
    int cpuTime = TickSource.getElapsedCpuTime();
    int uid = TaskCallable5.nextUid();
    int timestamp = SupplierWrapper.allocateUuid();
    return (DeviceUserAgent) dispatch(uid, 781348926, TickSource.activeThreadCount(), -781348926, cpuTime, timestamp, objs);
  }

  /**
   * The array must hold ApiConfig, SessionStore and SignatureData in the order buildService and
   * createService pack them.
   */
  private static Object createInstance(final Object[] args)
  {
    ApiConfig c2 = (ApiConfig) args[0];
    SessionStore j5Var = (SessionStore) args[1];
    SignatureData n28Var = (SignatureData) args[2];
    DeviceUserAgent agent = new DeviceUserAgent(c2, j5Var, n28Var);
    int flow = flowState;
    int sum = (flow ^ 0x1c) + ((flow & 0x1c) << 1);
    // sum is flowState + 28 and ~sum + 2*sum is sum - 1, so next is flowState + 27.
    int next = ~sum + (sum << 1);
    parityState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return agent;
  }

  @Override
  public Object get()
  {
    int flow = flowState;
    int low = flow & 0x59;
    // low + ((flow^0x59)|low) equals flow + 0x59, so parityState becomes (flowState + 89) % 128.
    parityState = (low + (flow ^ 0x59 | low)) % 128;
    DeviceUserAgent r1 = buildService();
    int parity = parityState;
    int high = parity | 0x11;
    int doubled = high << 1;
    int negated = -(~(parity & 0x11) & high);
    // doubled is 2*(parity|0x11) and negated is -(parity^0x11), so flowState becomes (parityState
    // + 17) % 128.
    flowState = ((doubled & negated) + (negated | doubled)) % 128;
    return r1;
  }

  public DeviceUserAgent buildService()
  {
    int step = flowState + 120;
    // step - 1 makes next equal flowState + 119; its parity chooses the branch below.
    int next = ~step + (step << 1);
    parityState = next % 128;
    int check = next % 2;
    // firstProvider is pulled before the branch, so it runs whichever branch is taken; the other
    // two are pulled while the array is built.
    ApiConfig config = (ApiConfig) this.firstProvider.get();
    if (check == 0) {
      Object[] objs = new Object[]{config, (SessionStore) this.secondProvider.get(), (SignatureData) this.thirdProvider.get()};
      int cpuTime = TickSource.getElapsedCpuTime();
      int uid = TaskCallable5.nextUid();
      int timestamp = SupplierWrapper.allocateUuid();
      DeviceUserAgent cVar = (DeviceUserAgent) dispatch(uid, 781348926, TickSource.activeThreadCount(), -781348926, cpuTime, timestamp, objs);
      // Runs only on the even branch after dispatch returns.
      flowState = (parityState + 31) % 128;
      return cVar;
    }
    Object[] objs = new Object[]{config, (SessionStore) this.secondProvider.get(), (SignatureData) this.thirdProvider.get()};
    int cpuTime = TickSource.getElapsedCpuTime();
    int uid = TaskCallable5.nextUid();
    int timestamp = SupplierWrapper.allocateUuid();
    DeviceUserAgent cVar = (DeviceUserAgent) dispatch(uid, 781348926, TickSource.activeThreadCount(), -781348926, cpuTime, timestamp, objs);
    throw null;
  }

  /**
   * Here the uuid value is seed, the priority is noise, the id is mask and cpuTime is weight; the
   * result is cast to ProviderFactory8.
   */
  public static ProviderFactory8 create(final Provider provider, final Provider provider2, final Provider provider3)
  {
    Object[] objs = new Object[]{provider, provider2, provider3};
    int id = TickSource.nextId();
    int timestamp = SupplierWrapper.allocateUuid();
    int cpuTime = TickSource.getElapsedCpuTime();
    return (ProviderFactory8) dispatch(timestamp, 1573399570, PriorityCounter.currentPriority(), -1573399569, id, cpuTime, objs);
  }
}

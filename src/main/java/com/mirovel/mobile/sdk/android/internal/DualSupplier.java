/*
 * Builds ServerVersionGuard instances from two injected providers, and sends all construction
 * through one arithmetic-gated dispatch method. create and createGuard pack their two arguments
 * into an Object array and pass it to dispatch, together with runtime values from TickSource,
 * TidProvider and SessionFlags and a fixed constant pair. The result of M_2.g decides whether the
 * array becomes a DualSupplier or goes to buildGuard. get delegates to provide, which reads both
 * providers and calls dispatch the same way createGuard does. dispatch, buildGuard, get and
 * provide share the static flowState and flowCounter, rewriting them mod 128 on each pass.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

import y3.ApiConfig;

public final class DualSupplier implements Provider {

  /**
   * callCount and cachedValue are used only by nextValue.
   */
  public static int callCount;
  private static int flowState;
  private static int flowCounter = 1;
  public static int cachedValue;
  /**
   * provide casts provider1's result to ServerInfo and provider2's result to ApiConfig.
   */
  private final Provider provider1;
  private final Provider provider2;

  public DualSupplier(Provider supplier1, Provider supplier2) {
    this.provider1 = supplier1;
    this.provider2 = supplier2;
  }

  // Integrity-guarded dispatch: builds either a DualSupplier or a ServerVersionGuard from objArr.
  public static Object dispatch(int i, int i1, int i2, int i3, Object[] objArr, int i4, int i5) {
    int i6 = ~i2;
    int i7 = ~(i6 | i3 | i);
    int i8 = ~(~i | i3) | ~(i3 | i2);
    // The second and fourth arguments of M_2.g are weighted sums of the inputs and the bitwise
    // mixes i6, i7 and i8, so the branch depends on both runtime values and the caller's constant
    // pair.
    int t = M_2.t(i1, 238734613, 32217706 * i5 + (i3 + i2 + i4));
    if (M_2.g(t, 279773184,
        i1 * 1106960329 + (i5 * 976419026 + (i4 * 1127136485
            + (i8 * 839 + (i6 * -839 + (i7 * 839 + (i2 * 1127135646 + (i3 * 1127137324 - 440746823))))))),
        -1943076864,
        -1876361216 * t + (-131989504 * i1 + (-154927104 * i5 + (-1810235392 * i4 + (1806788795 * i8
            + (-1806788795 * i6 + (i7 * 1806788795 + (677943110 * i2 + (-3446596 * i3 - 528416768))))))))) != 1) {
      // The elements are cast to Provider, so an array holding other types fails here with
      // ClassCastException.
      Provider supplier1 = (Provider) objArr[0];
      Provider supplier2 = (Provider) objArr[1];
      DualSupplier dualSupplier = new DualSupplier(supplier1, supplier2);
      int i9 = flowState;
      int i10 = i9 & 0x3f;
      int i11 = (i9 | 0x3f) & ~i10;
      int i12 = i10 << 1;
      // (i11 & i12) + (i11 | i12) equals i11 + i12, and i11 + i12 is (i9 ^ 63) + 2(i9 & 63), which
      // is i9 + 63. For example, flowState 0 gives flowCounter 63.
      flowCounter = ((i11 & i12) + (i11 | i12)) % 128;
      return dualSupplier;
    }
    return buildGuard(objArr);
  }

  /**
   * Differs from createGuard only in the constant pair and in which timing values fill each
   * argument slot.
   */
  public static DualSupplier create(Provider supplier1, Provider supplier2) {
    Object[] objArr = {supplier1, supplier2};
    int threadPriority = TickSource.getThreadPriority();
    int elapsedRealtime = TickSource.getElapsedRealtime();
    int tid = TidProvider.getTid();
    return (DualSupplier) dispatch(threadPriority, SessionFlags.threadId(), -1272180078, 1272180078, objArr, elapsedRealtime, tid);
  }

  public static ServerVersionGuard createGuard(ServerInfo uDIDResolver, ApiConfig clientCredentials) {
    Object[] objArr = {uDIDResolver, clientCredentials};
    int cpuTime = TickSource.getCpuTimeCached();
    int cpuTime2 = TickSource.getCpuTimeCached();
    int threadPriority = TickSource.getThreadPriority();
    return (ServerVersionGuard) dispatch(cpuTime, SessionFlags.threadId(), -1163224005, 1163224006, objArr, cpuTime2, threadPriority);
  }


  private static Object buildGuard(Object[] objArr) {
    ServerInfo serverInfo = (ServerInfo) objArr[0];
    ApiConfig apiConfig = (ApiConfig) objArr[1];
    ServerVersionGuard serverVersionGuard = new ServerVersionGuard(serverInfo, apiConfig);
    int counter = flowCounter;
    int i2 = counter & 0x45;
    int i3 = (counter | 0x45) & ~i2;
    int i4 = -(-(i2 << 1));
    // The double negation cancels, so i5 is (counter ^ 0x45) + 2(counter & 0x45), which is counter
    // + 69. For example, counter 1 gives flowState 70.
    int i5 = (i3 & i4) + (i3 | i4);
    flowState = i5 % 128;
    if (i5 % 2 != 0) {
      throw null;
    }
    return serverVersionGuard;
  }

  @Override
  public Object get() {
    int counter = flowCounter;
    int i2 = counter ^ 0x45;
    int i3 = (counter & 0x45) << 1;
    // The same identity gives flowState = (flowCounter + 69) % 128. After provide runs,
    // flowCounter becomes (flowState + 119) % 128.
    flowState = ((i2 & i3) + (i3 | i2)) % 128;
    ServerVersionGuard serverVersionGuard = provide();
    int i4 = flowState + 119;
    flowCounter = i4 % 128;
    if (i4 % 2 == 0) {
      throw null;
    }
    return serverVersionGuard;
  }

  public ServerVersionGuard provide() {
    int i2 = flowState;
    int i3 = i2 & 0x27;
    // (i2 ^ 0x27) | (i2 & 0x27) is i2 | 0x27, and twice that minus i2 ^ 0x27 is i2 + 39. So
    // flowCounter = (flowState + 39) % 128.
    int i4 = ((i2 ^ 0x27 | i3) << 1) - ((i2 | 0x27) & ~i3);
    flowCounter = i4 % 128;
    int i5 = i4 % 2;
    // provider1 is always read before provider2, so any side effects of the two providers happen
    // in that order.
    ServerInfo serverInfo = (ServerInfo) this.provider1.get();
    if (i5 == 0) {
      Object[] objArr = {serverInfo, (ApiConfig) this.provider2.get()};
      int cpuTime = TickSource.getCpuTimeCached();
      int cpuTime2 = TickSource.getCpuTimeCached();
      int threadPriority = TickSource.getThreadPriority();
      ServerVersionGuard serverVersionGuard = (ServerVersionGuard) dispatch(cpuTime, SessionFlags.threadId(), -1163224005, 1163224006, objArr, cpuTime2, threadPriority);
      int i6 = 17 / 0;
      return serverVersionGuard;
    }
    Object[] objArr = {serverInfo, (ApiConfig) this.provider2.get()};
    int cpuTime = TickSource.getCpuTimeCached();
    int cpuTime2 = TickSource.getCpuTimeCached();
    int threadPriority = TickSource.getThreadPriority();
    return (ServerVersionGuard) dispatch(cpuTime, SessionFlags.threadId(), -1163224005, 1163224006, objArr, cpuTime2, threadPriority);
  }

  /**
   * Refreshes cachedValue from IntMixer.nextSeed when callCount is a multiple of 9425164. For
   * example, call 0 refreshes, and the next 9425163 calls return that cached value.
   */
  public static int nextValue() {
    int count = callCount;
    int i2 = count % 9425164;
    callCount = count + 1;
    if (i2 != 0) {
      return cachedValue;
    }
    return cachedValue = IntMixer.nextSeed();
  }
}

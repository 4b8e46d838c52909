/*
 * Supplies PgpKeyHelper objects and a single shared InstanceProvider2 through one static router,
 * dispatch, which feeds its int arguments into M_2.g and calls newInstance unless that returns
 * exactly 1, in which case it calls fetchInstance. Callers build an empty argument array and take
 * the int inputs from TickSource, CounterCache and ServiceFactory3. The instance method get
 * reaches the same router through buildInstance. All paths read and rewrite the shared static ints
 * dispatchState and lastState, each step adding a constant and reducing modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class InstanceProvider2 implements Provider {
  public static int callCount;
  public static int cpuTime;

  /**
   * The cast expects dispatch to route to newInstance; if the M_2 check chooses fetchInstance, the
   * cast throws ClassCastException.
   */
  public static PgpKeyHelper newPgpKeyHelper() {
    Object[] args = new Object[0];
    return (PgpKeyHelper) dispatch(TickSource.currentTick(), -629571570, CounterCache.getCachedValue(), 629571570,
      ServiceFactory3.getPid(), args, TickSource.currentMarker());
  }

   // Mixes the arguments to choose between a new helper and the shared instance.
   public static Object dispatch(int callType, int tmpExtraData, int pid, int hash, int
   pkgNameHash, Object[] args, int interval) {

      // Bits are set only where neither tmpExtraData nor callType has them; for example, callType
      // 0 and tmpExtraData 0 give -1.
      int neitherMask = ~(tmpExtraData | callType);
      int notBothMask = ~hash | ~callType;
      int extraMask = ~notBothMask | tmpExtraData;
      int combinedMask = ~(callType | hash) | ~(~tmpExtraData | hash) | ~(notBothMask | tmpExtraData);
      // mixed is used twice in the M_2.g call below, once directly and once scaled by -1134166016.
      int mixed = M_2.t(interval, -829309908, -101282902 * pkgNameHash + (hash + tmpExtraData + pid));
      if (M_2.g(mixed, 1017511936,
              interval * -1871011668 + (pkgNameHash * -1587019414 + (pid * 1745018721
              + (combinedMask * 58 + (extraMask * -116 + (neitherMask * -58 + (tmpExtraData * 1745018779 + (hash * 1745018779 + 1790267665))))))),
              -1139146752,
              -1134166016 * mixed + (-1643118592 * interval + (1710751744 * pkgNameHash + (-1190395904 * pid + (1233194106 * combinedMask
              + (1828579084 * extraMask + (-1233194106 * neitherMask + (42798203 * tmpExtraData + (hash * 42798203 - 224002048))))))))) != 1) {
        return newInstance(args);
      }
      return fetchInstance(args);
   }

  @Override
  public Object get() {
    int state = dispatchState;
    int shared = state & 0x41;
    int merged = state ^ 0x41 | shared;
    // The bit steps add 0x41 to dispatchState; from the initial 1 they give 1 + 65 = 66.
    lastState = (((shared | merged) << 1) - (merged ^ shared)) % 128;
    PgpKeyHelper pgpKeyHelper = buildInstance();
    int current = dispatchState;
    // This adds 0x75; for example, dispatchState 1 gives 118.
    lastState = ((current ^ 0x75) + ((current & 0x75) << 1)) % 128;
    return pgpKeyHelper;
  }

  public PgpKeyHelper buildInstance() {
    // dispatchState is set from lastState before dispatch runs, so the router's helpers read it
    // already updated.
    dispatchState = (lastState + 97) % 128;
    Object[] args = new Object[0];
    PgpKeyHelper pgpKeyHelper = (PgpKeyHelper) dispatch(TickSource.currentTick(), -629571570,
      CounterCache.getCachedValue(), 629571570, ServiceFactory3.getPid(),
      args, TickSource.currentMarker());
    int state = dispatchState;
    lastState = ((state ^ 0x4d) + ((state & 0x4d) << 1)) % 128;
    return pgpKeyHelper;
  }

   private static Object newInstance(Object[] args) {
      PgpKeyHelper pgpKeyHelper = new PgpKeyHelper();
      int state = lastState;
      int shared = state & 0x23;
      int merged = state ^ 0x23 | shared;
      // The sum works out to lastState + 0x23; with lastState 0, next is 35.
      int next = (shared & merged) + (merged | shared);
      dispatchState = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
      return pgpKeyHelper;
   }

  public static InstanceProvider2 getInstance() {
    Object[] args = new Object[0];
    // The cast expects dispatch to route to fetchInstance; the other branch would return a
    // PgpKeyHelper and fail the cast.
    return (InstanceProvider2) dispatch(TickSource.currentStamp(), -2055618165, TickSource.currentPulse(), 2055618166,
      TickSource.currentMarker(), args, TickSource.currentTick());
  }

  private static Object fetchInstance(Object[] args) {
    int state = lastState;
    // This works out to state + 0x35; for example, 0 gives 53.
    int next = ((state | 0x35) << 1) - (state ^ 0x35);
    dispatchState = next % 128;
    int parity = next % 2;
    // The first read triggers class initialization of InstanceHolder, so the single instance is
    // created lazily and only once.
    InstanceProvider2 instance = InstanceHolder.instance;
    if (parity == 0) {
      throw null;
    }
    dispatchState = (lastState + 5) % 128;
    return instance;
  }

  public final static class InstanceHolder {
    private static int initState = 1;
    final static InstanceProvider2 instance = new InstanceProvider2();
    private static int tempState;

    static {
      int state = initState;
      // This adds 0x3f to initState, so tempState becomes 64.
      tempState = (((state | 0x3f) << 1) - (state ^ 0x3f)) % 128;
    }
  }

  // Refreshes the cached value only once every 5623934 calls.
  public static int getCpuTime() {
    // The post-increment makes the first call, count 0, read the clock; after that, only counts
    // that are multiples of 5623934 refresh it, including after callCount wraps past
    // Integer.MAX_VALUE.
    int count = callCount++;
    if (count % 5623934 != 0){
      return cpuTime;
    } else {
      // getElapsedCpuTime returns a long in milliseconds; the int cast drops the high bits.
      return cpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

  }

  /**
   * dispatchState starts at 1 and lastState at 0.
   */
  private static int dispatchState = 1;
  private static int lastState;

}

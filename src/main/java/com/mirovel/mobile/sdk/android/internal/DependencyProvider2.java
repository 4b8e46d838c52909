/*
 * Supplies ThrowableErrorMapper2 objects through Dagger's Provider interface and keeps a shared
 * DependencyProvider2 in InstanceHolder. newSession, newProvider and getSession collect values
 * from TickSource and ResponseConverterFactory and pass them, with a pair of fixed constants, into
 * dispatch. There M_2.g decides whether the shared instance or a fresh ThrowableErrorMapper2 is
 * returned, and the caller casts the result to match. nextSequence is an independent counter that
 * refreshes a cached IntMixer value.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class DependencyProvider2 implements Provider {
  private static int lastState = 0;
  public static int counter = 0;
  public static int cachedId = 0;
  private static int state = 1;

  // Returns the shared instance or a new ThrowableErrorMapper2, depending on the result of M_2.g.
  public static Object dispatch(int a, int b, int c, int d, int e, Object[] params, int g) {
    int part1 = ~(g | b) | d;
    int part2 = ~g;
    int part3 = ~(~d | part2 | b);
    int part4 = ~(b | d) | ~(part2 | ~b);
    // The seed takes g + d + c. With newSession's pair, g + d is 1, and with newProvider's pair it
    // is 0.
    int value = M_2.t(e, 2077170981, 1616745821 * a + (g + d + c));
    if (M_2.g(value, -138936320,
        e * 609114465 + (a * 397062201 + (c * -1558553459
        + (part4 * 457 + (part3 * 457 + (part1 * -457 + (d * -1558553002 + (g * -1558553916 + 318941677))))))),
        1630011392,
        345505792 * value + (904921088 * e + (-395313152 * a + (321912832 * c + (484569389 * part4
        + (part3 * 484569389 + (-484569389 * part1 + (806482222 * d + (-162656556 * g + 1587019776))))))))) != 1) {
      int localState = lastState;
      int mask1 = localState & 0x71;
      // Equals lastState + 113 modulo 128, because (x & 0x71) + (x | 0x71) is x + 0x71.
      state = (mask1 + (localState ^ 0x71 | mask1)) % 128;
      DependencyProvider2 instance = InstanceHolder.INSTANCE;
      int laterState = lastState;
      state = ((laterState & 0x6d) + (laterState | 0x6d)) % 128;
      return instance;
    }
    ThrowableErrorMapper2 mapper = new ThrowableErrorMapper2();
    int currentState = state;
    int masked = currentState & 0x6f;
    int merged = -(-(currentState | 0x6f));
    // merged is currentState | 0x6f, so this evaluates to currentState + 0x6f modulo 128.
    lastState = (((masked | merged) << 1) - (merged ^ masked)) % 128;
    return mapper;
  }
  
  public static ThrowableErrorMapper2 newSession() {
    Object[] emptyObjects = new Object[0];
    int l = ResponseConverterFactory.getTotalMemory();
    int m = TickSource.nextTimestamp();
    int n = TickSource.getCpuTime();
    int i1 = TickSource.getStartUptime();
    // The result is cast to ThrowableErrorMapper2, so the M_2.g verdict for these inputs must
    // select the branch that builds a new mapper.
    return (ThrowableErrorMapper2) dispatch(n, l, m, 1471294507, i1, emptyObjects, -1471294506);
  }
  
  public static DependencyProvider2 newProvider() {
    Object[] paramArray = new Object[0];
    int k = TickSource.getThreadId();
    int i1 = TickSource.nextFreeMemory();
    int n = TickSource.getStartElapsedRealtime();
    int i2 = TickSource.nextThreadId();
    return (DependencyProvider2) dispatch(n, k, i1, 1965419354, i2, paramArray, -1965419354);
  }

  @Override
  public Object get() {
    int localState = state;
    int plusThirty = localState + 39;
    this.lastState = plusThirty % 128;
    if (plusThirty % 2 != 0) {
      Object result = getSession();
      int smallCalc = 55 / 0; 
      return result;
    }
    return getSession();
  }

  public ThrowableErrorMapper2 getSession() {
    int localState = lastState;
    int adjustedLastState = localState + 1;
    this.state = adjustedLastState % 128;
    Object[] emptyObjects = new Object[0];
    int totalMemory = ResponseConverterFactory.getTotalMemory();
    int someTimeValue = TickSource.nextTimestamp();
    int cpuTimeArg = TickSource.getCpuTime();
    int startUptime = TickSource.getStartUptime();
    ThrowableErrorMapper2 session = (ThrowableErrorMapper2) dispatch(cpuTimeArg, totalMemory, someTimeValue, 1471294507, startUptime, emptyObjects, -1471294506);
    int localStateAfterCall = lastState;
    int maskBits = 23;
    int part1 = (maskBits ^ localStateAfterCall);
    int part2 = (localStateAfterCall & maskBits) << 1;
    // part1 + part2 is lastState + 23, because the xor part plus twice the and part is the sum.
    int sum = part1 + part2;
    this.state = sum % 128;
    if (sum % 2 == 0) {
      throw null;
    }
    return session;
  }

  public static int nextSequence() {
    int currentCounter = counter;
    // cachedId is recomputed only when counter is a multiple of 6096075, which includes the very
    // first call.
    int remainder = currentCounter % 6096075;
    counter = currentCounter + 1;
    if (remainder != 0) {
      return cachedId;
    }
    return cachedId = IntMixer.mix(676506521);
  }

  public static final class InstanceHolder {
    private static int state = 1;
    private static int lastState = 0;
    static final DependencyProvider2 INSTANCE;
    static {
      INSTANCE = new DependencyProvider2();
      int localState = lastState;
      int combined = localState & 21;
      int flipped = (localState | 21) & ~combined;
      int doubled = -(-(combined << 1));
      // flipped is localState ^ 21 and doubled is twice localState & 21, so state becomes
      // localState + 21, that is 21 from the starting 0.
      state = ((flipped ^ doubled) + ((flipped & doubled) << 1)) % 128;
    }
  }
}

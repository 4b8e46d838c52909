/*
 * Wraps a provider of CryptoInterceptor and, on get, builds a ResponseInterceptor around the value
 * that provider yields. Both construction paths go through dispatch. dispatch reduces its integer
 * arguments to a check with M_2.t and M_2.g, then either builds a ResponseInterceptor or wraps
 * args[0] in a new HeapProvider. Call sites pass fixed code pairs plus thread, uptime and tick
 * values, and cast the result to the type they expect. initEntity and setValueGenerator are
 * counters kept in 0..127 that almost every method advances from the other's value.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class HeapProvider implements Provider {

  /**
   * Called once per createValue, and its result is cast to CryptoInterceptor.
   */
  private final Provider source;
  private static int initEntity = 0;
  /**
   * Cache and call count used by cachedMemory.
   */
  public static int memoryValue;
  public static int memoryCalls;
  private static int setValueGenerator = 1;

  public HeapProvider(final Provider source) {
    this.source = source;
  }

  // Creates either a response interceptor or a provider from args[0], depending on the key arguments.
  public static Object dispatch(int code, int first, int second, int third, Object[] args, int fourth, int fifth) {
    // Only whether M_2.g returns exactly 1 matters: 1 builds a ResponseInterceptor, and any other
    // result goes to newProvider.
    int invertedCode = ~code;
    int invertedFifth = ~fifth;
    int mixed = ~fourth | invertedFifth;
    int combined = ~(fourth | invertedFifth);
    int hashed = M_2.t(second, 1142003473, -714989572 * third + (fifth + code + first));
    if (M_2.g(hashed, -451215360,
        second * 1202573125 + (third * 1387703340 + (first * -1158906635
        + (combined * 979 + (mixed * -979 + (invertedCode * 979 + (code * -1158905656 + (fifth * -1158907614 + 1427560840))))))),
        -310837248,
        -1882259456 * hashed + (-1355808768 * second + (-1891631104 * third + (-1674575872 * first + (-1483702105 * combined
        + (1483702105 * mixed + (invertedCode * -1483702105 + (1136689320 * code + (-190873766 * fifth - 1983905792))))))))) != 1) {
      return newProvider(args);
    }
    // In this branch args[0] must be a CryptoInterceptor, while newProvider needs a Provider; the
    // wrong type throws ClassCastException.
    CryptoInterceptor cryptoInterceptor = (CryptoInterceptor) args[0];
    ResponseInterceptor interceptor = new ResponseInterceptor(cryptoInterceptor);
    int state = setValueGenerator;
    // (a | b) * 2 - (a ^ b) equals a + b, so this stores (state + 87) % 128; for example, state 1
    // gives 88.
    initEntity = (((state | 0x57) << 1) - (state ^ 0x57)) % 128;
    return interceptor;
  }

  /**
   * Reads Runtime.totalMemory only when the call count is a multiple of 8724227, which includes
   * the first call, and truncates the long to an int; other calls return the cached value.
   */
  public static int cachedMemory() {
    int calls = memoryCalls;
    int remainder = calls % 8724227;
    memoryCalls = calls + 1;
    if (remainder != 0) {
      return memoryValue;
    }
    return memoryValue = (int) Runtime.getRuntime().totalMemory();
  }

  @Override
  public Object get() {
    int state = initEntity;
    // flipped is state ^ 5, doubled is (state & 5) * 2, and (x & y) + (x | y) equals x + y, so
    // next is state + 5; state 0 gives 5, which is odd, so the main path runs.
    int flipped = state & ~5 | ~state & 5;
    int doubled = -(-((state & 5) << 1));
    int next = (flipped & doubled) + (doubled | flipped);
    setValueGenerator = next % 128;
    if (next % 2 == 0) {
      createValue();
      throw null;
    }
    ResponseInterceptor interceptor = createValue();
    int current = setValueGenerator;
    // Equals current + 85; for example, current 5 gives 90, which is even, so the interceptor is
    // returned.
    int step = ((current ^ 0x55 | current & 0x55) << 1) - (~current & 0x55 | current & ~0x55);
    initEntity = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return interceptor;
  }

  public ResponseInterceptor createValue() {
    int state = initEntity;
    // The xor plus twice the and equals state + 89.
    setValueGenerator = ((state ^ 0x59) + ((state & 0x59) << 1)) % 128;
    Object[] args = {(CryptoInterceptor) this.source.get()};
    int firstThread = CredentialChecker.getThreadId();
    int secondThread = CredentialChecker.getThreadId();
    int uptime = UptimeCallable.uptimeMillis();
    // Argument order puts secondThread first, the later uptime second, the earlier uptime third
    // and firstThread fourth; the cast needs dispatch to take its interceptor branch for these
    // values.
    ResponseInterceptor interceptor = (ResponseInterceptor) dispatch(-610231057, secondThread, UptimeCallable.uptimeMillis(), uptime, args, firstThread, 610231058);
    int current = setValueGenerator;
    // Stores (current + 13) % 128.
    initEntity = (((current ^ 0xd | current & 0xd) << 1) - (~current & 0xd | current & ~0xd)) % 128;
    return interceptor;
  }

  private static Object newProvider(Object[] args) {
    Provider provider = (Provider) args[0];
    HeapProvider heapProvider = new HeapProvider(provider);
    int state = initEntity;
    int low = state & 0x3b;
    // high is state ^ 0x3b and shifted is twice state & 0x3b, so next works out to state + 59;
    // state 0 gives 59.
    int high = (state | 0x3b) & ~low;
    int shifted = low << 1;
    int next = (high ^ shifted) + ((high & shifted) << 1);
    setValueGenerator = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return heapProvider;
  }

  /**
   * Builds a HeapProvider around provider through dispatch, using the other code pair and
   * tick-based arguments.
   */
  public static HeapProvider wrapSource(final Provider provider) {
    Object[] args = {provider};
    int errorInfo = TickSource.value();
    int id = IdProvider.mixedValue();
    int counter = TickSource.value();
    return (HeapProvider) dispatch(-1706419295, id, TickSource.value(), counter, args, errorInfo, 1706419295);
  }

  /**
   * Same dispatch as createValue, but for an interceptor the caller already has rather than one
   * taken from the source.
   */
  public static ResponseInterceptor createFrom(final CryptoInterceptor resource) {
    Object[] args = {resource};
    int firstThread = CredentialChecker.getThreadId();
    int secondThread = CredentialChecker.getThreadId();
    int uptime = UptimeCallable.uptimeMillis();
    return (ResponseInterceptor) dispatch(-610231057, secondThread, UptimeCallable.uptimeMillis(), uptime, args, firstThread, 610231058);
  }

}

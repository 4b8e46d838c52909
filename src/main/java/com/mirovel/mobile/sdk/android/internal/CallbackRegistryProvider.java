/*
 * Supplies CallbackRegistry objects as a dagger Provider and holds one shared provider instance.
 * newSession and createSession pass the same constant pair and freshly sampled timing values into
 * performLocalAuthGetInstance, which uses an M_2 check to return either a new CallbackRegistry or
 * the InstanceHolder singleton; getInstance uses a different pair and casts to the provider type.
 * get routes through createSession. Each path rewrites the static counter and initialState as
 * values reduced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class CallbackRegistryProvider implements Provider {

  /**
   * Every building path overwrites this with a Java remainder modulo 128, so it stays between -127
   * and 127.
   */
  private static int counter;
  public static int callCount = 0;
  /**
   * Starts at 1 and feeds each counter update; createInstance and createSession overwrite it.
   */
  private static int initialState = 1;
  public static int cachedCpuTime = 0;

  public static CallbackRegistry newSession() {
    final Object[] array = new Object[0];
    final int startTimeMillis = ElapsedTimeCache2.getStartTimeMillis();
    final int startUptime = ServiceProvider14.nextStartUptime();
    // nextStartUptime is called a second time here for the first argument, so n and n2 come from
    // separate calls.
    return (CallbackRegistry) performLocalAuthGetInstance(ServiceProvider14.nextStartUptime(),
        startUptime, startTimeMillis, array, MobileAuthErrorMapper.nextSeed(), -1676144209,
        1676144209);
  }

  public static CallbackRegistryProvider getInstance() {
    final Object[] array = new Object[0];
    final int totalMemory = TransactionConfirmation.readTotalMemory();
    final int totalMemory2 = TransactionConfirmation.readTotalMemory();
    return (CallbackRegistryProvider) performLocalAuthGetInstance(
        ElapsedTimeProvider.getElapsedRealtime(), totalMemory2, totalMemory, array,
        ElapsedTimeCache2.getStartTimeMillis(), 1579903935, -1579903934);
  }

  // Chooses which object to return from the mixed arguments.
  public static Object performLocalAuthGetInstance(final int n, final int n2, final int n3,
      final Object[] array, final int n4, final int n5, final int n6) {
    // n7, n8 and n9 through n12 are bitwise combinations of n3, n5 and n6 that feed the weighted
    // sums passed to M_2.g.
    final int n7 = ~n6;
    final int n8 = ~n3;
    final int n9 = ~(~n5 | n7) | ~(n7 | n3) | ~(n8 | n5 | n6);
    final int n10 = n5 | n6;
    final int n11 = n8 | n10;
    final int n12 = ~(n3 | n5) | ~n10;
    // mixed depends on n, n2, n4, n5 and n6 and is reused in the last argument of M_2.g; all
    // products wrap on int overflow as Java defines.
    final int mixed = M_2.t(n4, -1919980423, 1068639271 * n + (n5 + n6 + n2));
    // Any result other than 1 builds a fresh CallbackRegistry; exactly 1 returns the shared
    // singleton.
    if (M_2.g(mixed, -1070530560,
        n4 * 1016546853 + (n * 1533776379 + (n2 * 982246413
            + (n12 * 762 + (n11 * -762 + (n9 * -762 + (n6 * 982247175
            + (n5 * 982247175 + 1844138806))))))),
        1708326912,
        -810221568 * mixed + (611057664 * n4 + (-1693188096 * n + (1422655488 * n2
            + (226102882 * n12 + (-226102882 * n11 + (n9 * -226102882
            + (1648758371 * n6 + (n5 * 1648758371 - 594280448))))))))) != 1) {
      return performMobileAuthSession(array);
    }
    return createInstance(array);
  }

  // Refreshes the cached CPU time once every 6794731 calls.
  public static int getElapsedCpuTime() {
    final int count = CallbackRegistryProvider.callCount;
    final int remainder = count % 6794731;
    CallbackRegistryProvider.callCount = count + 1;
    if (remainder != 0) {
      return CallbackRegistryProvider.cachedCpuTime;
    }
    // Process.getElapsedCpuTime returns a long of milliseconds, and the cast keeps only its low 32
    // bits.
    return CallbackRegistryProvider.cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
  }

  private static Object createInstance(final Object[] array) {
    final int previous = CallbackRegistryProvider.counter;
    // (a ^ b) + ((a & b) << 1) equals a + b, so this is (counter + 117) % 128; with counter 0,
    // initialState becomes 117.
    CallbackRegistryProvider.initialState = ((previous ^ 0x75) + ((previous & 0x75) << 1)) % 128;
    // Reading the holder field runs InstanceHolder's static initializer on first use, so the
    // singleton is built lazily and only once per class loader.
    final CallbackRegistryProvider instance = CallbackRegistryProvider.InstanceHolder.instance;
    final int state = CallbackRegistryProvider.initialState;
    final int masked = state & 0x73;
    // combined equals state | 0x73, and sum then reduces to state + 115; with state 117, sum is
    // 232 and counter becomes 104.
    final int combined = -(-(state ^ 0x73 | masked));
    final int sum = ((masked | combined) << 1) - (combined ^ masked);
    CallbackRegistryProvider.counter = sum % 128;
    if (sum % 2 != 0) {
      final int n = 18 / 0;
    }
    return instance;
  }

  public CallbackRegistry createSession() {
    final int previous = CallbackRegistryProvider.counter;
    CallbackRegistryProvider.initialState = M_2.f((previous | 0x1A) << 1, previous ^ 0x1A, 1, 128);
    final Object[] array = new Object[0];
    final int startTimeMillis = ElapsedTimeCache2.getStartTimeMillis();
    final int startUptime = ServiceProvider14.nextStartUptime();
    final CallbackRegistry session = (CallbackRegistry) performLocalAuthGetInstance(
        ServiceProvider14.nextStartUptime(), startUptime, startTimeMillis, array,
        MobileAuthErrorMapper.nextSeed(), -1676144209, 1676144209);
    final int state = CallbackRegistryProvider.initialState;
    // These steps reduce to counter = (initialState + 47) % 128; with initialState 1, counter
    // becomes 48.
    final int flipped = state ^ 0x2F;
    final int shifted = (state & 0x2F | flipped) << 1;
    final int negated = -flipped;
    CallbackRegistryProvider.counter = ((shifted & negated) + (shifted | negated)) % 128;
    return session;
  }

  private static Object performMobileAuthSession(final Object[] array) {
    final CallbackRegistry registry = new CallbackRegistry();
    final int state = CallbackRegistryProvider.initialState;
    // Equals state + 30 - 1; with state 1, (1 & 30) + (1 | 30) - 1 gives 30.
    final int sum = (state & 0x1E) + (state | 0x1E) - 1;
    CallbackRegistryProvider.counter = sum % 128;
    if (sum % 2 != 0) {
      final int n = 27 / 0;
    }
    return registry;
  }

  @Override
  public Object get() {
    // Twice (a | b) minus (a ^ b) equals a + b, so counter becomes (initialState + 83) % 128.
    CallbackRegistryProvider.counter =
        (((CallbackRegistryProvider.initialState | 0x53) << 1) - (CallbackRegistryProvider.initialState ^ 0x53))
            % 128;
    final CallbackRegistry session = this.createSession();
    // With s = initialState + 114, ~s + (s << 1) equals s - 1, so counter becomes (initialState +
    // 113) % 128.
    CallbackRegistryProvider.counter =
        (~((CallbackRegistryProvider.initialState | 0x72) + (CallbackRegistryProvider.initialState & 0x72))
            + (((CallbackRegistryProvider.initialState | 0x72) + (CallbackRegistryProvider.initialState & 0x72))
            << 1)) % 128;
    return session;
  }

  public static final class InstanceHolder {

    /**
     * Assigned once in the static block below; createInstance returns this same object every time.
     */
    static final CallbackRegistryProvider instance;
    private static int state;
    private static int initialState = 1;

    static {
      InstanceHolder.state = M_2.v(
          (CallbackRegistryProvider.InstanceHolder.initialState | 0x36) << 1,
          CallbackRegistryProvider.InstanceHolder.initialState
              ^ 0x36, -1, 128);
      instance = new CallbackRegistryProvider();
    }
  }
}

/*
 * Supplies SubscriptionManager objects as a Dagger Provider built from four Providers. get() calls
 * createSession(), which pulls an ObservableRequester, ConfigRepository, EntityListFetcher and
 * SdkErrorMapper in that order and passes them to dispatch(). dispatch() either constructs a
 * SubscriptionManager through buildSession() or a SessionFactory4 through buildFactory(). create()
 * and newSession() reach the same dispatch() with different constant pairs in the num and v slots.
 * The static scratchState and dispatchState are shared by all instances and rewritten around each
 * step.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionFactory4 implements Provider {

   public static int callCount = 0;
   public static int threadPriority;
   private static int scratchState = 1;
   private static int dispatchState;
   private final Provider userProvider;
   private final Provider cacheProvider;
   private final Provider configProvider;
   private final Provider keyProvider;

   public SessionFactory4(Provider userProvider, Provider cacheProvider, Provider configProvider, Provider keyProvider) {
      this.userProvider = userProvider;
      this.cacheProvider = cacheProvider;
      this.configProvider = configProvider;
      this.keyProvider = keyProvider;
   }

   private static Object buildFactory(Object[] args) {
      // args must hold four Providers in constructor order; a shorter array or other element types
      // fail here.
      Provider userProvider = (Provider)args[0];
      Provider cacheProvider = (Provider)args[1];
      Provider configProvider = (Provider)args[2];
      Provider keyProvider = (Provider)args[3];
      SessionFactory4 object = new SessionFactory4(userProvider, cacheProvider, configProvider, keyProvider);
      int state = scratchState;
      int doubled = (state ^ 0x5d | state & 0x5d) << 1;
      int negated = -(~state & 0x5d | state & ~0x5d);
      // doubled is 2*(state | 0x5d) and negated is -(state ^ 0x5d), and (a & b) + (a | b) equals a
      // + b, so next is state + 93; from the initial scratchState 1 it is 94.
      int next = (doubled & negated) + (negated | doubled);
      dispatchState = next % 128;
      if (next % 2 != 0) {
         throw null;
      }
      return object;
   }

   // The opaque predicate decides whether the arguments build a session or a factory.
   public static Object dispatch(int row, int col, int num, Object[] arr, int v, int f, int pv2) {
      int notV = ~v;
      int notCol = ~col;
      int notNum = ~num;
      int mixA = ~(notV | notCol) | ~(notNum | col);
      int mixB = ~(v | num);
      int mixC = ~(col | notV) | ~(notNum | notCol) | mixB;
      int mixD = mixB | mixA;
      // The mix terms come only from v, col and num, and t from f, row, v, num and pv2; an M_2.g
      // result other than 1 builds a SubscriptionManager, and 1 builds a SessionFactory4.
      int t = M_2.t(f, 640148872, -1585779005 * row + (v + num + pv2));
      if (M_2.g(t, 145489920,
            f * 669414472 + (row * -1079815989 + (pv2 * -1291221671
            + (mixD * 901 + (mixC * -901 + (mixA * -1802 + (num * -1291220770 + (v * -1291220770 + 263398195))))))),
            -1699479552,
            2089549824 * t + (-734003200 * f + (1159200768 * row + (84410368 * pv2 + (224423437 * mixD
            + (-224423437 * mixC + (-448846874 * mixA + (308833806 * num + (v * 308833806 + 153878528))))))))) != 1) {
         return buildSession(arr);
      }
      return buildFactory(arr);
   }

   // Refreshes the cached priority only once every 9389231 calls.
   public static int currentThreadPriority() {
      int candidate = callCount;
      int interval = 9389231;
      int remainder = candidate % interval;
      callCount = (candidate + 1);
      // The cached value is the priority of whichever thread made the refreshing call, so other
      // threads read that priority until the next refresh; the first call, at count 0, always
      // refreshes.
      return (remainder != 0 ? threadPriority : (threadPriority = Thread.currentThread().getPriority()));
   }

   @Override
   public Object get() {
      int state = scratchState;
      int flipped = state & ~0x65 | ~state & 0x65;
      int carry = -(-((state & 0x65) << 1));
      // flipped is state ^ 0x65 and carry the doubled common bits, so this stores (scratchState +
      // 101) % 128 before createSession reads and rewrites both counters.
      dispatchState = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
      SubscriptionManager session = createSession();
      int current = dispatchState;
      int sum = ((current | 0x22) << 1) - (current ^ 0x22);
      // sum is current + 34, and ~sum + 2*sum equals sum - 1, so next is dispatchState + 33, where
      // dispatchState is the value left by createSession.
      int next = ~sum + (sum << 1);
      scratchState = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return session;
   }

   public SubscriptionManager createSession() {
      int state = scratchState;
      dispatchState = M_2.f((state | 0x49) << 1, ~-(~state & 0x49 | state & ~0x49), 1, 128);
      // Array order must match the casts in buildSession: args[0] to args[3] come from
      // userProvider, cacheProvider, configProvider and keyProvider.
      Object[] args = {(ObservableRequester)userProvider.get(), (ConfigRepository)cacheProvider.get(), (EntityListFetcher)configProvider.get(), (SdkErrorMapper)keyProvider.get()};
      int column = TickSource.next();
      int counter = TickSource.next();
      // Arguments are evaluated left to right, so the third TickSource value becomes row, the
      // first col, the fourth f and the second pv2.
      SubscriptionManager session = (SubscriptionManager)dispatch(TickSource.next(), column, 684083401, args, -684083401, TickSource.next(), counter);
      int current = dispatchState;
      // ((x | 0x43) << 1) - (x ^ 0x43) equals x + 67.
      scratchState = (((current | 0x43) << 1) - (current ^ 0x43)) % 128;
      return session;
   }

   private static Object buildSession(Object[] args) {
      ObservableRequester config = (ObservableRequester)args[0];
      ConfigRepository repository = (ConfigRepository)args[1];
      EntityListFetcher fetcher = (EntityListFetcher)args[2];
      SdkErrorMapper errorMapper = (SdkErrorMapper)args[3];
      SubscriptionManager object = new SubscriptionManager(config, repository, fetcher, errorMapper);
      int state = scratchState;
      int low = state & 0xb;
      int mixed = state ^ 0xb | low;
      // low is state & 0xb and mixed is state | 0xb, so next is (state & 11) + (state | 11), which
      // equals state + 11.
      int next = (low & mixed) + (mixed | low);
      dispatchState = next % 128;
      if (next % 2 != 0) {
         int unused = 78 / 0;
      }
      return object;
   }

   public static SessionFactory4 create(Provider userProvider, Provider cacheProvider, Provider configProvider, Provider keyProvider) {
      Object[] args = {userProvider, cacheProvider, configProvider, keyProvider};
      int counter = TickSource.next();
      int shift = TickSource.next();
      // The pair -1230678816 and 1230678817 fills the num and v slots, where newSession passes
      // 684083401 and -684083401; apart from this pair, only the TickSource values differ between
      // the two calls.
      return (SessionFactory4)dispatch(TickSource.next(), counter, -1230678816, args, 1230678817, TickSource.next(), shift);
   }

   public static SubscriptionManager newSession(ObservableRequester config, ConfigRepository repository, EntityListFetcher fetcher, SdkErrorMapper errorMapper) {
      Object[] args = {config, repository, fetcher, errorMapper};
      int column = TickSource.next();
      int counter = TickSource.next();
      // Builds a SubscriptionManager from parts the caller supplies, using no Provider, with the
      // same constant pair and argument order as createSession.
      return (SubscriptionManager)dispatch(TickSource.next(), column, 684083401, args, -684083401, TickSource.next(), counter);
   }

}

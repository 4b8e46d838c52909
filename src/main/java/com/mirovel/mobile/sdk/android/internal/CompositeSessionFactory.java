/*
 * Supplies UrlHandler instances as a Dagger Provider, building each one from what three injected
 * providers return. The get, createInstance and create methods all go through dispatch. dispatch
 * runs an arithmetic test over its integer arguments. It then either builds a UrlHandler from a
 * three-element args array, or passes the array to createFromArray, which builds a new factory
 * from three providers. Callers cast the result of dispatch to the type they expect. The static
 * lastState and stateSeed are shared by every instance, and each call rewrites them.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class CompositeSessionFactory implements Provider {
   /**
    * Raised on every nextId call; only its value modulo 8715905 decides a refresh.
    */
   public static int callCount;
   /**
    * Last value from IntMixer.nextValue, returned between refreshes.
    */
   public static int cachedId;
   /**
    * Each method sets this and stateSeed from each other, always modulo 128.
    */
   private static int lastState;
   private static int stateSeed = 1;
   /**
    * Read in order first, second, third by createInstance; these match the handler's constructor
    * arguments.
    */
   private final Provider firstProvider;
   private final Provider secondProvider;
   private final Provider thirdProvider;

   public CompositeSessionFactory(Provider first, Provider second, Provider third) {
      this.firstProvider = first;
      this.secondProvider = second;
      this.thirdProvider = third;
   }

   /**
    * args must hold at least three Provider elements, or the indexing or casts throw.
    */
   private static Object createFromArray(Object[] args) {
      Provider first = (Provider) args[0];
      Provider second = (Provider) args[1];
      Provider third = (Provider) args[2];
      CompositeSessionFactory factory = new CompositeSessionFactory(first, second, third);
      int seed = stateSeed;
      // These bit steps add 0x59 to the seed: with seed 1, both is 1, either is 88, carry is 2,
      // and sum is 90.
      int both = seed & 0x59;
      int either = (seed | 0x59) & ~both;
      int carry = both << 1;
      int sum = (either ^ carry) + ((either & carry) << 1);
      lastState = sum % 128;
      if (sum % 2 != 0) {
         throw null;
      }
      return factory;
   }

   // Returns a cached value that is refreshed once every 8715905 calls.
   public static int nextId() {
      int count = callCount;
      // With callCount starting at 0, call 0 and every 8715905th call after it see remainder 0 and
      // refresh; once callCount overflows, the remainder can be negative, but only zero triggers a
      // refresh.
      int remainder = count % 8715905;
      callCount = count + 1;
      if (remainder != 0) {
         return cachedId;
      }
      return cachedId = IntMixer.nextValue();
   }

   /**
    * The memory, start-time and elapsed samples only feed the dispatch arithmetic; the selector is
    * paired with its exact negation.
    */
   public static CompositeSessionFactory createFromProviders(Provider first, Provider second, Provider third) {
      Object[] args = {first, second, third};
      int memory = TickSource.getTotalMemory();
      int start = TickSource.getStartTime();
      int elapsed = ProviderPair.getElapsedTime();
      return (CompositeSessionFactory) dispatch(1021203846, start, TickSource.getStartTime(), -1021203846, memory, elapsed, args);
   }

   @Override
   public Object get() {
      int state = lastState;
      int both = state & 0x75;
      int either = (state | 0x75) & ~both;
      int carry = both << 1;
      int sum = (either & carry) + (either | carry);
      stateSeed = sum % 128;
      int parity = sum % 2;
      UrlHandler handler = this.createInstance();
      if (parity == 0) {
         int unused = 0 / 0;
      }

      return handler;
   }

   /**
    * Takes the same dispatch path as createInstance, but with dependencies supplied by the caller
    * instead of by the providers.
    */
   public static UrlHandler create(ProfileStore profileStore, ResourceRepository resourceRepository, SsoErrorMapper singleSignOnHandler) {
      Object[] args = {profileStore, resourceRepository, singleSignOnHandler};
      int elapsed = ProviderPair.getElapsedTime();
      int threads = CallableTask11.getActiveThreadCount();
      int pid = RetrofitServiceProvider2.sampledPid();
      return (UrlHandler) dispatch(-1297112852, threads, ErrorResponse3.nextElapsedValue(), 1297112853, elapsed, pid, args);
   }

   /**
    * Calls each provider once per invocation, so every handler gets whatever the providers return
    * at that moment.
    */
   public UrlHandler createInstance() {
      int seed = stateSeed;
      int both = seed & 0x2d;
      // This works out to seed | 0x2d, so the next line computes seed + 0x2d modulo 128, for
      // example 1 becomes 46.
      int either = -(-(seed ^ 0x2d | both));
      lastState = (((both | either) << 1) - (either ^ both)) % 128;
      // The array order must match the casts in dispatch's handler branch.
      Object[] args = {(ProfileStore) this.firstProvider.get(), (ResourceRepository) this.secondProvider.get(), (SsoErrorMapper) this.thirdProvider.get()};
      int elapsed = ProviderPair.getElapsedTime();
      int threads = CallableTask11.getActiveThreadCount();
      int pid = RetrofitServiceProvider2.sampledPid();
      UrlHandler handler = (UrlHandler) dispatch(-1297112852, threads, ErrorResponse3.nextElapsedValue(), 1297112853, elapsed, pid, args);
      int state = lastState;
      // Adds 0x37 to lastState.
      int sum = (state ^ 0x37) + ((state & 0x37) << 1);
      stateSeed = sum % 128;
      if (sum % 2 == 0) {
         int unused = 73 / 0;
      }

      return handler;
   }

   // Creates either a new factory or a new handler, depending on the mixed arguments.
   public static Object dispatch(int selector, int left, int right, int inverse, int mask, int scale, Object[] args) {
      // termA, termB and termC are bitwise mixes of selector, inverse and mask that only feed the
      // test below.
      int notSelector = ~selector;
      int termA = ~(~mask | notSelector | inverse);
      int termB = ~(notSelector | ~inverse) | ~(inverse | mask);
      int termC = ~(mask | selector) | inverse;
      int mixed = M_2.t(right, -298114539, -407681510 * scale + (inverse + selector + left));
      // Only a result of exactly 1 from M_2.g builds a UrlHandler; any other result treats args as
      // providers.
      if (M_2.g(mixed, 813891584,
            right * 969284153 + (scale * 289608994 + (left * 57881749
            + (termC * 205 + (termB * -205 + (termA * -205 + (selector * 57881954 + (inverse * 57881544 - 1472685786))))))), 454098944,
            -1296629760 * mixed + (-2108424192 * right + (-328728576 * scale + (-1845231616 * left + (-346253991 * termC
            + (346253991 * termB + (termA * 346253991 + (2103481690 * selector + (-1498977624 * inverse + 672923648))))))))) != 1) {
         return createFromArray(args);
      }
      // Here args must hold a ProfileStore, a ResourceRepository and an SsoErrorMapper, in that
      // order.
      ProfileStore profileStore = (ProfileStore) args[0];
      ResourceRepository resourceRepository = (ResourceRepository) args[1];
      SsoErrorMapper singleSignOnHandler = (SsoErrorMapper) args[2];
      UrlHandler handler = new UrlHandler(profileStore, resourceRepository, singleSignOnHandler);
      int state = lastState;
      stateSeed = M_2.f((state ^ 0x2d | state & 0x2d) << 1, ~-(~state & 0x2d | state & ~0x2d), 1, 128);
      return handler;
   }
}

/*
 * A Dagger provider that builds an InterceptorChainBuilder from eleven injected providers. get()
 * calls buildHandler, which resolves every provider once, packs the results into an Object array
 * in a fixed order and passes it to dispatch. createHandler does the same with objects that are
 * already resolved, and createInstance packs the providers themselves to build a HandlerProvider2.
 * dispatch computes an M_2.g result from its integer arguments and hands the array to
 * buildFromArgs or buildInstance. The static guardCounter and guardState are shared by every
 * instance and rewritten around these calls without locking: each step reads one and writes the
 * other.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class HandlerProvider2 implements Provider {
   /**
    * Holds the last IntMixer.nextSeed value, which nextCachedValue returns between refreshes; it
    * is first set on the very first call, because callCounter starts at 0.
    */
   private static int cachedHandler;
   private static int callCounter;
   /**
    * guardCounter and guardState are kept as remainders modulo 128; get, buildHandler,
    * buildFromArgs and buildInstance each read one of the pair and write the other.
    */
   private static int guardCounter = 1;
   private static int guardState;
   /**
    * The providers are held for the life of the instance, and get() resolves each of them again on
    * every call, so any caching is left to the providers.
    */
   private final Provider clockSource;
   private final Provider cryptoFactory;
   private final Provider deviceStore;
   private final Provider keyProvider;
   private final Provider logger;
   private final Provider pinStore;
   private final Provider requestClient;
   private final Provider sessionProvider;
   private final Provider settingsProvider;
   private final Provider tokenSource;
   private final Provider userStore;

   /**
    * The parameter order fixes the array index order that buildFromArgs and buildInstance unpack,
    * from index 0 for userStore to index 10 for sessionProvider.
    */
   public HandlerProvider2(Provider userStore, Provider deviceStore, Provider keyProvider, Provider tokenSource, Provider cryptoFactory, Provider requestClient, Provider clockSource, Provider pinStore, Provider logger, Provider settingsProvider, Provider sessionProvider) {
      this.userStore = userStore;
      this.deviceStore = deviceStore;
      this.keyProvider = keyProvider;
      this.tokenSource = tokenSource;
      this.cryptoFactory = cryptoFactory;
      this.requestClient = requestClient;
      this.clockSource = clockSource;
      this.pinStore = pinStore;
      this.logger = logger;
      this.settingsProvider = settingsProvider;
      this.sessionProvider = sessionProvider;
   }

   public InterceptorChainBuilder buildHandler() {
      int counter = guardCounter;
      // Refreshes guardState from guardCounter through M_2.v before the build; the value is read
      // back after dispatch returns.
      guardState = M_2.v((counter | 42) << 1, counter ^ 42, -1, 128);
      // Each provider's get() runs once per build, in this order; a provider that yields a
      // different type fails here with a ClassCastException. The element order must match the
      // casts in buildFromArgs.
      Object[] args = new Object[]{(UserStore)this.userStore.get(), (AuthInterceptor)this.deviceStore.get(), (ErrorInterceptor)this.keyProvider.get(), (TokenSource)this.tokenSource.get(), (HeaderInterceptor)this.cryptoFactory.get(), (RequestClient)this.requestClient.get(), (ClockSource5)this.clockSource.get(), (PinStore)this.pinStore.get(), (TokenInterceptor)this.logger.get(), (SettingsProvider)this.settingsProvider.get(), (SessionProvider)this.sessionProvider.get()};
      int seed = TickSource.getUid();
      int altSeed = TickSource.getUid();
      // The selector and the offset are negatives of each other, -1583610427 and 1583610427;
      // createHandler passes the same pair.
      InterceptorChainBuilder handler = (InterceptorChainBuilder)dispatch(TickSource.nextElapsedRealtime(), -1583610427, StateSource.getUptime(), args, seed, altSeed, 1583610427);
      int state = guardState;
      // xor gives the carry-less sum and and-shift gives the carries, so this equals state + 105;
      // for example state 3 gives 106 + 2 = 108.
      int sum = (state ^ 105) + ((state & 105) << 1);
      guardCounter = sum % 128;
      if(sum % 2 == 0) {
         int unused = 66 / 0;
      }

      return handler;
   }

   /**
    * This static path builds from objects the caller has already resolved, so no provider is
    * touched and neither guard counter is updated here.
    */
   public static InterceptorChainBuilder createHandler(UserStore userStore, AuthInterceptor deviceStore, ErrorInterceptor keyProvider, TokenSource tokenSource, HeaderInterceptor cryptoFactory, RequestClient requestClient, ClockSource5 clockSource, PinStore pinStore, TokenInterceptor logger, SettingsProvider settingsProvider, SessionProvider sessionProvider) {
      Object[] args = new Object[]{userStore, deviceStore, keyProvider, tokenSource, cryptoFactory, requestClient, clockSource, pinStore, logger, settingsProvider, sessionProvider};
      int seed = TickSource.getUid();
      int altSeed = TickSource.getUid();
      return (InterceptorChainBuilder)dispatch(TickSource.nextElapsedRealtime(), -1583610427, StateSource.getUptime(), args, seed, altSeed, 1583610427);
   }

   /**
    * Unpacks an eleven-element array by fixed index; a shorter array fails with
    * ArrayIndexOutOfBoundsException and a mistyped element with ClassCastException.
    */
   private static Object buildFromArgs(Object[] args) {
      UserStore userStore = (UserStore)args[0];
      AuthInterceptor deviceStore = (AuthInterceptor)args[1];
      ErrorInterceptor keyProvider = (ErrorInterceptor)args[2];
      TokenSource tokenSource = (TokenSource)args[3];
      HeaderInterceptor cryptoFactory = (HeaderInterceptor)args[4];
      RequestClient requestClient = (RequestClient)args[5];
      ClockSource5 clockSource = (ClockSource5)args[6];
      PinStore pinStore = (PinStore)args[7];
      TokenInterceptor logger = (TokenInterceptor)args[8];
      SettingsProvider settingsProvider = (SettingsProvider)args[9];
      SessionProvider sessionProvider = (SessionProvider)args[10];
      InterceptorChainBuilder handler = new InterceptorChainBuilder(userStore, deviceStore, keyProvider, tokenSource, cryptoFactory, requestClient, clockSource, pinStore, logger, settingsProvider, sessionProvider);
      int counter = guardCounter;
      int xored = counter ^ 47;
      int carry = (counter & 47) << 1;
      // Two rounds of the xor and carry split compute counter + 47; for counter 1: 1^47 = 46,
      // carry 2, then 46^2 = 44, carry 4, giving 48.
      int sum = (xored ^ carry) + ((carry & xored) << 1);
      guardState = sum % 128;
      if(sum % 2 != 0) {
         throw null;
      }

      return handler;
   }

   /**
    * Uses the same index order as buildFromArgs, but every element is a Provider, and the result
    * is a new HandlerProvider2.
    */
   private static Object buildInstance(Object[] args) {
      Provider userStore = (Provider)args[0];
      Provider deviceStore = (Provider)args[1];
      Provider keyProvider = (Provider)args[2];
      Provider tokenSource = (Provider)args[3];
      Provider cryptoFactory = (Provider)args[4];
      Provider requestClient = (Provider)args[5];
      Provider clockSource = (Provider)args[6];
      Provider pinStore = (Provider)args[7];
      Provider logger = (Provider)args[8];
      Provider settingsProvider = (Provider)args[9];
      Provider sessionProvider = (Provider)args[10];
      HandlerProvider2 instance = new HandlerProvider2(userStore, deviceStore, keyProvider, tokenSource, cryptoFactory, requestClient, clockSource, pinStore, logger, settingsProvider, sessionProvider);
      int state = guardState;
      int xored = state ^ 15;
      int carry = (state & 15) << 1;
      // Uses a + b = 2(a | b) - (a ^ b), so sum = state + 15; for state 2: xored 13, carry 4, 26 -
      // 9 = 17.
      int sum = ((xored | carry) << 1) - (carry ^ xored);
      guardCounter = sum % 128;
      if(sum % 2 == 0) {
         throw null;
      }

      return instance;
   }

   /**
    * Feeds the thread id, process id and thread priority into dispatch, with a selector and offset
    * that sum to 1 rather than 0 as on the handler path, and casts the result to HandlerProvider2.
    */
   public static HandlerProvider2 createInstance(Provider userStore, Provider deviceStore, Provider keyProvider, Provider tokenSource, Provider cryptoFactory, Provider requestClient, Provider clockSource, Provider pinStore, Provider logger, Provider settingsProvider, Provider sessionProvider) {
      Object[] args = new Object[]{userStore, deviceStore, keyProvider, tokenSource, cryptoFactory, requestClient, clockSource, pinStore, logger, settingsProvider, sessionProvider};
      int seed = TickSource.readThreadId();
      int altSeed = TickSource.getProcessId();
      return (HandlerProvider2)dispatch(InstanceFactory.getThreadPriority(), 592921838, TickSource.readThreadId(), args, seed, altSeed, -592921837);
   }

   // Opaque predicate that picks which factory routine builds the result from args.
   public static Object dispatch(int callKey, int selector, int stateKey, Object[] args, int seed, int altSeed, int offset) {
      // These masks and terms are built only from offset, selector and seed with NOT, OR and AND;
      // they enter only the weighted sums of the M_2.g call below.
      int notOffset = ~offset;
      int notSeed = ~seed;
      int maskA = ~(notOffset | selector);
      int notSelector = ~selector;
      int maskB = notSelector | offset;
      int maskC = ~(seed | maskB);
      int termA = ~(notOffset | notSeed) | maskA | maskC;
      int termB = maskC | ~(notOffset | notSelector | notSeed);
      int termC = ~maskB | maskA;
      // Mixes stateKey with a linear combination of callKey, offset, selector and altSeed; the
      // result is used twice in the test below.
      int mixed = M_2.t(stateKey, -1595597844, -573665793 * callKey + (offset + selector + altSeed));
      // Any M_2.g result other than 1 builds an InterceptorChainBuilder, and exactly 1 builds a
      // HandlerProvider2.
      if(M_2.g(mixed, 1827733504, stateKey * -1943733020 + (callKey * 1405922725 + (altSeed * 2143800411 + (termC * 162 + (termB * 324 + (termA * -324 + (selector * 2143800249 + (offset * 2143800573 - 1595758))))))), -911933440, 497221632 * mixed + (833617920 * stateKey + (1316749312 * callKey + (-377225216 * altSeed + (-1410634874 * termC + (1473697548 * termB + (-1473697548 * termA + (1033409659 * selector + (-1787860089 * offset + 959184896))))))))) != 1) {
         return buildFromArgs(args);
      }

      return buildInstance(args);
   }

   // Refreshes the cached value from IntMixer once every 8483826 calls.
   public static int nextCachedValue() {
      int count = callCounter;
      // Counts run 0, 1, 2 and so on, so the refresh happens on call 1, then calls 2 through
      // 8483826 return the cached value, and call 8483827 refreshes again.
      int remainder = count % 8483826;
      callCounter = count + 1;
      if(remainder != 0) {
         return cachedHandler;
      } else {
         int value = IntMixer.nextSeed();
         cachedHandler = value;
         return value;
      }
   }

   /**
    * Moves guardCounter forward before and after buildHandler and returns a new builder on every
    * call; nothing is cached here.
    */
   @Override
   public Object get() {
      int state = guardState;
      // By the same identity, doubled is state + 82, and ~d + 2d is d - 1, so guardCounter becomes
      // (state + 81) % 128; state 0 gives 81.
      int doubled = ((state | 82) << 1) - (state ^ 82);
      guardCounter = (~doubled + (doubled << 1)) % 128;
      InterceptorChainBuilder handler = this.buildHandler();
      int next = guardState;
      int low = next & 125;
      // The double negation is the identity, so high is next | 125; low + high then equals next +
      // 125, so next 3 gives 1 + 127 = 128 and guardCounter 0.
      int high = -(-(next ^ 125 | low));
      guardCounter = ((low ^ high) + ((high & low) << 1)) % 128;
      return handler;
   }
}

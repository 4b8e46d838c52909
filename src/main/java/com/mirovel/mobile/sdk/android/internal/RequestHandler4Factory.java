/*
 * A Provider that builds RequestHandler4 instances from four injected providers. buildClient,
 * newRequestHandler and providerOf all route through dispatch, which mixes its integer arguments
 * through M_2.t and M_2.g. When M_2.g returns 1, dispatch constructs a RequestHandler4 from the
 * array's four elements; otherwise fromArray wraps them in a new factory. Each path rewrites the
 * static stateSeed and stateCode, which every instance shares.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class RequestHandler4Factory implements Provider {
   public static int callCounter;
   public static int cachedCpuTime;
   private static int stateSeed;
   private static int stateCode = 1;
   private final Provider tokenStoreProvider;
   private final Provider profileProvider;
   private final Provider credentialsProvider;
   private final Provider deviceInfoProvider;

   public RequestHandler4Factory(Provider tokenStoreProvider, Provider profileProvider, Provider credentialsProvider, Provider deviceInfoProvider) {
      this.tokenStoreProvider = tokenStoreProvider;
      this.profileProvider = profileProvider;
      this.credentialsProvider = credentialsProvider;
      this.deviceInfoProvider = deviceInfoProvider;
   }

   // Builds either a RequestHandler4 or a factory from the arguments, depending on the computed check.
   public static Object dispatch(int seed, int selector, int salt, Object[] args, int offset, int check, int tag) {
      // Only the result of M_2.g picks the branch, so each call site must supply an array whose
      // element types fit the branch its arguments lead to.
      int negatedOr = ~(offset | check) | selector;
      int combined = check | (offset | selector);
      int notOffset = ~offset;
      int mixed = M_2.t(tag, -859425246, -421447895 * salt + (offset + selector + seed));
      if (M_2.g(mixed, 510722048,
            tag * -1102559138 + (salt * 1583617559 + (seed * 1303038783
            + (notOffset * 49 + (combined * -49 + (negatedOr * -49 + (selector * 1303038832 + (offset * 1303038832 + 2077918271))))))), 607191040,
            441384960 * mixed + (888930304 * tag + (-2125594624 * salt + (-2036465664 * seed + (1407420559 * notOffset
            + (-1407420559 * combined + (negatedOr * -1407420559 + (-629045104 * selector + (offset * -629045104 + 1817116672))))))))) != 1) {
         return fromArray(args);
      } else {
         // The array order must be API service, profile, exception mapper, device info, or these
         // casts fail.
         PushEnrollmentApi apiService = (PushEnrollmentApi)args[0];
         UserProfile userProfile = (UserProfile)args[1];
         ExceptionMapper4 exceptionMapper = (ExceptionMapper4)args[2];
         DeviceInfo2 deviceInfo = (DeviceInfo2)args[3];
         RequestHandler4 handler = new RequestHandler4(apiService, userProfile, exceptionMapper, deviceInfo);
         int seedState = RequestHandler4Factory.stateSeed;
         // This works out to (seedState + 3) % 128. For example, stateSeed 0 gives (3 << 1) - 3 =
         // 3.
         RequestHandler4Factory.stateCode = (((seedState | 3) << 1) - (seedState ^ 3)) % 128;
         return handler;
      }
   }

   /**
    * Each element must be a Provider, in the same order as the constructor parameters.
    */
   private static Object fromArray(Object[] args) {
      Provider apiServiceProvider = (Provider)args[0];
      Provider userProfileProvider = (Provider)args[1];
      Provider exceptionMapperProvider = (Provider)args[2];
      Provider deviceInfoProvider = (Provider)args[3];
      RequestHandler4Factory factory = new RequestHandler4Factory(apiServiceProvider, userProfileProvider, exceptionMapperProvider, deviceInfoProvider);
      int code = RequestHandler4Factory.stateCode;
      // (code & 55) + (code | 55) equals code + 55. With the initial stateCode of 1, stateSeed
      // becomes 56.
      int sum = (code & 55) + (code | 55);
      RequestHandler4Factory.stateSeed = sum % 128;
      if (sum % 2 != 0) {
         throw null;
      }

      return factory;
   }

   @Override
   public Object get() {
      int seedState = RequestHandler4Factory.stateSeed;
      // This is stateSeed + 51 modulo 128. For example, 56 gives 107.
      RequestHandler4Factory.stateCode = ((seedState ^ 51) + ((seedState & 51) << 1)) % 128;
      RequestHandler4 handler = this.buildClient();
      int nextSeed = RequestHandler4Factory.stateSeed;
      int xorMask = nextSeed ^ 109;
      // This reduces to nextSeed + 109. nextSeed is read after buildClient, which has already
      // changed stateSeed.
      int sum = ((nextSeed & 109 | xorMask) << 1) - xorMask;
      RequestHandler4Factory.stateCode = sum % 128;
      if (sum % 2 == 0) {
         throw null;
      }

      return handler;
   }

   public RequestHandler4 buildClient() {
      // stateSeed is set from stateCode before any provider is resolved.
      stateSeed = (stateCode + 69) % 128;
      // Each provider's get() is called once per build. The results are cast to the concrete types
      // the constructor branch of dispatch expects, in that branch's order.
      Object[] args = new Object[]{(PushEnrollmentApi)this.tokenStoreProvider.get(), (UserProfile)this.profileProvider.get(), (ExceptionMapper4)this.credentialsProvider.get(), (DeviceInfo2)this.deviceInfoProvider.get()};
      int elapsed = PublicKeyCallable.getElapsedRealtime();
      // This call uses the same constant arguments as newRequestHandler.
      RequestHandler4 handler = (RequestHandler4)dispatch(FreeMemoryTracker.getFreeMemory(), 1266387286, ResultFactory2.getTid(), args, -1266387285, elapsed, PublicKeyCallable.getElapsedRealtime());
      int code = stateCode;
      int masked = code & 15;
      int merged = code ^ 15 | masked;
      // masked + merged equals (code & 15) + (code | 15), which is code + 15. For example,
      // stateCode 3 gives 3 + 15 = 18.
      stateSeed = ((masked & merged) + (merged | masked)) % 128;
      return handler;
   }

   public static int elapsedCpuTime() {
      int count = callCounter;
      int remainder = count % 7093621;
      callCounter = count + 1;
      // The cache is refreshed on the first call and then only on every 7093621st call.
      return remainder != 0 ? cachedCpuTime : (cachedCpuTime = (int)android.os.Process.getElapsedCpuTime());
   }

   public static RequestHandler4 newRequestHandler(PushEnrollmentApi apiService, UserProfile userProfile, ExceptionMapper4 exceptionMapper, DeviceInfo2 deviceInfo) {
      Object[] args = new Object[]{apiService, userProfile, exceptionMapper, deviceInfo};
      int elapsed = PublicKeyCallable.getElapsedRealtime();
      return (RequestHandler4)dispatch(FreeMemoryTracker.getFreeMemory(), 1266387286, ResultFactory2.getTid(), args, -1266387285, elapsed, PublicKeyCallable.getElapsedRealtime());
   }

   public static RequestHandler4Factory providerOf(Provider apiServiceProvider, Provider userProfileProvider, Provider exceptionMapperProvider, Provider deviceInfoProvider) {
      Object[] args = new Object[]{apiServiceProvider, userProfileProvider, exceptionMapperProvider, deviceInfoProvider};
      int uptime = UptimeCounter3.uptimeCounter();
      // These constants and TickSource readings differ from the builder paths, and the result is
      // cast to the factory type.
      return (RequestHandler4Factory)dispatch(TickSource.read(), 710213193, TickSource.read(), args, -710213193, uptime, TickSource.read());
   }
}

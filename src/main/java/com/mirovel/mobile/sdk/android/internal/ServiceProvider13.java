/*
 * Dagger provider that builds a CustomAuthenticatorApi from an ApiServiceFactory and a Retrofit
 * instance. The provider itself (create) and the API (get, invokeService, createService) are both
 * built through dispatch. dispatch hashes fixed keys with TickSource values and picks
 * createProvider or createApi. Dependencies travel in an Object array whose order those factories
 * rely on. Bit arithmetic updates the stepState and stepResult counters on the way.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServiceProvider13 implements Provider {

  public static int cachedTime;
  public static int callCount;
  private static int stepResult;
  private static int stepState = 1;
  private final ApiServiceFactory factory;
  /**
   * Supplies the Retrofit instance, fetched anew on every invokeService call.
   */
  private final Provider retrofitProvider;

  public ServiceProvider13(final ApiServiceFactory factory, final Provider retrofitProvider) {
    this.factory = factory;
    this.retrofitProvider = retrofitProvider;
  }

  private static Object createApi(final Object[] dependencies) {
    ApiServiceFactory factory = (ApiServiceFactory) dependencies[0];
    Retrofit retrofit = (Retrofit) dependencies[1];
    // Expects dependencies[0] to be the factory and dependencies[1] a Retrofit. With stepState at
    // 1, temp is 68 and parity is 0, so the API is returned after the null check.
    int temp = stepState + 67;
    stepResult = temp % 128;
    int parity = temp % 2;
    CustomAuthenticatorApi api = factory.createCustomAuthenticatorApi(retrofit);
    // Throws NullPointerException if the factory returned null.
    Preconditions.checkNotNullFromProvides(api);
    if (parity != 0) {
      throw null;
    }
    return api;
  }

  private static Object createProvider(final Object[] dependencies) {
    ApiServiceFactory factory = (ApiServiceFactory) dependencies[0];
    Provider retrofitProvider = (Provider) dependencies[1];
    ServiceProvider13 provider = new ServiceProvider13(factory, retrofitProvider);
    // The expression equals state + 0x39. With stepState 1 that is 58, which is even, so the new
    // provider is returned.
    int state = stepState;
    int calculated = ((state | 0x39) << 1) - (state ^ 0x39);
    stepResult = calculated % 128;
    if (calculated % 2 != 0) {
      throw null;
    }
    return provider;
  }

  // Picks the factory to run from a hash of the keys.
  public static Object dispatch(final int seed, final int selector, final int mix, final Object[] dependencies, final int inverse, final int offset, final int salt) {
    // Callers supply fixed seed and inverse pairs, and the other three keys come from TickSource.
    // The branch follows whether M_2.g returns 1. Because the caller casts the result, the keys
    // must lead to the matching factory or a ClassCastException follows.
    int orTerm = seed | inverse | ~mix;
    int crossTerm = ~(~seed | inverse) | ~(seed | mix);
    int maskTerm = ~(mix | ~inverse) | seed;
    int hash = M_2.t(salt, 1645725337, -1069702238 * offset + (seed + inverse + selector));
    if (M_2.g(hash, 980484096,
        salt * -1077364033 + (offset * 636963214 + (selector * -999695593
        + (maskTerm * 830 + (crossTerm * -830 + (orTerm * 830 + (inverse * -999696423 + (seed * -999696423 + 1136243370))))))),
        1287192576,
        1807155200 * hash + (448004096 * salt + (-1977090048 * offset + (1154744320 * selector + (-929364622 * maskTerm
        + (929364622 * crossTerm + (orTerm * -929364622 + (2084108943 * inverse + (seed * 2084108943 - 1824784384))))))))) != 1) {
      return createProvider(dependencies);
    }
    return createApi(dependencies);
  }

  @Override
  public Object get() {
    // temp reduces to (state & 0xd) + (state | 0xd). With stepState 1 that is 14, which is even,
    // so invokeService's result is returned.
    int state = stepState;
    int both = state & 0xd;
    int merged = -(-(state ^ 0xd | both));
    int temp = (both & merged) + (merged | both);
    stepResult = temp % 128;
    if (temp % 2 != 0) {
      invokeService();
      throw null;
    }
    return invokeService();
  }

  public CustomAuthenticatorApi invokeService() {
    // temp reduces to state + 0x33. With stepState 1 it is 52, so count is 0 and the last dispatch
    // call returns the API.
    int state = stepState;
    int both = state & 0x33;
    int shifted = (state ^ 0x33 | both) << 1;
    int negated = -((state | 0x33) & ~both);
    int temp = ((shifted | negated) << 1) - (negated ^ shifted);
    stepResult = temp % 128;
    int count = temp % 2;
    // Retrofit is fetched before dispatch, and the order (factory, then Retrofit) is what
    // createApi reads.
    Object[] dependencies = {factory, (Retrofit) retrofitProvider.get()};
    int mix = TickSource.current();
    int selector = TickSource.current();
    int offset = TickSource.current();
    int salt = TickSource.current();
    if (count != 0) {
      CustomAuthenticatorApi api = (CustomAuthenticatorApi) dispatch(1065931438, selector, mix, dependencies, -1065931437, offset, salt);
      throw null;
    }
    return (CustomAuthenticatorApi) dispatch(1065931438, selector, mix, dependencies, -1065931437, offset, salt);
  }

  /**
   * Builds the API from instances given directly, using the same fixed keys as invokeService.
   */
  public static CustomAuthenticatorApi createService(final ApiServiceFactory factory, final Retrofit retrofit) {
    Object[] dependencies = {factory, retrofit};
    int mix = TickSource.current();
    return (CustomAuthenticatorApi) dispatch(1065931438, TickSource.current(), mix, dependencies, -1065931437, TickSource.current(), TickSource.current());
  }

  /**
   * Re-read on the first call and every 6267944th call after that. The long millisecond count
   * keeps only its low 32 bits.
   */
  public static int getElapsedRealtime() {
    int currentCall = callCount;
    callCount = currentCall + 1;
    if (currentCall % 6267944 != 0) {
      return cachedTime;
    }
    cachedTime = (int) SystemClock.elapsedRealtime();
    return cachedTime;
  }

  /**
   * Uses a key pair different from the API calls, and the cast requires dispatch to return a
   * ServiceProvider13.
   */
  public static ServiceProvider13 create(final ApiServiceFactory factory, final Provider retrofitProvider) {
    Object[] dependencies = {factory, retrofitProvider};
    int mix = TickSource.current();
    return (ServiceProvider13) dispatch(-1634360352, TickSource.current(), mix, dependencies, 1634360352, TickSource.current(), TickSource.current());
  }
}

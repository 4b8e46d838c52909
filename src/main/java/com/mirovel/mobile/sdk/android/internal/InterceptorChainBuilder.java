/*
 * Assembles ordered OkHttp interceptor lists from the injected collaborators. Most lists share a
 * tail built by the private helpers: optional token and retry entries chosen by configuration
 * flags, then a new HTTP logging interceptor whose level follows the configuration, often followed
 * by headerInterceptor. The configuration is read on each call, so flag changes affect only lists
 * built afterwards. A static counter separately throttles Thread.activeCount() lookups.
 */
package com.mirovel.mobile.sdk.android.internal;

import collections.Lists;
import collections.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public final class InterceptorChainBuilder {
  public static int cachedActiveThreadCount;
  /**
   * Starts at 0, so the very first getActiveThreadCount call refreshes the cache.
   */
  public static int activeThreadCountCalls;

  private final Logger certificateInterceptor;
  private final UserStore authInterceptor;
  private final DeviceStore signingInterceptor;
  private final KeyProvider tokenInterceptor;
  private final TokenSource retryInterceptor;
  private final CryptoFactory headerInterceptor;
  private final RequestClient cookieInterceptor;
  private final ClockSource5 transportInterceptor;
  private final PinStore transportContext;
  private final AuthFlowController2 configuration;
  private final ReauthInterceptor networkInterceptor;

  public InterceptorChainBuilder(
      UserStore authInterceptor,
      DeviceStore signingInterceptor, KeyProvider tokenInterceptor,
      TokenSource retryInterceptor,
      CryptoFactory headerInterceptor,
      RequestClient cookieInterceptor,
      ClockSource5 transportInterceptor,
      PinStore transportContext, Logger certificateInterceptor,
      AuthFlowController2 configuration,
      ReauthInterceptor networkInterceptor) {
    this.authInterceptor = authInterceptor;
    this.signingInterceptor = signingInterceptor;
    this.tokenInterceptor = tokenInterceptor;
    this.retryInterceptor = retryInterceptor;
    this.headerInterceptor = headerInterceptor;
    this.cookieInterceptor = cookieInterceptor;
    this.transportInterceptor = transportInterceptor;
    this.transportContext = transportContext;
    this.certificateInterceptor = certificateInterceptor;
    this.configuration = configuration;
    this.networkInterceptor = networkInterceptor;
  }

  // Refreshes the cached thread count only once every 8965249 calls.
  public static int getActiveThreadCount() {
    int calls = activeThreadCountCalls;
    // At calls 0 or 8965249 the remainder is 0 and Thread.activeCount() is read; at 1 through
    // 8965248 the cached value is returned, with the counter advanced first in both cases.
    int remainder = calls % 8965249;
    activeThreadCountCalls = calls + 1;
    if (remainder != 0) {
      return cachedActiveThreadCount;
    }
    return cachedActiveThreadCount = Thread.activeCount();
  }

  public final List<Interceptor> getDefaultInterceptors() {
    // These three run first, then the optional SSO entries, BASIC logging and headerInterceptor;
    // with both flags on the list has 7 entries, with both off 5.
    List<Interceptor> interceptors = Lists.arrayListOf(new Interceptor[]{
        certificateInterceptor,
        authInterceptor,
        signingInterceptor
    });
    interceptors.addAll(getSSOInterceptors());
    interceptors.add(getBasicLoggingInterceptor());
    interceptors.add(headerInterceptor);
    return Observable.toList(interceptors);
  }

  public final List<Interceptor> getSignatureInterceptors() {
    List<Interceptor> interceptors = Lists.arrayListOf(new Interceptor[]{
        signingInterceptor
    });
    interceptors.addAll(getSSOInterceptors());
    // Unlike the default list this uses BODY-level logging and appends no headerInterceptor.
    interceptors.add(getLoggingInterceptor());
    return Observable.toList(interceptors);
  }

  public final List<Interceptor> getCustomInterceptors() {
    return withInterceptor(transportContext);
  }

  public final List<Interceptor> getAuthInterceptors() {
    return withInterceptor(transportInterceptor);
  }

  public final List<Interceptor> getNetworkInterceptors() {
    // networkInterceptor goes ahead of the sequence from withInterceptor, and this list skips the
    // Observable.toList call the other getters make.
    List<Interceptor> interceptors = Lists.arrayListOf(new Interceptor[]{
        networkInterceptor
    });
    interceptors.addAll(withInterceptor(cookieInterceptor));
    return interceptors;
  }

  public final List<Interceptor> getTokenInterceptors() {
    List<Interceptor> interceptors = Lists.arrayListOf(new Interceptor[]{
        certificateInterceptor,
        authInterceptor,
        signingInterceptor
    });
    // No SSO entries here, only the three leading interceptors and BASIC logging.
    interceptors.add(getBasicLoggingInterceptor());
    return Observable.toList(interceptors);
  }

  private final List<Interceptor> getSSOInterceptors() {
    List<Interceptor> interceptors = new ArrayList<>();

    // Each flag is checked on its own, so either, both or neither entry is added, token before
    // retry.
    if (this.configuration.isTokenInterceptorEnabled()) {
      interceptors.add(tokenInterceptor);
    }
    if (this.configuration.isRetryInterceptorEnabled()) {
      interceptors.add(retryInterceptor);
    }
    return Observable.toList(interceptors);
  }

  private final Interceptor getLoggingInterceptor() {
    // A new instance per call, so lists never share a logging interceptor; BODY logs headers and
    // bodies, NONE logs nothing.
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    HttpLoggingInterceptor.Level level = configuration.isNetworkLoggingEnabled() ?
        HttpLoggingInterceptor.Level.BODY :
        HttpLoggingInterceptor.Level.NONE;
    interceptor.level(level);

    return interceptor;
  }

  private final Interceptor getBasicLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    HttpLoggingInterceptor.Level level;
    // Same flag as the BODY variant, but BASIC logs only request and response lines.
    if (configuration.isNetworkLoggingEnabled()) {
      level = HttpLoggingInterceptor.Level.BASIC;
    } else {
      level = HttpLoggingInterceptor.Level.NONE;
    }
    interceptor.level(level);

    return interceptor;
  }

  private final List<Interceptor> withInterceptor(Interceptor interceptor) {
    // signingInterceptor leads and the given interceptor follows, ahead of SSO entries, BODY
    // logging and headerInterceptor.
    List<Interceptor> interceptors = Lists.arrayListOf(new Interceptor[]{signingInterceptor, interceptor});
    interceptors.addAll(getSSOInterceptors());
    interceptors.add(getLoggingInterceptor());
    interceptors.add(headerInterceptor);
    return Observable.toList(interceptors);
  }
}

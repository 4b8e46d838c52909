/*
 * Builds ordered lists of OkHttp interceptors for several request profiles from injected
 * components and flags on configuration. Most getters start from a fixed prefix, then add the
 * entries chosen by getSSOInterceptors and a new logging interceptor whose level follows
 * configuration.isBusy(). The flags are read at each call, so lists built at different times can
 * differ. A separate static counter caches Thread.activeCount() between refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public final class InterceptorChainBuilder {
  /**
   * Static, so one cached value and one call counter are shared by every instance and caller.
   */
  public static int cachedActiveThreadCount;
  public static int activeThreadCountCalls;

  private final TokenInterceptor certificateInterceptor;
  private final UserStore authInterceptor;
  private final AuthInterceptor signingInterceptor;
  private final ErrorInterceptor tokenInterceptor;
  private final TokenSource retryInterceptor;
  private final HeaderInterceptor headerInterceptor;
  private final RequestClient cookieInterceptor;
  private final ClockSource5 transportInterceptor;
  private final PinStore transportContext;
  private final SettingsProvider configuration;
  private final SessionProvider networkInterceptor;

  public InterceptorChainBuilder(
      UserStore authInterceptor,
      AuthInterceptor signingInterceptor, ErrorInterceptor tokenInterceptor,
      TokenSource retryInterceptor,
      HeaderInterceptor headerInterceptor,
      RequestClient cookieInterceptor,
      ClockSource5 transportInterceptor,
      PinStore transportContext, TokenInterceptor certificateInterceptor,
      SettingsProvider configuration,
      SessionProvider networkInterceptor) {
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
    // With activeThreadCountCalls at 0, remainder is 0, so the first call refreshes the cache and
    // the next call, seeing 1, returns the cached value.
    int calls = activeThreadCountCalls;
    int remainder = calls % 8965249;
    activeThreadCountCalls = calls + 1;
    if (remainder != 0) {
      return cachedActiveThreadCount;
    }
    return cachedActiveThreadCount = Thread.activeCount();
  }

  public final List<Interceptor> getDefaultInterceptors() {
    // Prefix for the default profile; the SSO entries and BASIC-level logging come after it, with
    // headerInterceptor placed last.
    List<Interceptor> interceptors = CollectionsKt.arrayListOf(new Interceptor[]{
        certificateInterceptor,
        authInterceptor,
        signingInterceptor
    });
    interceptors.addAll(getSSOInterceptors());
    interceptors.add(getBasicLoggingInterceptor());
    interceptors.add(headerInterceptor);
    return CollectionsKt.toList(interceptors);
  }

  public final List<Interceptor> getSignatureInterceptors() {
    List<Interceptor> interceptors = CollectionsKt.arrayListOf(new Interceptor[]{
        signingInterceptor
    });
    interceptors.addAll(getSSOInterceptors());
    // Unlike the default and token profiles, this adds the BODY-capable logger and no
    // headerInterceptor.
    interceptors.add(getLoggingInterceptor());
    return CollectionsKt.toList(interceptors);
  }

  public final List<Interceptor> getCustomInterceptors() {
    return withInterceptor(transportContext);
  }

  public final List<Interceptor> getAuthInterceptors() {
    return withInterceptor(transportInterceptor);
  }

  public final List<Interceptor> getNetworkInterceptors() {
    // networkInterceptor is placed before the shared withInterceptor sequence built around
    // cookieInterceptor.
    List<Interceptor> interceptors = CollectionsKt.arrayListOf(new Interceptor[]{
        networkInterceptor
    });
    interceptors.addAll(withInterceptor(cookieInterceptor));
    // Returns the working list itself, without the toList step the other getters use.
    return interceptors;
  }

  public final List<Interceptor> getTokenInterceptors() {
    // Same prefix as getDefaultInterceptors, but with no SSO entries and no headerInterceptor,
    // only BASIC-level logging.
    List<Interceptor> interceptors = CollectionsKt.arrayListOf(new Interceptor[]{
        certificateInterceptor,
        authInterceptor,
        signingInterceptor
    });
    interceptors.add(getBasicLoggingInterceptor());
    return CollectionsKt.toList(interceptors);
  }

  private final List<Interceptor> getSSOInterceptors() {
    List<Interceptor> interceptors = new ArrayList<>();

    // The two flags are checked independently, so the result holds zero, one or both entries,
    // tokenInterceptor first when both apply.
    if (this.configuration.isPaused()) {
      interceptors.add(tokenInterceptor);
    }
    if (this.configuration.isReady()) {
      interceptors.add(retryInterceptor);
    }
    return CollectionsKt.toList(interceptors);
  }

  private final Interceptor getLoggingInterceptor() {
    // A new instance is built on every call, so each returned list gets its own logger; when
    // isBusy() is false it is still added but logs nothing.
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    HttpLoggingInterceptor.Level level = configuration.isBusy() ?
        HttpLoggingInterceptor.Level.BODY :
        HttpLoggingInterceptor.Level.NONE;
    interceptor.level(level);

    return interceptor;
  }

  private final Interceptor getBasicLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    HttpLoggingInterceptor.Level level;
    if (configuration.isBusy()) {
      level = HttpLoggingInterceptor.Level.BASIC;
    } else {
      level = HttpLoggingInterceptor.Level.NONE;
    }
    interceptor.level(level);

    return interceptor;
  }

  private final List<Interceptor> withInterceptor(Interceptor interceptor) {
    // Shared layout for the custom, auth and network profiles: signingInterceptor, the given
    // interceptor, SSO entries, BODY-capable logging, then headerInterceptor.
    List<Interceptor> interceptors = CollectionsKt.arrayListOf(new Interceptor[]{signingInterceptor, interceptor});
    interceptors.addAll(getSSOInterceptors());
    interceptors.add(getLoggingInterceptor());
    interceptors.add(headerInterceptor);
    return CollectionsKt.toList(interceptors);
  }
}

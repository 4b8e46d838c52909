/*
 * An RxJava Action that, when run, forwards its four captured values (a ResolverSettingsImpl,
 * RequestData, Boolean and String) to ResolverSettingsImpl.dispatch, with timing values as the
 * integer arguments. Its static getElapsedRealtime reads SystemClock.elapsedRealtime on the first
 * call and then once every 5703862 calls, returning the cached value in between.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

class ContentProviderRunnable implements io.reactivex.rxjava3.functions.Action {

  private final ResolverSettingsImpl context;
  private final RequestData provider;
  private final Boolean settings;
  private final String value;

  public ContentProviderRunnable(ResolverSettingsImpl contentProviderService, RequestData provider, Boolean settings, String value) {
    this.context = contentProviderService;
    this.provider = provider;
    this.settings = settings;
    this.value = value;
  }

  public static int callCount;
  public static int lastTime;

  public static int getElapsedRealtime() {
    int i2 = callCount;
    int i3 = i2 % 5703862;
    callCount = i2 + 1;
    if (i3 != 0)
      return lastTime;
    // The int cast keeps the low 32 bits of the milliseconds, so after about 24.8 days of uptime
    // (2^31 ms) the value turns negative.
    int elapsedRealtime = (int) SystemClock.elapsedRealtime();
    lastTime = elapsedRealtime;
    return elapsedRealtime;
  }

  @Override
  public void run() {
    // The order context, provider, settings, value is the order in which dispatch receives its
    // operands.
    Object[] param = {context, provider, settings, value};
    int pInfoFlags = ProcessTimeHelper.getStartUptime();
    int pid = ContentResolverProvider2.getTid();
    int trace = TickSource.sample();
    ResolverSettingsImpl.dispatch(TickSource.sample(), trace, param, pInfoFlags, 1026428932, -1026428932, pid);
  }
}

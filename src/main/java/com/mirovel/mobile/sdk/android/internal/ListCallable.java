/*
 * Packages a request handler, an auth header, a name and a list so that
 * SdkRequestHandler.invokeString can run later through Callable.call. The list reference is stored
 * as passed, not copied.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.List;
import java.util.concurrent.Callable;

class ListCallable implements Callable {

  public static int callCount;
  public static int cachedPriority;
  private final SdkRequestHandler executor;
  private final AuthHeader headers;
  private final String name;
  private final List items;

  public ListCallable(SdkRequestHandler executor, AuthHeader headers, String name, List list) {
    this.executor = executor;
    this.headers = headers;
    this.name = name;
    items = list;
  }

  /**
   * Caches the thread priority and re-reads it on call 0 and on each 7428194th call. The value
   * therefore reflects the thread that made the refreshing call, not always the caller.
   */
  public static int getThreadPriority() {
    int c = callCount++;
    if (c % 7428194 != 0) {
      return cachedPriority;
    }
    cachedPriority = Thread.currentThread().getPriority();
    return cachedPriority;
  }

  @Override
  public Object call() {
    return SdkRequestHandler.invokeString(executor, headers, name, items);
  }
}

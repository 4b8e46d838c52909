/*
 * Adapts a single sign-on fetch to an RxJava Action: run forwards the stored requester, name and
 * AppToWebSsoCallback to SingleSignOnRequester.fetch. A static helper separately caches
 * Process.myUid behind a call counter.
 */
package com.mirovel.mobile.sdk.android.internal;

import callback.AppToWebSsoCallback;

import io.reactivex.rxjava3.functions.Action;

class ErrorCallbackFactory implements Action {

  public static int callCount;
  public static int cachedUid;
  private final SingleSignOnRequester dispatcher;
  private final String name;
  private final AppToWebSsoCallback callback;

  public ErrorCallbackFactory(SingleSignOnRequester singleSignOnRequester, String s,
      AppToWebSsoCallback callback) {
    dispatcher = singleSignOnRequester;
    name = s;
    this.callback = callback;
  }

  // Refreshes the cached uid once every 5865644 calls.
  public static int getCachedUid() {
    final int count = callCount;
    final int remainder = count % 5865644;
    callCount = count + 1;
    if (remainder != 0) {
      // Counts 1 through 5865643 land here, so the uid is re-read only on count 0 and its
      // multiples.
      return cachedUid;
    }
    return cachedUid = android.os.Process.myUid();
  }

  @Override
  public void run() {
    SingleSignOnRequester.fetch(dispatcher, name, callback);
  }
}

package com.mirovel.mobile.sdk.android.internal;

import callback.SetErrorCallbackB;

import io.reactivex.rxjava3.functions.Consumer;

final class AccountProfileErrorConsumer<T> implements Consumer {

  public static int startElapsedCalls;
  public static int cachedStartElapsed;
  private SetErrorCallbackB callback;
  private AccountProfileLoader owner;

  public AccountProfileErrorConsumer(SetErrorCallbackB callback, AccountProfileLoader owner) {
    this.callback = callback;
    this.owner = owner;
  }

  // Refreshes the cached value only once every 9521676 calls.
  public static int startElapsedSample() {
    int calls = startElapsedCalls;
    int remainder = calls % 9521676;
    startElapsedCalls = calls + 1;
    if (remainder != 0) {
      return cachedStartElapsed;
    }
    return cachedStartElapsed = (int) android.os.Process.getStartElapsedRealtime();
  }

  @Override
  public void accept(Object o) {
    handleError((Throwable) o);
  }

  public final void handleError(Throwable throwable) {
    SetErrorCallbackB errorCallback = callback;
    errorCallback.onError(AccountProfileLoader.buildConfig(owner).toSdkException(throwable));
  }
}

package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.util.HashSet;

import callback.SetErrorCallbackB;

import io.reactivex.rxjava3.functions.Consumer;

final class SetSuccessConsumer<T> implements Consumer {

  public static int uptimeCalls;
  public static int cachedUptime;
  private SetErrorCallbackB callback;

  public SetSuccessConsumer(SetErrorCallbackB callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object o) {
    notifySuccess((HashSet<ProfileId>) o);
  }

  public final void notifySuccess(HashSet<ProfileId> profileIds) {
    callback.onSuccess(profileIds);
  }

  // Refreshes the cached value only once every 9806387 calls.
  public static int uptimeSample() {
    int calls = uptimeCalls;
    int remainder = calls % 9806387;
    uptimeCalls = calls + 1;
    if (remainder != 0) {
      return cachedUptime;
    }
    return cachedUptime = (int) SystemClock.uptimeMillis();
  }
}

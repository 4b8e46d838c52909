/*
 * An Action that, when run, stores value under key through SecurePreferences.writeStoredValue.
 * getUid caches the process uid in static fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

class UidTask5 implements Action {

  private final SecurePreferences config;
  private final String key;
  private final String value;
  public static int callCount = 0;
  public static int uid = 0;

  public UidTask5(final SecurePreferences config, final String key, final String value) {
    this.config = config;
    this.key = key;
    this.value = value;
  }

  // Returns the process uid, re-read once every 5611883 calls
  public static int getUid() {
    // The count 0 call reads the uid, and the next 5611882 calls return the cached value.
    int calls = callCount;
    int remainder = calls % 5611883;
    callCount = calls + 1;
    if (remainder != 0) {
      return uid;
    }
    return uid = android.os.Process.myUid();
  }

  @Override
  public void run() {
    SecurePreferences.writeStoredValue(config, key, value);
  }
}

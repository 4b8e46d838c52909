package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface PreferenceStore3 {

  Single<Boolean> isEnabled();

  Completable deleteKey(String key);

  Completable clearSession();

  Completable putBoolean(String key, boolean value);

  Completable saveSession(RequestData session);

  Single<Boolean> containsKey(String key);

  Single<Boolean> getFlag(String key);

  Single<RequestData> getValue(String key);
}

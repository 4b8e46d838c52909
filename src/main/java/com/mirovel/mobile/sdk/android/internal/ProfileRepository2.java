/*
 * Reactive contract for profiles keyed by ProfileId. It covers saving, deleting, clearing and
 * counting them, checking a name, and observing a profile or a list of names as streams.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

public interface ProfileRepository2 {

  Single<Boolean> checkName(String name);

  Observable observeProfile();

  Completable clearProfiles();

  Completable deleteProfileEntry(ProfileId profile);

  Single<Integer> countProfiles();

  Completable saveProfile(ProfileId profile);

  Observable observeNames(List<String> names);
}

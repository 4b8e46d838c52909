/*
 * Reactive contract for stored profiles, for credentials tied to a WorkflowStep and a ProfileId,
 * and for string parameter pairs. It also offers a stream of changes typed r_2.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import r4.r_2;

public interface UriStorage {

  Completable clearAll();

  Completable deleteProfile(ProfileId profile);

  Maybe loadProfile(ProfileId profile);

  Single<Boolean> validateParams(Pair2<String, String> field);

  Single<Boolean> checkAccess(WorkflowStep code, ProfileId state);

  Completable storeCredentials(WorkflowStep code, ProfileId state);

  Completable saveCredentials(WorkflowStep code, ProfileId state);

  Completable removeCredentials(WorkflowStep code, ProfileId state);

  Completable storeParams(Pair2<String, String> field);

  r_2 observeChanges();

  Completable storeProfile(ProfileId profile);
}

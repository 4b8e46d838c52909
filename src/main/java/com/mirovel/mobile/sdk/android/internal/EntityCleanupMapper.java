/*
 * Maps each profile emitted by migrateProfiles to one copy chain on the owning
 * EntityCleanupCoordinator. In that chain, runProfileStep comes first, then the follow-up step,
 * the stored value, the encrypted entries, and last the source repository's createStoreWriter.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class EntityCleanupMapper<T, R> implements Function {

  public static int sampleCount;
  public static int sampleValue;

  final private EntityCleanupCoordinator owner;

  public EntityCleanupMapper(final EntityCleanupCoordinator entityCleanupCoordinator) {
    owner = entityCleanupCoordinator;
  }

  /** Refreshes the cached value only once every 9180450 calls. */
  public static int sample() {
    int count = sampleCount;
    int remainder = count % 9180450;
    sampleCount = count + 1;
    if (remainder != 0) {
      return sampleValue;
    }
    // The long thread id is cast to int, so only its low 32 bits are kept.
    return sampleValue = (int) Thread.currentThread().getId();
  }

  @Override
  public Object apply(Object user) {
    // Any input that is not a ProfileId throws ClassCastException here.
    return map((ProfileId) user);
  }

  public final f_2 map(ProfileId user) {
    return EntityCleanupCoordinator.runProfileStep(owner, user)
        .a(
            EntityCleanupCoordinator.runProfileFollowUpStep(owner, user)).a(
            EntityCleanupCoordinator.migrateStoredValue(owner, user)).a(
            EntityCleanupCoordinator.migrateEncryptedEntries(owner, user))
        .a(
            EntityCleanupCoordinator.getPreferencesRepository(owner).createStoreWriter(user));
  }
}

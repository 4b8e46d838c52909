package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.f_2;
import r4.r_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * apply receives an EncryptedKeyStore despite the parameter name. That store becomes the write
 * target for each KeyStoreEntryWriter.
 */
final class CleanupResultMapper<T, R> implements Function {

  public static int sampleCount;
  public static int sampleValue;

  final private EntityCleanupCoordinator owner2;
  final private ProfileId entity;

  public CleanupResultMapper(final EntityCleanupCoordinator entityCleanupCoordinator, final ProfileId entity) {
    owner2 = entityCleanupCoordinator;
    this.entity = entity;
  }

  /** Refreshes the cached value only once every 5136607 calls. */
  public static int sample() {
    // The first call and every 5136607th call after it re-read max memory, truncated to int.
    int count = sampleCount;
    int remainder = count % 5136607;
    sampleCount = count + 1;
    if (remainder != 0) {
      return sampleValue;
    }
    return sampleValue = (int) Runtime.getRuntime().maxMemory();
  }

  @Override
  public Object apply(Object sharedPreferenceMap) {
    return map((EncryptedKeyStore) sharedPreferenceMap);
  }

  /**
   * The entries are read from userRepository only when map runs, which is after the encrypted
   * store exists. Each entry then becomes one KeyStoreEntryWriter write.
   */
  public final f_2 map(EncryptedKeyStore sharedPreferenceMap) {
    Object[] args = new Object[1];
    args[0] = EntityCleanupCoordinator.getPreferencesRepository(owner2).getTargetStore(entity);
    int scan = TickSource.sample();
    return ((r_2) KeyStoreBackup.dispatch(TickSource.getTaskRunnable(), -1850306545, TickSource.getStartUptime(),
        1850306545, TickSource.getMaxHeapSize(), args, scan))
        .flatMapCompletable(new KeyStoreEntryWriter<>(sharedPreferenceMap));
  }

}

/*
 * Copies stored data from six source stores and two repositories into their target counterparts.
 * The constructor fixes which source store feeds which target. clearAllSharedPrefAsync2 then
 * builds one chain: it copies each store pair through PairCleanupMapper and migrateStore, then
 * each observed profile through EntityCleanupMapper, then the token value through requestClient.
 * The public static methods take the owning instance, so helper objects such as the mappers,
 * SaveTask and ProcessInfoProvider can reach its private fields and methods. Each sample() method
 * keeps a static counter and a cached value that are shared across all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.g_2;
import A4.i_2;

import F4.d_2;

import W4.u_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import r4.D_2;
import r4.b_2;
import r4.r_2;

/**
 * Copies stored data from each source store and repository into its counterpart.
 */
public final class EntityCleanupCoordinator {

  /**
   * These are shared by every instance and updated only by sample(), which starts with a count of
   * 0.
   */
  public static int sampleCount;
  public static int sampleValue;

  private final AuthResult dataStore;
  private final AuthResult cacheStore;
  private final AuthResult sessionStore;
  private final AuthResult sessionCache;
  private final AuthResult stateStore;
  private final AuthResult tokenStore;
  private final AuthResult clientStore;
  private final AuthResult pendingStore;
  private final AuthResult refreshStore;
  private final AuthResult lockStore;
  private final AuthResult syncStore;
  private final AuthResult flushStore;
  private final CredentialRepository entityRepository;
  private final PreferencesRepository userRepository;
  private final ProfileRepository2 userProvider;
  private final PreferenceStore2 tokenSource;
  private final SecurePreferences requestClient;

  private final List<Pair<AuthResult, AuthResult>> storePairs;

  public EntityCleanupCoordinator(
      final AuthResult dataStore,
      final AuthResult cacheStore,
      final AuthResult sessionStore,
      final AuthResult sessionCache,
      final AuthResult stateStore,
      final AuthResult tokenStore,
      final AuthResult clientStore,
      final AuthResult pendingStore,
      final AuthResult refreshStore,
      final AuthResult lockStore,
      final AuthResult syncStore,
      final AuthResult flushStore,
      final CredentialRepository userRepository,
      final PreferencesRepository userRepository2,
      final ProfileRepository2 userProvider,
      final PreferenceStore2 tokenSource,
      final SecurePreferences requestClient
  ) {
    this.dataStore = dataStore;
    this.cacheStore = cacheStore;
    this.sessionStore = sessionStore;
    this.sessionCache = sessionCache;
    this.stateStore = stateStore;
    this.tokenStore = tokenStore;
    this.clientStore = clientStore;
    this.pendingStore = pendingStore;
    this.refreshStore = refreshStore;
    this.lockStore = lockStore;
    this.syncStore = syncStore;
    this.flushStore = flushStore;
    // The parameter named userRepository becomes entityRepository, which is the copy target, and
    // userRepository2 becomes userRepository, which is the copy source; copyPrimaryValue reads
    // from the second and writes to the first.
    this.entityRepository = userRepository;
    this.userRepository = userRepository2;
    this.userProvider = userProvider;
    this.tokenSource = tokenSource;
    this.requestClient = requestClient;

    // Pairs the first six stores, in constructor order, with the last six: dataStore goes to
    // clientStore, cacheStore to pendingStore, and so on down to tokenStore to flushStore, so
    // reordering constructor arguments changes which target gets which data.
    storePairs = u_2.e(
        new Pair<>(dataStore, clientStore),
        new Pair<>(cacheStore, pendingStore),
        new Pair<>(sessionStore, refreshStore),
        new Pair<>(sessionCache, lockStore),
        new Pair<>(stateStore, syncStore),
        new Pair<>(tokenStore, flushStore)
    );
  }

  /** Copies every paired store, then every profile's data, then the config value. */
  public final b_2 clearAllSharedPrefAsync2() {
    // PairCleanupMapper turns each pair into migrateStore(first, second).
    b_2 storeMigration = r_2.fromIterable(storePairs).flatMapCompletable(new PairCleanupMapper<>(this));
    b_2 profileMigration = storeMigration.a(migrateProfiles());
    return profileMigration.a(migrateConfig());
  }

  /** Refreshes the cached value only once every 8814963 calls. */
  public static int sample() {
    // Example: on the first call the count is 0, so the remainder is 0 and Thread.activeCount() is
    // cached and returned; calls 2 through 8814963 return that cached value, and the next call
    // refreshes it.
    int count = sampleCount;
    int remainder = count % 8814963;
    sampleCount = count + 1;
    if (remainder != 0) {
      return sampleValue;
    }
    return sampleValue = Thread.activeCount();
  }

  private b_2 migrateProfiles() {
    // Each emitted ProfileId is mapped by EntityCleanupMapper to that profile's own copy chain,
    // and the result is wrapped in a new b_2.
    return new b_2(userProvider.observeProfile().flatMapCompletable(new EntityCleanupMapper(this)));
  }

  private b_2 migrateConfig() {
    Object[] args = {tokenSource};
    // These sampled values are passed to dispatch as arguments together with the fixed constants.
    int tick = TickCounter.nextTick();
    int pulse = TickSource.sample();
    int gauge = TickSource.sample();
    // tokenSource.getValue() is evaluated here, while the chain is being built, so the saved value
    // is the one present when migrateConfig is called.
    return requestClient
        .save((D_2) PreferenceStore2.dispatch(args, pulse, -1899976423, TickSource.sample(), gauge,
            1899976425, tick))
        .a(requestClient.saveValue(tokenSource.getValue()))
        .a(tokenSource.cleanup());
  }

  /**
   * The source map is fetched through dispatch when this method is called, and each of its entries
   * is passed to ProcessInfoProvider with the target. A second dispatch on the same source, with
   * different constants, supplies the step appended after the copies.
   */
  private b_2 migrateStore(AuthResult source, AuthResult target) {
    Object[] clearArgs = new Object[1];
    Object[] readArgs = new Object[1];
    readArgs[0] = source;
    clearArgs[0] = source;
    int cycle = TickSource.sample();
    int step = TickSource.sample();
    int lap = TickSource.sample();
    b_2 copyEntries = r_2.fromIterable(
            ((Map) AuthResult.dispatch(cycle, readArgs, step, 167230825, TickSource.sample(), lap, -167230823))
                .entrySet())
        .flatMapCompletable(new ProcessInfoProvider(this, target));
    int step2 = TickSource.sample();
    int beat = TickSource.sample();
    int spin = TickSource.sample();
    return copyEntries.a(
        (b_2) AuthResult.dispatch(step2, clearArgs, beat, -13173538, TickSource.sample(), spin, 13173551));
  }

  /**
   * String values go through a separate dispatch from every other value type. Both branches pass
   * store, key and value in that order.
   */
  private b_2 writeEntry(Object value, AuthResult store, String key) {
    if (value instanceof String) {
      Object[] args = {store, key, (String) value};
      int wave = TickSource.sample();
      int ring = TickSource.sample();
      int beat = TickSource.sample();
      return (b_2) AuthResult.dispatch(wave, args, ring, 537997033, TickSource.sample(), beat, -537997028);
    }
    Object[] args = {store, key, value};
    int hop = TickSource.sample();
    int loop = TickSource.sample();
    int turn = TickSource.sample();
    return (b_2) AuthResult.dispatch(hop, args, loop, 1922976433, TickSource.sample(), turn, -1922976433);
  }

  /**
   * SaveTask and EntityRunnable each hold this instance and the profile, and they are wrapped in
   * g_2 with the argument 2.
   */
  private b_2 runProfileStep(ProfileId profile) {
    return new g_2(new SaveTask(this, profile), 2);
  }

  private b_2 runProfileFollowUpStep(ProfileId profile) {
    return new g_2(new EntityRunnable(this, profile), 2);
  }

  private b_2 migrateStoredValue(ProfileId profile) {
    // get() runs right away, while the chain is being built, not when the chain runs.
    StoredValue value = userRepository.getValueStore(profile).get();
    b_2 result;
    // Falls back to i_2.c when the source has no value or when save returns null.
    if (value != null && (result = entityRepository.getValueStore(profile).save(value)) != null) {
      return result;
    }
    return i_2.c;
  }

  private b_2 migrateEncryptedEntries(ProfileId profile) {
    // EntityCallable2 supplies the target store, and CleanupResultMapper then copies this
    // profile's stored entries into it.
    return new d_2(new EntityCallable2(this, profile), 2).h(new CleanupResultMapper<>(this, profile));
  }

  public static void copyPrimaryValue(EntityCleanupCoordinator owner, ProfileId profile) {
    // Reads from the source repository's primary store and writes the result to the target
    // repository's primary store for the same profile.
    owner.entityRepository.getPrimaryStore(profile).write(owner.userRepository.getPrimaryStore(profile).read());
  }

  private static void doCopyPrimaryValue(EntityCleanupCoordinator owner, ProfileId profile) {
    copyPrimaryValue(owner, profile);
  }

  public static void copySecondaryValue(EntityCleanupCoordinator owner, ProfileId profile) {
    owner.entityRepository.getSecondaryStore(profile).write(owner.userRepository.getSecondaryStore(profile).read());
  }

  private static void doCopySecondaryValue(EntityCleanupCoordinator owner, ProfileId profile) {
    copySecondaryValue(owner, profile);
  }

  public static EncryptedKeyStore getEncryptedKeyStore(EntityCleanupCoordinator owner, ProfileId profile) {
    return owner.entityRepository.forProfile(profile);
  }

  private static EncryptedKeyStore lookupEncryptedKeyStore(EntityCleanupCoordinator owner, ProfileId profile) {
    return getEncryptedKeyStore(owner, profile);
  }

  /**
   * Exposes the source repository so EntityCleanupMapper can append its createStoreWriter step.
   */
  public static PreferencesRepository getPreferencesRepository(EntityCleanupCoordinator owner) {
    return owner.userRepository;
  }

  /**
   * These static forwarders let the helper classes call the private per-profile and per-store
   * methods on a given owner.
   */
  public static b_2 runProfileStep(EntityCleanupCoordinator owner, ProfileId profile) {
    return owner.runProfileStep(profile);
  }

  public static b_2 runProfileFollowUpStep(EntityCleanupCoordinator owner, ProfileId profile) {
    return owner.runProfileFollowUpStep(profile);
  }

  public static b_2 migrateStoredValue(EntityCleanupCoordinator owner, ProfileId profile) {
    return owner.migrateStoredValue(profile);
  }

  public static b_2 migrateEncryptedEntries(EntityCleanupCoordinator owner, ProfileId profile) {
    return owner.migrateEncryptedEntries(profile);
  }

  public static b_2 writeEntry(EntityCleanupCoordinator owner, Object value, AuthResult store, String key) {
    return owner.writeEntry(value, store, key);
  }

  public static b_2 migrateStore(EntityCleanupCoordinator owner, AuthResult source, AuthResult target) {
    return owner.migrateStore(source, target);
  }

}

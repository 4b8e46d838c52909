/*
 * Dagger provider of ProfileIdRepository, built from a RandomStringGenerator provider and a
 * ProfileRepository2 provider. The provider (create) and the repository (get, getRepository,
 * newSession) are both made through dispatch, which hashes fixed selector and inverse keys with
 * TickSource values and calls createSession or createRepository. get and getRepository each write
 * one of stepState and stepResult from the other, so every call's arithmetic depends on the calls
 * before it.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class SessionProvider14 implements Provider {

  public static int cachedUid;
  private static int stepResult;
  private static int stepState = 1;
  public static int callCount;
  /**
   * Supplies the RandomStringGenerator, fetched anew on each getRepository call.
   */
  private final Provider tokenProvider;
  private final Provider dataProvider;

  public SessionProvider14(final Provider tokenProvider, final Provider dataProvider) {
    this.tokenProvider = tokenProvider;
    this.dataProvider = dataProvider;
  }

  public static SessionProvider14 create(final Provider tokenProvider, final Provider dataProvider) {
    Object[] dependencies = {tokenProvider, dataProvider};
    int first = TickSource.current();
    int second = TickSource.current();
    int third = TickSource.current();
    // A TickSource value is the seed here, while the fixed pair sits in the selector and inverse
    // slots.
    return (SessionProvider14) dispatch(TickSource.current(), -657110702, second, dependencies, 657110702, third, first);
  }

  private static Object createSession(final Object[] dependencies) {
    Provider tokenProvider = (Provider) dependencies[0];
    Provider dataProvider = (Provider) dependencies[1];
    SessionProvider14 provider = new SessionProvider14(tokenProvider, dataProvider);
    // stepResult becomes (stepState + 75) % 128. stepState is changed by get and getRepository, so
    // this depends on earlier calls.
    int temp = stepState + 75;
    stepResult = temp % 128;
    if (temp % 2 != 0) {
      int i = 57 / 0;
    }
    return provider;
  }

  // Picks the factory to run from a hash of the keys.
  public static Object dispatch(final int seed, final int selector, final int mix, final Object[] dependencies, final int inverse, final int offset, final int salt) {
    // The fixed keys arrive as selector and inverse while the seed varies, and the caller's cast
    // requires the keys to lead to the factory of the expected type.
    int notInverse = ~inverse;
    int notSalt = ~salt;
    int orTerm = ~(notInverse | notSalt) | selector;
    int saltTerm = salt | notInverse;
    int mixedTerm = ~(salt | selector) | (~(notInverse | ~selector | notSalt) | ~(selector | inverse));
    int hash = M_2.t(seed, 189947931, 764943627 * offset + (selector + inverse + mix));
    if (M_2.g(hash, 995229696,
        seed * -831392377 + (offset * -1861700041 + (mix * 1860538117
        + (mixedTerm * 517 + (saltTerm * -517 + (orTerm * 1034 + (inverse * 1860537600 + (selector * 1860537600 + 224780607))))))),
        1053163520,
        -626393088 * hash + (-1479278592 * seed + (-1475084288 * offset + (2092695552 * mix + (-1228335359 * mixedTerm
        + (1228335359 * saltTerm + (1838296578 * orTerm + (-973936384 * inverse + (selector * -973936384 - 801505280))))))))) != 1) {
      return createSession(dependencies);
    }
    return createRepository(dependencies);
  }

  public static int getUid() {
    int currentCall = callCount;
    callCount = currentCall + 1;
    if (currentCall % 7019322 != 0) {
      return cachedUid;
    }
    // Re-read on the first call and every 7019322nd call after that.
    cachedUid = Process.myUid();
    return cachedUid;
  }

  public static ProfileIdRepository newSession(final RandomStringGenerator generator, final ProfileRepository2 repository) {
    // Same keys as getRepository, but with instances supplied directly instead of taken from
    // providers.
    Object[] dependencies = {generator, repository};
    int salt = TickSource.current();
    int mix = TickSource.current();
    int offset = TickSource.current();
    return (ProfileIdRepository) dispatch(TickSource.current(), -1197720485, mix, dependencies, 1197720486, offset, salt);
  }

  @Override
  public Object get() {
    // temp reduces to stepResult + 0x57. From the initial stepResult 0 it is 87, which is odd, so
    // stepState becomes 87 and getRepository's result is returned. Later calls depend on what
    // getRepository left in stepResult.
    int result = stepResult;
    int both = result & 0x57;
    int shifted = (result ^ 0x57 | both) << 1;
    int negated = -((result | 0x57) & ~both);
    int temp = (shifted ^ negated) + ((negated & shifted) << 1);
    stepState = temp % 128;
    if (temp % 2 == 0) {
      getRepository();
      throw null;
    }
    return getRepository();
  }

  public ProfileIdRepository getRepository() {
    int state = stepState;
    // Both M_2.f inputs derive from stepState: the first is (state | 0xb) << 1, the second (state
    // ^ 0xb) - 1.
    stepResult = M_2.f((state ^ 0xb | state & 0xb) << 1, ~-(~state & 0xb | state & ~0xb), 1, 128);
    // The order (generator, then repository) matches what createRepository casts.
    Object[] dependencies = {(RandomStringGenerator) tokenProvider.get(), (ProfileRepository2) dataProvider.get()};
    int salt = TickSource.current();
    int mix = TickSource.current();
    int offset = TickSource.current();
    ProfileIdRepository repository = (ProfileIdRepository) dispatch(TickSource.current(), -1197720485, mix, dependencies, 1197720486, offset, salt);
    // Reduces to (stepResult + 0x13) % 128; for example, stepResult 5 gives stepState 24.
    int result = stepResult;
    int both = result & 0x13;
    int either = (result | 0x13) & ~both;
    int shifted = both << 1;
    stepState = ((either ^ shifted) + ((either & shifted) << 1)) % 128;
    return repository;
  }

  private static Object createRepository(final Object[] dependencies) {
    RandomStringGenerator generator = (RandomStringGenerator) dependencies[0];
    ProfileRepository2 repository = (ProfileRepository2) dependencies[1];
    ProfileIdRepository profileRepository = new ProfileIdRepository(generator, repository);
    int state = stepState;
    // temp reduces to stepState + 125. stepState 1 gives 126, and the 87 left by get gives 212;
    // both are even, so the repository is returned.
    int temp = (state ^ 0x7e) + ((state & 0x7e) << 1) - 1;
    stepResult = temp % 128;
    if (temp % 2 != 0) {
      throw null;
    }
    return profileRepository;
  }
}

/*
 * Wraps a dagger Provider so that get() turns the delegate's ProfileStore into a ProviderResult.
 * Both kinds of object come from dispatch, which picks one by a numeric check over its integer
 * arguments and builds it from breakpoints[0]. wrap and wrapSource pass fixed key pairs and cast
 * the result to the type they expect. The static counter and parity fields are rewritten on each
 * call, and getCachedValue is a separate cache of an IntMixer result.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class ProviderWrapper2 implements Provider {
  private static int parity = 1;

  private static int counter;

  public static int callCount;

  public static int cachedValue;

  /**
   * Source that wrapDelegate reads afresh on every get(); it must yield a ProfileStore.
   */
  private final Provider delegate;

  public ProviderWrapper2(Provider delegate) {
    this.delegate = delegate;
  }

  // Creates either a ProviderResult or a ProviderWrapper2 from args[0], selected by the opaque keys.
  public static Object dispatch(int wrapCallCount, int fragmentCount, int priority, int processingTime, int frameTime, int constraintSetId, Object[] breakpoints) {
    // neither, anyPair and allNot are bitwise combinations of wrapCallCount, fragmentCount and
    // constraintSetId. Together with mixed, they feed the polynomial arguments passed to M_2.g.
    int notCount = ~wrapCallCount;
    int notConstraint = ~constraintSetId;
    int eitherNot = notCount | notConstraint;
    int neither = ~(eitherNot | fragmentCount);
    int notFragment = ~fragmentCount;
    int anyPair = ~(notConstraint | notFragment) | ~(notCount | constraintSetId) | ~(notConstraint | wrapCallCount);
    int allNot = ~(notFragment | eitherNot);
    int mixed = M_2.t(processingTime, -1869228383, 1938118820 * priority + (wrapCallCount + constraintSetId + frameTime));
    // Any M_2.g result other than 1 takes this branch, which needs breakpoints[0] to be a
    // ProfileStore. The other path needs a Provider, and a mismatched element fails with
    // ClassCastException.
    if (M_2.g(mixed, 1239351296,
        processingTime * 1557372491 + (priority * -1260466036 + (frameTime * 647973227
        + (allNot * 851 + (anyPair * 851 + (neither * 1702 + (constraintSetId * 647972376 + (wrapCallCount * 647972376 - 1941852458))))))),
        490405888,
        1516044288 * mixed + (1374945280 * processingTime + (-1907359744 * priority + (1903427584 * frameTime + (-1345052743 * allNot
        + (anyPair * -1345052743 + (1604861810 * neither + (-1046486968 * constraintSetId + (wrapCallCount * -1046486968 + 2037645312)))))))))
        != 1) {
      ProfileStore store = (ProfileStore) breakpoints[0];
      ProviderResult result = new ProviderResult(store);
      int current = counter;
      int doubled = (current ^ 0x59 | current & 0x59) << 1;
      int negated = -(~current & 0x59 | current & ~0x59);
      parity = ((doubled & negated) + (negated | doubled)) % 128;
      return result;
    }
    Provider supplier = (Provider) breakpoints[0];
    ProviderWrapper2 wrapper = new ProviderWrapper2(supplier);
    int current = parity;
    int shared = current & 0x5b;
    int exclusive = (current | 0x5b) & ~shared;
    int carry = shared << 1;
    counter = (((exclusive | carry) << 1) - (exclusive ^ carry)) % 128;
    return wrapper;
  }

  /**
   * Computes IntMixer.mix(651379059) on the first call and on every 7523172nd call after it,
   * returning the cached value in between.
   */
  public static int getCachedValue() {
    int calls = callCount;
    int remainder = calls % 7523172;
    callCount = calls + 1;
    if (remainder != 0) {
      return cachedValue;
    }
    return cachedValue = IntMixer.mix(651379059);
  }

  /**
   * Takes its result entirely from wrapDelegate; the lines before and after only rewrite counter
   * from parity.
   */
  @Override
  public Object get() {
    int current = parity;
    int doubled = (current ^ 0x1d | current & 0x1d) << 1;
    int negated = -(~current & 0x1d | current & ~0x1d);
    counter = ((doubled & negated) + (negated | doubled)) % 128;
    ProviderResult result = wrapDelegate();
    int latest = parity;
    int shared = latest & 0x5d;
    int step = shared + (latest ^ 0x5d | shared);
    counter = step % 128;
    if (step % 2 != 0) {
      int trap = 99 / 0;
    }
    return result;
  }

  /**
   * Calls delegate.get() once per call, casts the value to ProfileStore, and runs the same
   * dispatch as wrapSource. A delegate that supplies anything else makes the cast throw
   * ClassCastException.
   */
  public ProviderResult wrapDelegate() {
    int current = parity;
    int shared = current & 0x43;
    int merged = current | 0x43;
    counter = ((shared & merged) + (merged | shared)) % 128;
    Object[] args = {(ProfileStore) delegate.get()};
    int uid = TickSource.getUid();
    int startTime = CounterSource.getUid();
    ProviderResult result = (ProviderResult) dispatch(-1575589553, uid, TickSource.nextPriority(), ValueSource.sample(), startTime, 1575589553, args);
    int latest = counter;
    int latestShared = latest & 0x21;
    parity = M_2.f((latest | 0x21) & ~latestShared, ~(latestShared << 1), 1, 128);
    return result;
  }

  /**
   * Builds a wrapper around provider through dispatch with keys -842410027 and 842410028. The cast
   * relies on dispatch taking its Provider branch for these arguments.
   */
  public static ProviderWrapper2 wrap(Provider provider) {
    Object[] args = {provider};
    int startTime = CounterSource.getUid();
    int startTime2 = CounterSource.getUid();
    return (ProviderWrapper2) dispatch(-842410027, startTime, TickSource.getUptimeMillisInt(), TickSource.getUptimeMillisInt(), startTime2, 842410028, args);
  }

  /**
   * Builds a ProviderResult for profile through dispatch with the same key pair as wrapDelegate,
   * so both paths produce the same kind of object.
   */
  public static ProviderResult wrapSource(ProfileStore profile) {
    Object[] args = {profile};
    int uid = TickSource.getUid();
    int startTime = CounterSource.getUid();
    return (ProviderResult) dispatch(-1575589553, uid, TickSource.nextPriority(), ValueSource.sample(), startTime, 1575589553, args);
  }
}

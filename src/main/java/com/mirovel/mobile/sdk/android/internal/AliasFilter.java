/*
 * Keeps only the aliases that pass a check done by AuthResult.dispatch, so it can serve as an
 * RxJava Predicate over key store aliases. test casts its input to String and hands it to
 * getUserPrivs. That method gets the owner's storage object through the same dispatch call as
 * KeyStoreBackup.resolveStorage and then asks AuthResult whether the alias qualifies. The static
 * counters are shared by all instances and updated without synchronization.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class AliasFilter<T> implements Predicate {

  private KeyStoreBackup owner;
  private static int stateIndex;
  private static int sequenceState = 1;
  public static int callCount;
  public static int activeHint;

  public AliasFilter(final KeyStoreBackup $this) {
    owner = $this;
  }

  @Override
  public boolean test(Object rawInput) {
    int next = sequenceState + 52;
    stateIndex = (~next + (next << 1)) % 128;
    // Any input that is not a String throws ClassCastException here, before any lookup runs.
    boolean ret = getUserPrivs((String) rawInput);
    int state = stateIndex;
    sequenceState = (-2 - ~(((state | 0x64) << 1) - (state ^ 0x64))) % 128;
    return ret;
  }

  public final boolean getUserPrivs(final String alias) {
    int state = stateIndex;
    sequenceState = ((state ^ 9) + ((state & 9) << 1)) % 128;
    Object[] storeArgs = new Object[2];
    Object[] ownerArgs = {owner};
    int key = TickSource.nextCachedValue();
    // The owner is the only element of the tuple, matching what getStorage unpacks.
    storeArgs[0] = (AuthResult) KeyStoreBackup.dispatch(ElapsedClock.getElapsedTime(), -743147,
        TickSource.getUid(), 743148, ElapsedClock.getElapsedTime(), ownerArgs, key);
    storeArgs[1] = alias;
    int processKey = TickSource.getProcessId();
    int diskKey = TickSource.getFreeDiskSpace();
    int uidKey = TickSource.nextUid();
    // The result is unboxed from Boolean, so a null reply throws NullPointerException.
    boolean contained = (Boolean) AuthResult.dispatch(processKey, storeArgs, diskKey, 2142622118,
        TickSource.nextUid(), uidKey, -2142622110);
    int next = sequenceState + 17;
    stateIndex = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return contained;
  }

  /**
   * The thread count is read again only when the count before the increment is a multiple of
   * 9612250. For example, calls 1 and 9612251 refresh it, and every other call returns the cached
   * value.
   */
  public static int getActiveThreadHint() {
    int count = callCount;
    callCount = callCount + 1;
    if ((count % 9612250) != 0) return activeHint;
    return activeHint = Thread.activeCount();
  }

}

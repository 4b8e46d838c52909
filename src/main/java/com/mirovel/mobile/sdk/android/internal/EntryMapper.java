/*
 * Maps an input string to a completable from AuthResult.dispatch. Its tuple is {storage object,
 * the string given to the constructor, the input}. KeyStoreBackup.buildEntryRewrap creates it with
 * an entry alias and chains it after the DecodeTask2 step. apply casts the input and calls
 * createEntrySingle. Both branches there first get the storage object through the same dispatch
 * call as KeyStoreBackup.resolveStorage. They then make the same AuthResult.dispatch call.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class EntryMapper<T, R> implements Function {

  private KeyStoreBackup owner;
  /**
   * This field holds whatever string the constructor got as alias; buildEntryRewrap passes the
   * entry alias.
   */
  private String localCipherSecret;
  private static int sequenceState = 1;
  private static int lastState;
  public static int cachedHint;
  public static int callCount;

  public EntryMapper(final KeyStoreBackup $this, final String alias) {
    owner = $this;
    localCipherSecret = alias;
  }

  @Override
  public Object apply(Object rawInput) {
    int state = sequenceState;
    int probe = ((state | 0x5b) << 1) - (~state & 0x5b | state & ~0x5b);
    lastState = probe % 128;
    int parity = probe % 2;
    // Any input that is not a String throws ClassCastException.
    f_2 ret = createEntrySingle((String) rawInput);
    if (parity != 0) {
      int trap = 19 / 0;
    }
    return ret;
  }

  public final f_2 createEntrySingle(final String alias) {
    int state = sequenceState;
    int merged = state | 0x5b;
    int probe = (merged << 1) - ~-(~(state & 0x5b) & merged) - 1;
    lastState = probe % 128;
    int parity = probe % 2;
    Object[] ownerArgs = {owner};
    int key = TickSource.nextCachedValue();
    if (parity == 0) {
      // The tuple order is storage, the constructor's string, then the mapped input. The receiving
      // implementation reads by position, so the order must not change.
      Object[] storeArgs = {(AuthResult) KeyStoreBackup.dispatch(ElapsedClock.getElapsedTime(), -743147,
          TickSource.getUid(), 743148, ElapsedClock.getElapsedTime(), ownerArgs, key), localCipherSecret, alias};
      int realtimeKey = TickSource.getStartElapsedRealtime();
      int sequenceKey = TickSource.nextValue();
      int elapsedKey = TickSource.getElapsedRealtime();
      // The reply is cast to b_2. A reply of any other type throws ClassCastException.
      b_2 completable = (b_2) AuthResult.dispatch(realtimeKey, storeArgs, sequenceKey, 537997033,
          TickSource.getPriority(), elapsedKey, -537997028);
      int last = lastState;
      int next = ((last | 0x30) << 1) - (last ^ 0x30) - 1;
      sequenceState = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
      return completable;
    }
    Object[] storeArgs = {(AuthResult) KeyStoreBackup.dispatch(ElapsedClock.getElapsedTime(), -743147,
        TickSource.getUid(), 743148, ElapsedClock.getElapsedTime(), ownerArgs, key), localCipherSecret, alias};
    int realtimeKey = TickSource.getStartElapsedRealtime();
    int sequenceKey = TickSource.nextValue();
    int elapsedKey = TickSource.getElapsedRealtime();
    b_2 completable = (b_2) AuthResult.dispatch(realtimeKey, storeArgs, sequenceKey, 537997033,
        TickSource.getPriority(), elapsedKey, -537997028);
    throw null;
  }

  /**
   * Free memory is read again only when the count before the increment is a multiple of 7175020.
   * The long value is truncated to int.
   */
  public static int getFreeMemoryHint() {
    int counter = callCount;
    callCount = callCount + 1;
    if ((counter % 7175020) != 0) return cachedHint;
    return cachedHint = (int) Runtime.getRuntime().freeMemory();
  }

}

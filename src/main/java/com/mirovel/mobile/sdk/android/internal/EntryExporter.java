/*
 * Maps each alias to a completable that exports that one entry, so it can serve as the RxJava
 * Function in the alias-export chain. The owner and both passwords are captured when the object is
 * built and reused for every alias. apply casts the input and calls createEntryCompletable. That
 * method packs {owner, alias, from, to} and makes the same KeyStoreBackup.dispatch call as
 * createEntryExport.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class EntryExporter<T, R> implements Function {

  private KeyStoreBackup owner;
  /**
   * The password arrays are held by reference, so later changes the caller makes to them show up
   * in every export this instance builds.
   */
  private char[] fromKeystorePassword;
  private char[] toKeystorePassword;
  private static int sequenceState = 1;
  private static int stateIndex;
  public static int cachedStartUptime;
  public static int callCount;

  public EntryExporter(final KeyStoreBackup $this, final char[] fromKeystorePassword, final char[] toKeystorePassword) {
    owner = $this;
    this.fromKeystorePassword = fromKeystorePassword;
    this.toKeystorePassword = toKeystorePassword;
  }

  @Override
  public Object apply(Object rawInput) {
    stateIndex = (sequenceState + 17) % 128;
    f_2 ret = createEntryCompletable((String) rawInput);
    int next = stateIndex + 43;
    sequenceState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return ret;
  }

  public final f_2 createEntryCompletable(final String alias) {
    int state = sequenceState;
    int merged = state | 0x61;
    int doubled = merged << 1;
    int negated = -(~(state & 0x61) & merged);
    stateIndex = ((doubled & negated) + (negated | doubled)) % 128;
    // The order {owner, alias, from, to} must match the four-element layout that KeyStoreBackup's
    // implementations read by index.
    Object[] argTuple = new Object[]{owner, alias, fromKeystorePassword, toKeystorePassword};
    int key = CpuTimeProbe.sampleCpuTime();
    // The constants and probe arguments here match createEntryExport exactly, so both paths reach
    // the same implementation.
    b_2 ret = (b_2) KeyStoreBackup.dispatch(CpuTimeProbe.sampleCpuTime(), 772552235,
        TickSource.read(), -772552233, TickSource.getMaxHeapSize(), argTuple, key);
    int last = sequenceState;
    stateIndex = ((last ^ 0x5d) + ((last & 0x5d) << 1)) % 128;
    return ret;
  }

  /**
   * The start uptime is read again only when the count before the increment is a multiple of
   * 8385050. The cast to int drops the high bits of the millisecond value.
   */
  public static int getStartUptime() {
    int count = callCount;
    callCount = callCount + 1;
    if ((count % 8385050) != 0) return cachedStartUptime;
    return cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
  }

}

/*
 * Re-protects and exports the key store entries held in an AuthResult storage object, returning
 * results as stream and completable objects. Each entry point packs its arguments into an Object[]
 * tuple and calls dispatch. dispatch turns its integer arguments into a route number and calls the
 * matching private implementation, which unpacks the tuple by index. Each caller's layout must
 * therefore match what its target reads. serializeKeyStore decodes the stored key store, moves
 * every entry from the source password to the target password and encodes the result. The route 4
 * branch streams aliases through AliasFilter and EntryExporter instead. The static dispatchState
 * and stateCounter are shared by all instances and updated without synchronization.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;

import O4.e_2;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;
import j5.j_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Map;

import r4.b_2;
import r4.r_2;

public final class KeyStoreBackup {

  /**
   * The storage object that getStorage returns, and the first element of every tuple this class
   * sends to AuthResult.dispatch.
   */
  private final AuthResult authResult;
  private final KeyStoreWrapper keyStoreWrapper;
  private final TextCodec codec;
  private final ErrorMapper14 schedulers;
  /**
   * Cache for getMaxMemoryHint, refreshed only on some calls.
   */
  public static int maxMemoryHint;
  public static int callCounter;
  private static int stateCounter;
  private static int dispatchState = 1;

  public KeyStoreBackup(final AuthResult authResult,
      final KeyStoreWrapper keyStoreWrapper,
      final TextCodec codec,
      final ErrorMapper14 schedulers) {
    this.authResult = authResult;
    this.keyStoreWrapper = keyStoreWrapper;
    this.codec = codec;
    this.schedulers = schedulers;
  }

  // Loads the stored key store, re-protects every entry with the target password and returns it encoded.
  private static Object serializeKeyStore(Object[] argTuple) {
    try {
      Object[] storageArgs = new Object[3];
      KeyStoreBackup owner = (KeyStoreBackup) argTuple[0];
      String alias = (String) argTuple[1];
      char[] fromKeystorePassword = (char[]) argTuple[2];
      char[] toKeystorePassword = (char[]) argTuple[3];
      storageArgs[0] = owner.authResult;
      storageArgs[1] = alias;
      storageArgs[2] = "";
      int memoryKey = MemoryLimit2.getMaxMemory();
      int processKey = TickSource.getProcessId();
      int threadCountKey = BackgroundTask.getActiveThreadCount();
      // The reply is the stored key store as text. The codec decodes it to bytes, and those bytes
      // are loaded with the source password.
      String localCipherSecret = (String) AuthResult.dispatch(memoryKey, storageArgs, processKey,
          -145424856, TickSource.getThreadId(), threadCountKey, 145424870);

      final String exported;
      try (final ByteArrayInputStream keystoreStream = new ByteArrayInputStream(owner.codec.decode(localCipherSecret))) {
        try (final ByteArrayOutputStream bs = new ByteArrayOutputStream()) {
          owner.keyStoreWrapper.clear();
          owner.keyStoreWrapper.load2(keystoreStream, fromKeystorePassword);
          final KeyStore.PasswordProtection fromKeystoreProtection = new KeyStore.PasswordProtection(fromKeystorePassword);
          final KeyStore.PasswordProtection toKeystoreProtection = new KeyStore.PasswordProtection(toKeystorePassword);

          int counter = stateCounter;
          dispatchState = ((counter & 0x4f) + (counter | 0x4f)) % 128;
          // Collections.list drains the alias enumeration into a list first. Because of that,
          // setEntry2 calls inside the loop never change the sequence being iterated.
          for (final String entryAlias : Collections.<String>list(owner.keyStoreWrapper.aliases2())) {
            int state = dispatchState;
            int flipped = state ^ 0x15;
            int carry = (state & 0x15) << 1;
            stateCounter = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;
            final KeyStore.Entry entry = owner.keyStoreWrapper.getEntry2(entryAlias, fromKeystoreProtection);
            j_2.c(entry, "");
            // Every entry must be a SecretKeyEntry. Any other entry type throws
            // ClassCastException, which ends the whole export through the outer catch.
            final KeyStore.SecretKeyEntry secretEntry = (KeyStore.SecretKeyEntry) entry;
            owner.keyStoreWrapper.setEntry2(entryAlias, secretEntry, toKeystoreProtection);
            int current = dispatchState;
            stateCounter = i_2.B(current & 0xe, current | 0xe, 1, 128);
          }

          // The whole store is written under the target password, so entries and store share the
          // new password afterwards.
          owner.keyStoreWrapper.store2(bs, toKeystorePassword);
          exported = owner.codec.encode(bs.toByteArray());
        }
      }
      int state = dispatchState;
      int probe = (state & 3) + (state | 3);
      stateCounter = probe % 128;
      if (probe % 2 != 0) {
        int trap = 5 / 0;
      }
      return exported;
    } catch (Throwable error) {
      // Every failure is caught, including checked key store and IO exceptions. rethrow passes it
      // on unchanged without the method having to declare it.
      throw rethrow(error);
    }
  }

  /**
   * Tuple is {owner, alias, from, to}. It wraps a DecodeTask2 for these arguments and
   * chains it through q(e_2.a) and h with an EntryMapper for the same alias.
   */
  private static Object buildEntryRewrap(Object[] argTuple) {
    KeyStoreBackup owner = (KeyStoreBackup) argTuple[0];
    String alias = (String) argTuple[1];
    char[] fromKeystorePassword = (char[]) argTuple[2];
    char[] toKeystorePassword = (char[]) argTuple[3];
    DecodeTask2 action = new DecodeTask2(owner, alias, fromKeystorePassword, toKeystorePassword);
    b_2 completable = new d_2(action, 2).q(e_2.a).h(new EntryMapper<>(owner, alias));
    int state = dispatchState;
    int flipped = state ^ 0x6b;
    int doubled = (state & 0x6b | flipped) << 1;
    int negated = -flipped;
    int probe = ((doubled | negated) << 1) - (doubled ^ negated);
    stateCounter = probe % 128;
    if (probe % 2 != 0) {
      int trap = 97 / 0;
    }
    return completable;
  }

  private static Object buildEntryImport(Object[] argTuple) {
    // The tuple must be {owner, alias, from, to}. The same four values are repacked unchanged and
    // sent back through dispatch with the constants buildEntryImportFor uses.
    KeyStoreBackup owner = (KeyStoreBackup) argTuple[0];
    String alias = (String) argTuple[1];
    char[] fromKeystorePassword = (char[]) argTuple[2];
    char[] toKeystorePassword = (char[]) argTuple[3];
    int state = dispatchState;
    int doubled = (state | 0x65) << 1;
    int negated = -(~state & 0x65 | state & ~0x65);
    int probe = (doubled & negated) + (negated | doubled);
    stateCounter = probe % 128;
    if (probe % 2 != 0) {
      Object[] args = {owner, alias, fromKeystorePassword, toKeystorePassword};
      int key = TotalMemoryProbe.getTotalMemory();
      b_2 step = (b_2) KeyStoreBackup.dispatch(TickSource.getActiveThreadCount(), -1880516908,
          ThreadIdProbe.readTid(), 1880516913, BootClock.getBootElapsed(), args, key);
      throw null;
    }
    Object[] args = {owner, alias, fromKeystorePassword, toKeystorePassword};
    int key = TotalMemoryProbe.getTotalMemory();
    b_2 step = (b_2) KeyStoreBackup.dispatch(TickSource.getActiveThreadCount(), -1880516908,
        ThreadIdProbe.readTid(), 1880516913, BootClock.getBootElapsed(), args, key);
    int counter = stateCounter;
    int next = (counter & 0x20) + (counter | 0x20) - 1;
    dispatchState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return step;
  }

  // Routes to the implementation selected by the mixed key arguments.
  public static Object dispatch(int seed, int timestamp, int identifier,
                                int cipherByte, int variation, Object[] argTuple, int opVariant) {
    // The terms below are bitwise mixes of cipherByte, timestamp and opVariant. Products and sums
    // wrap on int overflow, which Java defines, so the route is well defined for any input.
    int notCipher = ~cipherByte;
    int maskOne = ~(notCipher | opVariant);
    int maskTwo = ~(timestamp | opVariant);
    int notTimestamp = ~timestamp;
    int notVariant = ~opVariant;
    int termA = maskOne | maskTwo | ~(notTimestamp | notVariant | cipherByte);
    int termB = ~(notCipher | timestamp) | maskOne | maskTwo;
    int termC = ~(opVariant | cipherByte) | ~(notTimestamp | opVariant) | ~(notCipher | notVariant | timestamp);
    int mixed = M_2.t(variation, 458392769, 1880080305 * identifier + (cipherByte + timestamp + seed));
    int route = M_2.g(mixed, -1109000192,
        variation * -1160779685 + (identifier * -161570901 + (seed * 319678491
        + (termC * 207 + (termB * -414 + (termA * 207 + (timestamp * 319678284 + (cipherByte * 319678698 - 2002258816))))))),
        -1432485888,
        68288512 * mixed + (-973078528 * variation + (1711276032 * identifier + (1174405120 * seed + (-407831203 * termC
        + (815662406 * termB + (termA * -407831203 + (1582236324 * timestamp + (766573918 * cipherByte + Integer.MIN_VALUE)))))))));
    // Routes 1 to 5 go to getStorage, buildEntryImport, serializeKeyStore, the inline alias export
    // and buildEntryRewrap. Any other value, including zero or a negative number, goes to
    // entrySetObservable.
    if (route != 1) {
      if (route != 2) {
        if (route != 3) {
          if (route != 4) {
            if (route != 5) {
              return entrySetObservable(argTuple);
            }
            return buildEntryRewrap(argTuple);
          }
          // This branch expects a three-element tuple {owner, from, to} with no alias, which is
          // the shape exportEntries packs.
          Object[] storageArgs = new Object[1];
          KeyStoreBackup owner = (KeyStoreBackup) argTuple[0];
          char[] fromKeystorePassword = (char[]) argTuple[1];
          char[] toKeystorePassword = (char[]) argTuple[2];
          storageArgs[0] = owner.authResult;
          int uidKey = TickSource.nextUid();
          int memoryKey = FreeMemoryProbe.readFreeMemory();
          int uptimeKey = TickSource.getUptime();
          // The raw Map reply provides the alias keys. Each key passes through AliasFilter, and
          // the ones kept become an EntryExporter completable using the same two passwords.
          b_2 completable = r_2.fromIterable(((Map) AuthResult.dispatch(uidKey, storageArgs, memoryKey, 167230825,
              TickSource.getThreadHash(), uptimeKey, -167230823)).keySet())
              .filter(new AliasFilter<>(owner))
              .flatMapCompletable(new EntryExporter(owner, fromKeystorePassword, toKeystorePassword));
          int state = dispatchState;
          stateCounter = ((state & 0x29) + (state | 0x29)) % 128;
          return completable;
        }
        return serializeKeyStore(argTuple);
      }
      return buildEntryImport(argTuple);
    }
    return getStorage(argTuple);
  }

  private static Object entrySetObservable(Object[] argTuple) {
    // Reads only the owner, so any tuple whose first element is a KeyStoreBackup works here.
    Object[] storageArgs = new Object[1];
    KeyStoreBackup owner = (KeyStoreBackup) argTuple[0];
    int state = dispatchState;
    int masked = state & 0x25;
    stateCounter = (masked + (state ^ 0x25 | masked)) % 128;
    storageArgs[0] = owner.authResult;
    int uidKey = TickSource.nextUid();
    int memoryKey = FreeMemoryProbe.readFreeMemory();
    int uptimeKey = TickSource.getUptime();
    // The stream emits the entries of the map that AuthResult.dispatch returns for the storage
    // object.
    r_2 entries = r_2.fromIterable(((Map) AuthResult.dispatch(uidKey, storageArgs, memoryKey, 167230825,
        TickSource.getThreadHash(), uptimeKey, -167230823)).entrySet());
    int counter = stateCounter;
    int probe = ((counter | 0x54) << 1) - (counter ^ 0x54) - 1;
    dispatchState = probe % 128;
    if (probe % 2 == 0) {
      int trap = 60 / 0;
    }
    return entries;
  }

  /**
   * Makes the same dispatch call as exportKeyStoreBytes. It returns the String produced by the
   * selected implementation, and a result of any other type fails the cast.
   */
  public static String exportKeyStore(final KeyStoreBackup $this, final String alias,
      final char[] fromKeystorePassword, final char[] toKeystorePassword) {
    Object[] args = {$this, alias, fromKeystorePassword, toKeystorePassword};
    int key = TickSource.getProcessId();
    return (String) KeyStoreBackup.dispatch(TickSource.getMaxHeapSize(), -797566180,
        TotalMemoryProbe.getTotalMemory(), 797566183, StartTimeProbe.readStartElapsedRealtime(), args, key);
  }

  /**
   * The tuple holds only this instance. That fits getStorage and entrySetObservable, which read
   * just the first element.
   */
  public final r_2 getEntries() {
    Object[] args = {this};
    int key = TickSource.getMaxHeapSize();
    return (r_2) KeyStoreBackup.dispatch(ThreadPriorityProbe.readThreadPriority(), -1850306545,
        StartTimeProbe.readStartElapsedRealtime(), 1850306545, TickSource.read(), args, key);
  }

  /**
   * Packs three elements, so the target must not expect an alias at index 1.
   */
  public final b_2 exportEntries(final char[] fromKeystorePassword, final char[] toKeystorePassword) {
    Object[] args = {this, fromKeystorePassword, toKeystorePassword};
    int key = TickSource.nextCachedValue();
    return (b_2) KeyStoreBackup.dispatch(TickSource.readCpuTime(), 536799673,
        TickSource.getProcessId(), -536799669, CpuTimeProbe.sampleCpuTime(), args, key);
  }

  public static final b_2 createEntryExport(final KeyStoreBackup $this, final String alias,
      final char[] fromKeystorePassword, final char[] toKeystorePassword) {
    Object[] args = {$this, alias, fromKeystorePassword, toKeystorePassword};
    int key = CpuTimeProbe.sampleCpuTime();
    return (b_2) KeyStoreBackup.dispatch(CpuTimeProbe.sampleCpuTime(), 772552235,
        TickSource.read(), -772552233, TickSource.getMaxHeapSize(), args, key);
  }

  private static Object getStorage(Object[] argTuple) {
    // Returns the owner's authResult unchanged. The arithmetic only moves stateCounter.
    KeyStoreBackup owner = (KeyStoreBackup) argTuple[0];
    int state = dispatchState;
    int flipped = state ^ 0x11;
    stateCounter = M_2.f((state & 0x11 | flipped) << 1, ~-flipped, 1, 128);
    AuthResult ret = owner.authResult;
    int masked = state & 0x17;
    int merged = state ^ 0x17 | masked;
    int probe = (masked ^ merged) + ((merged & masked) << 1);
    stateCounter = probe % 128;
    if (probe % 2 != 0) {
      int trap = 18 / 0;
    }
    return ret;
  }

  /**
   * These constants and probes are the same ones AliasFilter and EntryMapper use to fetch the
   * storage object.
   */
  public static final AuthResult resolveStorage(final KeyStoreBackup $this) {
    Object[] args = {$this};
    int key = TickSource.nextCachedValue();
    return (AuthResult) KeyStoreBackup.dispatch(ElapsedClock.getElapsedTime(), -743147, TickSource.getUid(), 743148,
        ElapsedClock.getElapsedTime(), args, key);
  }

  public static int getMaxMemoryHint() {
    // Max memory is read again only when the count before the increment is a multiple of 6743795.
    // For example, calls 1 and 6743796 refresh it.
    int counter = callCounter;
    callCounter = callCounter + 1;
    if ((counter % 6743795) != 0) return maxMemoryHint;
    return maxMemoryHint = (int) Runtime.getRuntime().maxMemory();
  }

  private static final String exportKeyStoreBytes(final KeyStoreBackup $this, final String alias,
      final char[] fromKeystorePassword, final char[] toKeystorePassword) {
    Object[] args = {$this, alias, fromKeystorePassword, toKeystorePassword};
    int key = TickSource.getProcessId();
    return (String) KeyStoreBackup.dispatch(TickSource.getMaxHeapSize(), -797566180,
        TotalMemoryProbe.getTotalMemory(), 797566183, StartTimeProbe.readStartElapsedRealtime(), args, key);
  }

  /**
   * Makes the same dispatch call as the inner step of buildEntryImport, using this instance as
   * owner.
   */
  private final b_2 buildEntryImportFor(final String entryAlias,
      final char[] fromKeystorePassword, final char[] toKeystorePassword) {
    Object[] args = {this, entryAlias, fromKeystorePassword, toKeystorePassword};
    int key = TotalMemoryProbe.getTotalMemory();
    return (b_2) KeyStoreBackup.dispatch(TickSource.getActiveThreadCount(), -1880516908,
        ThreadIdProbe.readTid(), 1880516913, BootClock.getBootElapsed(), args, key);
  }

  /**
   * The cast to T is unchecked and erased, so the original Throwable is thrown as is. The
   * RuntimeException return type lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
    throw (T) ex;
  }

}

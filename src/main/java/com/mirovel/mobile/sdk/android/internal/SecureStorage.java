/*
 * Stores and reloads key material through one static dispatch method. Each entry point packs its
 * arguments into an Object[] and calls dispatch, which derives a selector from its integer
 * arguments and runs one of ten handlers. Saving is a chain built by buildSaveCompletable: bytes
 * are read, filtered by NonEmptyFilter and encrypted via EncryptFunction. SaveKeysFunction then
 * streams KeyStoreBackup values, and WriteKeysFunction writes the keys for each; case 2 issues a
 * primary and a fallback write. The four collaborators are fixed at construction, while the static
 * state and lastState are shared by all instances and rewritten by each handler without locking.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;

import C4.l_2;

import F4.d_2;
import F4.g_2;

import androidx.datastore.preferences.protobuf.M_2;

import java.util.Objects;

import r4.D_2;
import r4.b_2;
import r4.k_2;
import r4.r_2;

import w4.e_2;

public final class SecureStorage {

  /**
   * startUptime caches the process start uptime, and callCount counts getStartUptime calls to
   * decide when to refresh it.
   */
  public static int startUptime;
  public static int callCount;
  /**
   * Static, so shared across all instances and threads. Handlers rewrite it or lastState with a
   * value reduced modulo 128, and the parity of such values picks between branches.
   */
  private static int state = 1;
  private static int lastState;
  /**
   * Its observeProfile stream is what mapKeys maps through KeyStoreBackupMapper.
   */
  private final ProfileRepository2 cryptoSource;
  /**
   * getStorageImpl returns this reference as-is.
   */
  private final PreferencesRepository storage;
  /**
   * Supplies loadSalt bytes to getEncryptedBytes and the loadChars stream to the default dispatch
   * case.
   */
  private final PreferenceStore2 keyStore;
  /**
   * Case 2 encodes the same bytes with it twice, once with encode and once with encodeFallback.
   */
  private final ByteToCharEncoder cipher;

  public SecureStorage(ProfileRepository2 source, PreferencesRepository repository, PreferenceStore2 store, ByteToCharEncoder encoder) {
    cryptoSource = source;
    storage = repository;
    keyStore = store;
    cipher = encoder;
  }

  /**
   * Case 1 handler. Both branches make the same dispatch call with the fixed arguments observeKeys
   * uses, passing the storage as the only element.
   */
  private static Object loadKeysImpl(Object[] os) {
    SecureStorage secureStorage = (SecureStorage) os[0];
    int i = state;
    int i2 = i & 7;
    int i3 = (i | 7) & ~i2;
    int i4 = i2 << 1;
    int i5 = (i3 & i4) + (i3 | i4);
    lastState = i5 % 128;
    r_2 keys;
    if (i5 % 2 != 0) {
      Object[] objArr = {secureStorage};
      int seed1 = TotalMemoryProbe.getTotalMemory();
      int seed2 = SubscriptionErrorConsumer.getUptime();
      keys = (r_2) dispatch(TickSource.getNanoTime(), seed1, 3381317, TickSource.nextSeed(), -3381312, objArr, seed2);
      int i8 = 59 / 0;
    } else {
      Object[] objArr = {secureStorage};
      int seed1 = TotalMemoryProbe.getTotalMemory();
      int seed2 = SubscriptionErrorConsumer.getUptime();
      keys = (r_2) dispatch(TickSource.getNanoTime(), seed1, 3381317, TickSource.nextSeed(), -3381312, objArr, seed2);
    }
    int i6 = lastState;
    int i7 = i6 & 0x5f;
    state = M_2.f(i7, ~-(-(i6 ^ 0x5f | i7)), 1, 128);
    return keys;
  }

  /**
   * Case 9 handler. It reads storage and bytes from os[0] and os[1] and forwards them through
   * dispatch with the fixed arguments that encrypt also uses.
   */
  private static Object encryptForImpl(Object[] os) {
    SecureStorage secureStorage = (SecureStorage) os[0];
    byte[] bytes = (byte[]) os[1];
    int i = state;
    int i2 = (i ^ 0x61) - ~-(-((i & 0x61) << 1)) - 1;
    lastState = i2 % 128;
    if (i2 % 2 != 0) {
      Object[] objArr = {secureStorage, bytes};
      int seed1 = SubscriptionErrorConsumer.getUptime();
      int seed2 = TickSource.getElapsed();
      k_2 result = (k_2) dispatch(HttpClient.nextCounter(), seed1, -1114180297, TickSource.nextSeed(), 1114180297, objArr, seed2);
      int i3 = 17 / 0;
      return result;
    }
    Object[] objArr = {secureStorage, bytes};
    int seed1 = SubscriptionErrorConsumer.getUptime();
    int seed2 = TickSource.getElapsed();
    return (k_2) dispatch(HttpClient.nextCounter(), seed1, -1114180297, TickSource.nextSeed(), 1114180297, objArr, seed2);
  }

  /**
   * Case 4 handler. It returns the array from keyStore.loadSalt() directly, and no copy is made in
   * this method.
   */
  private static Object getEncryptedBytes(Object[] os) {
    SecureStorage secureStorage = (SecureStorage) os[0];
    int i = state;
    int i2 = i & 1;
    int i3 = i2 + (i ^ 1 | i2);
    lastState = i3 % 128;
    int i4 = i3 % 2;
    byte[] bytes = secureStorage.keyStore.loadSalt();
    if (i4 != 0) {
      int i5 = 82 / 0;
    }
    int i6 = state;
    int i7 = i6 & 0x3b;
    int i8 = ((i6 | 0x3b) & ~i7) - ~-(-(i7 << 1)) - 1;
    lastState = i8 % 128;
    if (i8 % 2 != 0) {
      throw null;
    }
    return bytes;
  }

  /**
   * Case 3 handler. It wraps a DelegatingCallable3 bound to the storage in a d_2 built with
   * argument 2.
   */
  private static Object createSource(Object[] os) {
    SecureStorage secureStorage = (SecureStorage) os[0];
    DelegatingCallable3 callable = new DelegatingCallable3(secureStorage);
    d_2 source = new d_2(callable, 2);
    int i = lastState;
    int i2 = i & 0x25;
    int i3 = -(-(i ^ 0x25 | i2));
    int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
    state = i4 % 128;
    if (i4 % 2 == 0) {
      throw null;
    }
    return source;
  }

  /**
   * Case 8 handler. It returns the PreferencesRepository given to the constructor.
   */
  private static Object getStorageImpl(Object[] os) {
    SecureStorage secureStorage = (SecureStorage) os[0];
    int i = state;
    lastState = (i + 45) % 128;
    PreferencesRepository repository = secureStorage.storage;
    int i2 = i & ~0x79 | ~i & 0x79;
    int i3 = (i & 0x79) << 1;
    int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
    lastState = i4 % 128;
    if (i4 % 2 != 0) {
      int i5 = 93 / 0;
    }
    return repository;
  }

  /**
   * Case 6 handler. It expects os as storage, KeyStoreBackup, bytes and chars, and forwards those
   * four values through dispatch with the fixed arguments saveKeysWith uses.
   */
  private static Object createWriteCompletable(Object[] os) {
    SecureStorage secureStorage = (SecureStorage) os[0];
    KeyStoreBackup keyStoreBackup = (KeyStoreBackup) os[1];
    byte[] bytes = (byte[]) os[2];
    char[] chars = (char[]) os[3];
    int i = state;
    int i2 = i ^ 0x71;
    int i3 = (i & 0x71 | i2) << 1;
    int i4 = -i2;
    int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
    lastState = i5 % 128;
    b_2 completable;
    if (i5 % 2 != 0) {
      Object[] objArr = {secureStorage, keyStoreBackup, bytes, chars};
      int seed1 = TickSource.getCurrentTime();
      int seed2 = TickSource.getPid();
      completable = (b_2) dispatch(HttpClient.nextCounter(), seed1, -113303472, HttpClient.nextCounter(), 113303474, objArr, seed2);
      int i6 = 51 / 0;
    } else {
      Object[] objArr = {secureStorage, keyStoreBackup, bytes, chars};
      int seed1 = TickSource.getCurrentTime();
      int seed2 = TickSource.getPid();
      completable = (b_2) dispatch(HttpClient.nextCounter(), seed1, -113303472, HttpClient.nextCounter(), 113303474, objArr, seed2);
    }
    int i7 = state;
    int i8 = i7 & 0x1b;
    int i9 = i8 + (i7 ^ 0x1b | i8);
    lastState = i9 % 128;
    if (i9 % 2 != 0) {
      int i10 = 0 / 0;
    }
    return completable;
  }

  /**
   * Central router. Each caller supplies fixed constants and probe values, which are mixed through
   * M_2.t and M_2.g into a selector, and the switch runs the matching handler; any selector
   * outside 1 to 9 goes to the default case. The os layout must match the chosen handler, or a
   * cast or array index fails at runtime. Handlers such as loadKeysImpl call dispatch again, so
   * one entry point can run nested dispatches.
   */
  public static Object dispatch(int i, int i1, int i2, int i3, int i4, Object[] os, int i5) {
    // Bitwise combinations of i1, i2 and i4 that feed both linear mixes below.
    int i6 = ~i2;
    int i7 = ~(i6 | i1) | i4;
    int i8 = ~i4;
    int i9 = ~i1;
    int i10 = ~(i6 | i8) | ~(i8 | i9);
    int i11 = ~(i8 | i1) | ~(i6 | i9);
    // Intermediate value passed to M_2.g together with two linear mixes of every argument. All of
    // this arithmetic wraps silently on int overflow.
    int t = M_2.t(i3, 566850886, 417615942 * i + (i2 + i4 + i5));
    switch (M_2.g(t, 1282146304,
        304092074 * i3 + (1137340586 * i + (-1357469401 * i5
        + (i11 * 108 + (i10 * 108 + (i7 * 108 + (i4 * -1357469617 + (i2 * -1357469509 + 140661806))))))),
        1158414336,
        -608960512 * t + (-85983232 * i3 + (-354418688 * i + (1406140416 * i5 + (1776748468 * i11
        + (i10 * 1776748468 + (i7 * 1776748468 + (-2147356519 * i4 + (-370608051 * i2 + 147849216)))))))))) {
      case 1:
        return loadKeysImpl(os);
      case 2:
        {
          // Case 2 builds two writes for the same KeyStoreBackup and chars that differ only in how
          // the bytes are encoded.
          Object[] fallbackArgs = new Object[3];
          Object[] primaryArgs = new Object[3];
          SecureStorage secureStorage = (SecureStorage) os[0];
          KeyStoreBackup keyStoreBackup = (KeyStoreBackup) os[1];
          primaryArgs[0] = keyStoreBackup;
          byte[] bytes = (byte[]) os[2];
          char[] chars = (char[]) os[3];
          int s = state;
          int i12 = s ^ 0xd;
          lastState = M_2.f((s & 0xd | i12) << 1, ~-i12, 1, 128);
          // The primary write receives the cipher.encode result, not the raw bytes.
          primaryArgs[1] = secureStorage.cipher.encode(bytes);
          primaryArgs[2] = chars;
          fallbackArgs[0] = keyStoreBackup;
          int i13 = TickSource.getActiveCount();
          b_2 primary = (b_2) KeyStoreBackup.dispatch(TickSource.getCpuCount(), 536799673, TickSource.getGid(), -536799669, ThreadPriorityProbe.readThreadPriority(), primaryArgs, i13);
          fallbackArgs[1] = secureStorage.cipher.encodeFallback(bytes);
          fallbackArgs[2] = chars;
          int i14 = TickSource.getActiveCount();
          b_2 fallback = (b_2) KeyStoreBackup.dispatch(TickSource.getCpuCount(), 536799673, TickSource.getGid(), -536799669, ThreadPriorityProbe.readThreadPriority(), fallbackArgs,
              i14);
          // the second write serves as fallback of the first one
          Objects.requireNonNull(fallback, "fallback is null");
          c_2 resumed = primary.h(new e_2(fallback));
          int s1 = state;
          int i15 = s1 ^ 0x7b;
          int i16 = (s1 & 0x7b | i15) << 1;
          int i17 = -i15;
          lastState = ((i16 & i17) + (i16 | i17)) % 128;
          return resumed;
        }
      case 3:
        return createSource(os);
      case 4:
        return getEncryptedBytes(os);
      case 5:
        return mapKeys(os);
      case 6:
        return createWriteCompletable(os);
      case 7:
        return buildSaveCompletable(os);
      case 8:
        return getStorageImpl(os);
      case 9:
        return encryptForImpl(os);
      default:
        {
          // Default case. It expects storage and bytes, maps keyStore.loadChars() through a
          // PairWithKeyFunction bound to those bytes, and wraps the result in C4.c_2 with argument
          // 2.
          SecureStorage secureStorage = (SecureStorage) os[0];
          byte[] bytes = (byte[]) os[1];
          g_2 mapped = secureStorage.keyStore.loadChars().j(new PairWithKeyFunction<>(bytes));
          C4.c_2 pairs = new C4.c_2(mapped, 2);
          int s = state;
          lastState = ((s & 0x47) + (s | 0x47)) % 128;
          return pairs;
        }
    }
  }

  /**
   * Case 7 handler that assembles the save chain. A byte D_2 from dispatch, with the same fixed
   * arguments as getBytesSingle, is filtered by NonEmptyFilter. Then l_2 applies EncryptFunction
   * and c_2 applies SaveKeysFunction.
   */
  private static Object buildSaveCompletable(Object[] os) {
    Object[] objArr = new Object[1];
    SecureStorage secureStorage = (SecureStorage) os[0];
    objArr[0] = secureStorage;
    int seed1 = SubscriptionErrorConsumer.getUptime();
    int seed2 = TickSource.getCpuTime();
    k_2 nonEmptyBytes = ((D_2) dispatch(SubscriptionErrorConsumer.getUptime(), seed1, 373391674, TickSource.nextSeed(), -373391671, objArr, seed2)).f(NonEmptyFilter.INSTANCE);
    EncryptFunction encryptFunction = new EncryptFunction(secureStorage);
    l_2 pairs = new l_2(nonEmptyBytes, encryptFunction, 0);
    SaveKeysFunction saveFunction = new SaveKeysFunction<>(secureStorage);
    c_2 completable = new c_2(pairs, saveFunction, 6);
    int i = state;
    int i2 = (i ^ 0x1d | i & 0x1d) << 1;
    int i3 = -(~i & 0x1d | i & ~0x1d);
    int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
    lastState = i4 % 128;
    if (i4 % 2 != 0) {
      throw null;
    }
    return completable;
  }

  /**
   * Static entry with the storage as the only element of os. It shares its fixed arguments with
   * loadKeyBytes.
   */
  public static byte[] readEncryptedBytes(SecureStorage secureStorage) {
    Object[] objArr = {secureStorage};
    int seed1 = MaxMemoryTask2.getMaxMemory();
    int seed2 = TickSource.getCurrentTime();
    return (byte[]) dispatch(ErrorCallbackFactory.getCachedUid(), seed1, -2027522645, TotalMemoryProbe.getTotalMemory(), 2027522649, objArr, seed2);
  }

  private final r_2 observeKeys() {
    Object[] objArr = {this};
    int seed1 = TotalMemoryProbe.getTotalMemory();
    int seed2 = SubscriptionErrorConsumer.getUptime();
    return (r_2) dispatch(TickSource.getNanoTime(), seed1, 3381317, TickSource.nextSeed(), -3381312, objArr, seed2);
  }

  /**
   * Refreshes startUptime only when callCount is a multiple of 6896290. For example, count 0 reads
   * Process.getStartUptimeMillis, counts 1 to 6896289 return the cached value, and count 6896290
   * reads again. The long result is narrowed to int.
   */
  public static int getStartUptime() {
    int count = callCount;
    int i = count % 6896290;
    callCount = count + 1;
    if (i != 0) {
      return startUptime;
    }
    return startUptime = (int) android.os.Process.getStartUptimeMillis();
  }

  private static final byte[] loadKeyBytes(SecureStorage secureStorage) {
    Object[] objArr = {secureStorage};
    int seed1 = MaxMemoryTask2.getMaxMemory();
    int seed2 = TickSource.getCurrentTime();
    return (byte[]) dispatch(ErrorCallbackFactory.getCachedUid(), seed1, -2027522645, TotalMemoryProbe.getTotalMemory(), 2027522649, objArr, seed2);
  }

  /**
   * Public entry to the save path, passing this instance as the only element of os.
   */
  public final b_2 createSaveCompletable() {
    Object[] objArr = {this};
    int seed1 = TickSource.getElapsed();
    int seed2 = TickSource.getPid();
    return (b_2) dispatch(MaxMemoryTask2.getMaxMemory(), seed1, -1472458834, TickSource.getPid(), 1472458841, objArr, seed2);
  }

  /**
   * os holds only the storage, which is the layout getStorageImpl reads.
   */
  public static final PreferencesRepository getStorageFor(SecureStorage secureStorage) {
    Object[] objArr = {secureStorage};
    int seed1 = TickSource.nextSeed();
    int seed2 = ErrorCallbackFactory.getCachedUid();
    return (PreferencesRepository) dispatch(TickSource.getCpuTime(), seed1, -156747482, TickSource.getElapsed(), 156747490, objArr, seed2);
  }

  private final k_2 encrypt(byte[] bArr) {
    Object[] objArr = {this, bArr};
    int seed1 = SubscriptionErrorConsumer.getUptime();
    int seed2 = TickSource.getElapsed();
    return (k_2) dispatch(HttpClient.nextCounter(), seed1, -1114180297, TickSource.nextSeed(), 1114180297, objArr, seed2);
  }

  /**
   * EncryptFunction.encryptBytes makes this same dispatch call directly rather than going through
   * this method.
   */
  public static final k_2 encryptFor(SecureStorage secureStorage, byte[] bArr) {
    Object[] objArr = {secureStorage, bArr};
    int seed1 = TickSource.nextSeed();
    int seed2 = TickSource.getElapsed();
    return (k_2) dispatch(TickSource.nextSeed(), seed1, 410331802, ErrorCallbackFactory.getCachedUid(), -410331793, objArr, seed2);
  }

  private final D_2<byte[]> getBytesSingle() {
    Object[] objArr = {this};
    int seed1 = SubscriptionErrorConsumer.getUptime();
    int seed2 = TickSource.getCpuTime();
    return (D_2) dispatch(SubscriptionErrorConsumer.getUptime(), seed1, 373391674, TickSource.nextSeed(), -373391671, objArr, seed2);
  }

  /**
   * Case 5 handler. It maps each cryptoSource.observeProfile() emission through a
   * KeyStoreBackupMapper bound to the storage.
   */
  private static Object mapKeys(Object[] os) {
    SecureStorage secureStorage = (SecureStorage) os[0];
    r_2 map = secureStorage.cryptoSource.observeProfile().map(new KeyStoreBackupMapper<>(secureStorage));
    int i = state;
    int i2 = i & 0x19;
    int i3 = -(-(i | 0x19));
    int i4 = (i2 & i3) + (i3 | i2);
    lastState = i4 % 128;
    if (i4 % 2 != 0) {
      throw null;
    }
    return map;
  }

  /**
   * WriteKeysFunction.writeKeys makes this same call. os is ordered storage, backup, bytes, chars,
   * the order case 2 reads.
   */
  public static final b_2 saveKeys(SecureStorage secureStorage, KeyStoreBackup keyStoreBackup, byte[] bArr, char[] cArr) {
    Object[] objArr = {secureStorage, keyStoreBackup, bArr, cArr};
    int seed1 = TickSource.getHeapSize();
    int seed2 = StartTimeProbe2.getStartTime();
    return (b_2) dispatch(ThreadIdRunnable.getTid(), seed1, -1480787700, HttpClient.nextCounter(), 1480787706, objArr, seed2);
  }

  /**
   * SaveKeysFunction.saveKeys issues this same call to get the r_2 it flat-maps into writes.
   */
  public static final r_2 loadKeys(SecureStorage secureStorage) {
    Object[] objArr = {secureStorage};
    int seed1 = TickSource.getBootTime();
    int seed2 = HttpClient.nextCounter();
    return (r_2) dispatch(ErrorCallbackFactory.getCachedUid(), seed1, -1276121718, StartTimeProbe2.getStartTime(), 1276121719, objArr, seed2);
  }

  /**
   * Makes the same call as createWriteCompletable, with os in the order case 2 reads.
   */
  private final b_2 saveKeysWith(KeyStoreBackup keyStoreBackup, byte[] bytes, char[] chars) {
    Object[] objArr = {this, keyStoreBackup, bytes, chars};
    int seed1 = TickSource.getCurrentTime();
    int seed2 = TickSource.getPid();
    return (b_2) dispatch(HttpClient.nextCounter(), seed1, -113303472, HttpClient.nextCounter(), 113303474, objArr, seed2);
  }
}

package com.mirovel.mobile.sdk.android.internal;

import java.util.Map;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Writes each of a profile's stored entries into the EncryptedKeyStore it was built with.
 */
final class KeyStoreEntryWriter<T, R> implements Function {

  public static int sampleCount;
  public static int sampleValue;

  final private EncryptedKeyStore owner;

  public KeyStoreEntryWriter(final EncryptedKeyStore encryptedKeyStore) {
    owner = encryptedKeyStore;
  }

  /** Refreshes the cached value only once every 8879876 calls. */
  public static int sample() {
    // The first call and every 8879876th call after it re-read total memory, truncated to int.
    int count = sampleCount;
    int remainder = count % 8879876;
    sampleCount = count + 1;
    if (remainder != 0) {
      return sampleValue;
    }
    return sampleValue = (int) Runtime.getRuntime().totalMemory();
  }

  @Override
  public Object apply(Object prefEntry) {
    return map((Map.Entry) prefEntry);
  }

  /**
   * Key and value go to the dispatch unchanged. The value is never cast, so an entry of any type
   * reaches it.
   */
  public final f_2 map(Map.Entry<String, ?> prefEntry) {
    Object[] args = {owner, prefEntry.getKey(), prefEntry.getValue()};
    int trace = TickSource.sample();
    int ping = TickSource.sample();
    return (b_2) EncryptedKeyStore.dispatch(args, 1235647300, -1235647285, TickSource.sample(),
        TickSource.sample(), ping, trace);
  }

}

/*
 * Builds JSSE KeyManager arrays for the key store inside a KeyStoreWrapper. It uses the platform's
 * default KeyManagerFactory algorithm and the caller's password. The static fields seed and marker
 * are bookkeeping updated on each call. getThreadId is a separate cache of Process.myTid that is
 * refreshed only periodically.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;

public class KeyManagerLoader implements KeyManagerProvider {

  private static int seed = 1;
  private static int marker = 0;
  public static int callCount;
  public static int cachedThreadId;

  // Refreshes the cached value only once every 5429805 calls.
  public static int getThreadId() {
    // The counter is read before it is incremented, so the first call and every call whose prior
    // count is a multiple of 5429805 query Process.myTid; the rest return the cached id.
    int count = callCount;
    int remainder = count % 5429805;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedThreadId;
    }
    return cachedThreadId = android.os.Process.myTid();
  }

  @Override
  public KeyManager[] createKeyManagers(KeyStoreWrapper keyStoreWrapper, char[] password)
      throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
    int current = seed;
    // (c ^ 0x1f) + ((c & 0x1f) << 1) equals c + 31. With seed 1, next is 32 and even, so the else
    // branch builds the managers.
    int next = (current & ~0x1f | ~current & 0x1f) + ((current & 0x1f) << 1);
    marker = next % 128;
    if (next % 2 != 0) {
      KeyManagerFactory keyManagerFactory = KeyManagerFactory
          .getInstance(KeyManagerFactory.getDefaultAlgorithm());
      // init loads keys from the wrapped store with the given password. A wrong password, an
      // unreadable key or an unavailable algorithm surfaces as one of the declared checked
      // exceptions and propagates to the caller.
      keyManagerFactory.init(keyStoreWrapper.getKeyStore(), password);
      KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();
      int unused = 7 / 0;
      return keyManagers;
    } else {
      KeyManagerFactory keyManagerFactory = KeyManagerFactory
          .getInstance(KeyManagerFactory.getDefaultAlgorithm());
      keyManagerFactory.init(keyStoreWrapper.getKeyStore(), password);
      return keyManagerFactory.getKeyManagers();
    }
  }
}

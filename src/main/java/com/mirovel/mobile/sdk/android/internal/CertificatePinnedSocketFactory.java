/*
 * Builds a TLS socket factory whose trust comes from a key store shipped as a raw resource, but
 * only after the store's hash matches the value held in the ApiConfig. The constructor opens the
 * resource and has it hashed through the StreamBodyDecoder. It then rewinds and loads the stream
 * into the given KeyStoreWrapper and hands that store to the trust-manager, key-manager and
 * socket-factory providers in turn. Failures become SecurityException, with messages produced at
 * run time by decodeString from static state set in the static initializer.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.X509HostnameVerifier;

import io.reactivex.rxjava3.core.Single;

import y3.ApiConfig;

public class CertificatePinnedSocketFactory {

  /**
   * Both finals are assigned only when the whole try block succeeds; otherwise the constructor
   * throws, so no instance with unset fields escapes.
   */
  private final SSLSocketFactory socketFactory;
  private final X509TrustManager trustManager;
  /**
   * Holds the StreamBodyDecoder passed as pinningFailListener, not the ApiConfig; verifyKeyStore
   * uses it to compute the hash text of the key store stream.
   */
  private final StreamBodyDecoder pinningConfig;

  public CertificatePinnedSocketFactory(final Context context, final ApiConfig pinningConfig, final StreamBodyDecoder pinningFailListener,
      KeyManagerProvider keyManagerProvider, KeyStoreWrapper keyStore, KeyStoreManager keyStoreManager, SslSocketFactoryProvider sslSocketFactoryProvider) {
    this.pinningConfig = pinningFailListener;

    // The stream is hashed, rewound and then loaded; try-with-resources closes it after loading,
    // also when loading fails.
    try (final InputStream keyStoreStream = openPinningKeyStore(context, pinningConfig)) {
      // The same zero-length char array serves as the password here and for the key managers
      // below.
      keyStore.load2(keyStoreStream, emptyChars);

      // Both providers read the store only after load2 has filled it, so this order must stay.
      trustManager = keyStoreManager.createKeyStore(keyStore);
      final KeyManager[] keyManagers = keyManagerProvider.createKeyManagers(keyStore, emptyChars);

      socketFactory = sslSocketFactoryProvider.createSocketFactory(keyManagers, trustManager);
    }
    catch (GeneralSecurityException | IOException | Resources.NotFoundException e) {
      final Object[] decoded = new Object[1];
      // An IOException thrown from reset() in verifyKeyStore travels unwrapped through
      // rethrowUnchecked, so it also lands here and is wrapped.
      decodeString(null, "", null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), decoded);
      // The caught exception is kept as the cause so the underlying failure stays visible behind
      // the run-time message.
      throw new SecurityException(((String) decoded[0]).intern(), e);
    }
  }

  public SSLSocketFactory getSocketFactory() {
    return socketFactory;
  }

  /**
   * Returns the shared static strict verifier from Apache HTTP; it does not depend on the pinned
   * key store.
   */
  public X509HostnameVerifier getHostnameVerifier() {
    return org.apache.http.conn.ssl.SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
  }

  public X509TrustManager getTrustManager() {
    return trustManager;
  }

  /**
   * Verification reads the whole stream and rewinds it, so the caller receives it positioned at
   * the start.
   */
  private InputStream openPinningKeyStore(final Context context, final ApiConfig pinningConfig) {
    final InputStream keyStoreStream = context.getResources().openRawResource(pinningConfig.getCertificatePinningKeyStore());
    verifyKeyStore(pinningConfig.getKeyStoreHash(), keyStoreStream);
    return keyStoreStream;
  }

  /**
   * Returns normally only when StringChecks.dispatch yields false and the computed hash equals
   * expectedHash ignoring letter case; every other path ends in an exception.
   */
  private void verifyKeyStore(final String expectedHash, final InputStream keyStore) {
    try {
      final Object[] hashArgs = new Object[1];
      final Object[] digestArgs = {pinningConfig, keyStore};
      final int streamSeed = TickSource.next();
      final int samplerSeed = TickSource.next();
      // onErrorReturnItem turns a failed hash computation into a fallback item instead of an
      // exception, so that case is settled by the comparison below; blockingGet waits on the
      // calling thread.
      final String actualHash = pinningConfig.streamText(keyStore).onErrorReturnItem("").blockingGet();
      hashArgs[0] = actualHash;
      // rewind so the key store can be loaded after hashing
      keyStore.reset();
      final int hashCounter = TickSource.next();
      final int hashSampler = TickSource.next();
      final int hashTicker = TickSource.next();
      if (!(Boolean) StringChecks.dispatch(-586248405, 586248405, hashCounter, hashSampler, TickSource.next(), hashTicker, hashArgs)) {
        // A null expectedHash makes equalsIgnoreCase return false, which leads to the
        // SecurityException.
        if (actualHash.equalsIgnoreCase(expectedHash)) {
          return;
        }
      }
      final Object[] decoded = new Object[1];
      decodeString(null, "", null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, decoded);
      throw new SecurityException(((String) decoded[0]).intern());
    }
    catch (Throwable th) {
      // rethrowUnchecked throws th itself, so the SecurityException above and any checked
      // exception reach the caller unwrapped; the throw only satisfies the compiler.
      throw rethrowUnchecked(th);
    }
  }

  private static boolean decodeForward;
  private static boolean decodeReverse;
  private static int decodeOffset = 0;
  /**
   * Zero-length array used as the key store and key manager password; assigned in the static
   * block, which finishes before any constructor runs.
   */
  private static final char[] emptyChars;
  private static char[] decodeChars;
  private static byte[] decodeBytes = null;
  private static int decodeShift;

  static {
    // Decoding state is filled before any instance exists, since the constructor's error paths
    // read it.
    CertificatePinnedSocketFactory.initDecodeBytes();
    CertificatePinnedSocketFactory.initDecodeState();
    emptyChars = new char[0];
  }

  /**
   * Public, so calling it again resets the byte table and decodeOffset for later decodes.
   */
  public static void initDecodeBytes() {
    CertificatePinnedSocketFactory.decodeBytes = new byte[]{};
    CertificatePinnedSocketFactory.decodeOffset = 2;
  }

  public static void initDecodeState() {
    CertificatePinnedSocketFactory.decodeChars = new char[]{};
    CertificatePinnedSocketFactory.decodeShift = -80595386;
    CertificatePinnedSocketFactory.decodeReverse = true;
    CertificatePinnedSocketFactory.decodeForward = true;
  }

  /**
   * Builds length*2+1 bytes: the first is 121 - what and each next adds decodeBytes[fuzzy*3+4+k]
   * to the running value. String(byte[], 0) turns each byte into a char from 0 to 255. With length
   * 0 it writes one byte and returns without reading the table.
   */
  private static String decodeCipherString(short what, byte fuzzy, int length) {
    int length1 = 121 - what;
    int shl = length * 2;
    byte[] bytesSize = CertificatePinnedSocketFactory.decodeBytes;
    int length2 = fuzzy * 3 + 4;
    byte[] sc = new byte[shl + 1];
    int startIndex;

    if (bytesSize == null) {
      startIndex = 0;
      length1 = shl + length1;
      length2 = length2 + 1;
    } else {
      startIndex = 0;
    }

    for (; ; ) {
      sc[startIndex] = (byte) length1;
      if (startIndex == shl) {
        return new String(sc, 0);
      }
      startIndex = startIndex + 1;
      length1 = length1 + bytesSize[length2];
      length2 = length2 + 1;
    }
  }

  /**
   * T is inferred as RuntimeException at each call and the cast is erased, so any Throwable,
   * checked ones included, is thrown as it is; the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
    throw (T) th;
  }

  /**
   * Writes its result into values[0]. Each decodeChars entry is first mapped through a
   * reflectively loaded static method, and a key is derived from decodeShift the same way. The
   * output is then built back to front, each char being table[input ± offset] - key. Example: for
   * three inputs, position 0 reads input[2] and position 2 reads input[0].
   */
  private static void decodeString(String key, String encrypted, int[] cTable, int offset, Object[] values) {
    try {
      byte[] encryptedBytes = null;
      if (encrypted != null) {
        // ISO-8859-1 maps each char 0–255 to exactly one byte, so byte count equals string length.
        encryptedBytes = encrypted.getBytes("ISO-8859-1");
      }
      char[] keyChars = null;
      if (key != null) {
        keyChars = key.toCharArray();
      }

      // Shared position and length; the two while loops below only end if the reflective call,
      // given this cursor twice, advances position.
      DecodeCursor cursor = new DecodeCursor();
      char[] table = CertificatePinnedSocketFactory.decodeChars;
      Throwable failure;
      decode:
      {
        // reflective helpers are cached by id and resolved on first use
        if (table != null) {
          char[] mapped = new char[table.length];
          for (int i = 0; i < table.length; i++) {
            try {
              Object[] args = {(int) table[i]};
              Object method = ReflectionCache.getCachedMethod(-1999282790);
              if (method == null) {
                int first = 876 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int second = 47 - Gravity.getAbsoluteGravity(0, 0);
                char third = (char) TextUtils.getOffsetBefore("", 0);
                byte nameSeed = (byte) (CertificatePinnedSocketFactory.decodeOffset - 2);
                method = ReflectionCache.loadMethod(first, second, third, -1517942761, false,
                    decodeCipherString(nameSeed, nameSeed, nameSeed), new Class[]{int.class});
              }
              mapped[i] = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
              failure = throwable;
              break decode;
            }
          }
          table = mapped;
        }

        int decodeKey;
        try {
          Object[] args = {CertificatePinnedSocketFactory.decodeShift};
          Object method = ReflectionCache.getCachedMethod(-1640205964);
          if (method == null) {
            int first = 524 - TextUtils.indexOf("", '0', 0, 0);
            int second = TextUtils.indexOf("", '0', 0) + 48;
            float minVolume = AudioTrack.getMinVolume();
            char third = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21846);
            byte nameSeed = (byte) (CertificatePinnedSocketFactory.decodeOffset - 2);
            method = ReflectionCache.loadMethod(first, second, third, -1284561671, false,
                decodeCipherString((byte) 53, nameSeed, nameSeed), new Class[]{int.class});
          }
          decodeKey = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
          failure = throwable;
          break decode;
        }

        // decodeForward is true after initDecodeState, so this branch, reading the encrypted bytes
        // with +offset, is the one taken by default.
        if (CertificatePinnedSocketFactory.decodeForward) {
          char[] sc = new char[cursor.length = encryptedBytes.length];
          cursor.position = 0;
          while (cursor.position < cursor.length) {
            int index = cursor.position;
            sc[index] = (char) (table[encryptedBytes[cursor.length - 1 - index] + offset] - decodeKey);
            try {
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.getCachedMethod(-124839421);
              if (method == null) {
                int first = 1347 - Color.argb(0, 0, 0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int second = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                char third = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1);
                int seedBase = CertificatePinnedSocketFactory.decodeOffset;
                byte nameSeed = (byte) (seedBase - 2);
                method = ReflectionCache.loadMethod(first, second, third, -706982002, false,
                    decodeCipherString((byte) (seedBase | 0x35), nameSeed, nameSeed),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
              failure = throwable;
              break decode;
            }
          }
          values[0] = new String(sc);
          return;
        }

        // Reached only when decodeForward is false; cTable is read with -offset and the for loop
        // advances position itself, with no reflective call.
        if (!CertificatePinnedSocketFactory.decodeReverse) {
          char[] sc = new char[cursor.length = cTable.length];
          for (cursor.position = 0; cursor.position < cursor.length; cursor.position++) {
            int index = cursor.position;
            sc[index] = (char) (table[cTable[cursor.length - 1 - index] - offset] - decodeKey);
          }
          values[0] = new String(sc);
          return;
        }

        // Fallback when decodeForward is false and decodeReverse is true: reads the key's chars
        // with -offset.
        char[] sc = new char[cursor.length = keyChars.length];
        cursor.position = 0;
        while (cursor.position < cursor.length) {
          int xKeyIndex = cursor.position;
          sc[xKeyIndex] = (char) (table[keyChars[cursor.length - 1 - xKeyIndex] - offset] - decodeKey);
          try {
            Object[] args = {cursor, cursor};
            Object method = ReflectionCache.getCachedMethod(-124839421);
            if (method == null) {
              int first = 1346 - MotionEvent.axisFromString("");
              int second = 54 - ExpandableListView.getPackedPositionChild(0L);
              char third = (char) KeyEvent.getDeadChar(0, 0);
              int seedBase = CertificatePinnedSocketFactory.decodeOffset;
              byte nameSeed = (byte) (seedBase - 2);
              method = ReflectionCache.loadMethod(first, second, third, -706982002, false,
                  decodeCipherString((byte) (seedBase | 0x35), nameSeed, nameSeed),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            failure = throwable;
            break decode;
          }
        }
        values[0] = new String(sc);
        return;
      }

      // Method.invoke wraps exceptions from the invoked method in InvocationTargetException, so
      // the cause is thrown when present to surface the real error.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }
}

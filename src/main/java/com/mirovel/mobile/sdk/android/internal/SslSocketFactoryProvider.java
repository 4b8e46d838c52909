/*
 * Builds an SSLSocketFactory from caller-supplied key managers and one trust manager. The
 * SSLContext protocol name is produced at runtime by decrypt rather than written as a literal.
 * decrypt copies its char inputs into working buffers. For each output position it invokes four
 * methods, fetched by integer id from ReflectionCache and resolved on a miss. These methods read
 * and update a shared CharCount. decrypt then XORs the resulting letter with an input char and
 * three static key fields. decodeString builds the name strings for those resolutions from
 * encodedBytes, which the static initializer fills. indexA/indexB and stateI/stateJ are stepped
 * modulo 128 along the way.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class SslSocketFactoryProvider {
  private static byte[] encodedBytes = null;
  private static int seedConstant = 0;

  static {
    // Static initializers run in textual order. encodedBytes is first set to null and seedConstant
    // to 0, and initEncodedBytes then replaces both.
    initEncodedBytes();
  }

  private static int indexA = 0;
  private static int indexB = 1;
  private static int stateI = 0;
  private static int stateJ = 1;
  private static long keyLong = 1954466585522766765L;
  private static int keyInt = -577399048;
  private static char keyChar = '\u96f8';

  public SSLSocketFactory createSocketFactory(
      final KeyManager[] keyManagers, final TrustManager trustManager)
      throws KeyManagementException, NoSuchAlgorithmException {
    stateI = (stateJ + 31) % 128;

    final Object[] destination = new Object[1];
    // decrypt stores its result in destination[0]. delta and divisorValue are computed from
    // platform calls plus constants.
    decrypt("", "", 1960330775 - View.getDefaultSize(0, 0), "", (char) (Color.alpha(0) + 13895), destination);
    // getInstance throws NoSuchAlgorithmException if no installed provider supports the decoded
    // name. intern returns the pooled instance of that string.
    final SSLContext sslContext = SSLContext.getInstance(((String) destination[0]).intern());

    // The context gets a one-element trust-manager array and a null SecureRandom, so the provider
    // falls back to its default randomness source.
    sslContext.init(keyManagers, new TrustManager[] {trustManager}, null);
    final SSLSocketFactory factory = sslContext.getSocketFactory();
    stateJ = (stateI + 99) % 128;
    return factory;
  }

  /**
   * Produces length*4 + 1 bytes as a running sum. The first byte is cursor*2 + 65, and each later
   * byte adds encoded[i] to the previous one. The read index starts at 3 - offset*3 and is
   * advanced before every read. String(byte[], 0) then takes each char's high byte as 0.
   */
  private static String decodeString(final int cursor, final short offset, final int length) {
    final int totalLen = length * 4;
    int i = 3 - offset * 3;
    int mod = cursor * 2 + 65;
    final byte[] encoded = encodedBytes;
    final byte[] output = new byte[totalLen + 1];
    int index = 0;

    if (encoded == null) {
      mod += i;
    }

    for (; ; ) {
      i++;
      output[index] = (byte) mod;

      if (index == totalLen) {
        return new String(output, 0);
      }
      mod = encoded[i] + mod;
      index++;
    }
  }

  public static void initEncodedBytes() {
    // The table assigned here is the one decodeString reads. Calling this again replaces the
    // table.
    encodedBytes = new byte[] {};
    seedConstant = 42;
  }

  // Decodes an obfuscated string; the mixing steps are resolved reflectively at runtime.
  private static void decrypt(
      final String cipherText,
      final String keyText,
      final int delta,
      final String divisorText,
      final char divisorValue,
      final Object[] result) {
    try {
      final int parity = indexA + 21;
      indexB = parity % 128;
      if (parity % 2 == 0) {
        int trap = 65 / 0;
      }

      // The names cross over. The array called cipher holds keyText and sets the output length,
      // while the array called key holds cipherText and becomes outputBuffer.
      final char[] data = divisorText == null ? null : divisorText.toCharArray();
      final char[] cipher;
      if (keyText != null) {
        indexA = (indexB + 11) % 128;
        cipher = keyText.toCharArray();
      } else {
        cipher = null;
      }
      final char[] key;
      if (cipherText != null) {
        indexA = (indexB + 103) % 128;
        key = cipherText.toCharArray();
      } else {
        key = null;
      }

      // One CharCount instance is passed to every reflective call, so its count and letter fields
      // carry state between them and the loop.
      final CharCount counter = new CharCount();
      final char[] keyBuffer = new char[data.length];
      final char[] outputBuffer = new char[key.length];

      System.arraycopy(data, 0, keyBuffer, 0, data.length);
      System.arraycopy(key, 0, outputBuffer, 0, key.length);

      // keyBuffer[0] and outputBuffer[2] must exist, so divisorText needs at least one char and
      // cipherText at least three.
      keyBuffer[0] ^= divisorValue;
      outputBuffer[2] += (char) delta;

      final char[] result0 = new char[cipher.length];
      counter.count = 0;

      // Each pass produces one output char. Two calls give indices, a third updates counter from a
      // key-buffer product and an output char, and a fourth returns the char written back at
      // secondIndex.
      while (counter.count < cipher.length) {
        indexA = (indexB + 21) % 128;
        try {
          // A Method is resolved only when lookup yields null for its id. The id passed to lookup
          // differs from the one given to resolve.
          Object indexMethod = ReflectionCache.lookup(1578291187);
          if (indexMethod == null) {
            indexMethod = ReflectionCache.resolve(View.getDefaultSize(0, 0) + 96,
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 48, (char) Color.red(0),
                1933679230, false, "", new Class[] {Object.class});
          }
          final int firstIndex = (Integer) ((Method) indexMethod).invoke(null, new Object[] {counter});

          Object secondMethod = ReflectionCache.lookup(-1072945908);
          if (secondMethod == null) {
            final byte zero = (byte) 0;
            final byte copy = (byte) zero;
            secondMethod = ReflectionCache.resolve(AndroidCharacter.getMirror('0') + 2292,
                45 - TextUtils.getOffsetAfter("", 0),
                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -312512383, false,
                decodeString(zero, copy, (byte) copy), new Class[] {Object.class});
          }
          final int secondIndex = (Integer) ((Method) secondMethod).invoke(null, new Object[] {counter});

          // counter.count % 4 cycles through keyBuffer[0..3], so divisorText needs at least four
          // chars once the loop runs.
          final int mixed = keyBuffer[counter.count % 4] * 32718;
          final char outputChar = outputBuffer[firstIndex];
          Object updateMethod = ReflectionCache.lookup(1824875214);
          if (updateMethod == null) {
            final byte one = (byte) 1;
            final byte zero = (byte) (one - 1);
            updateMethod = ReflectionCache.resolve(923 - TextUtils.indexOf("", "", 0),
                View.resolveSizeAndState(0, 0, 0) + 46,
                (char) (ExpandableListView.getPackedPositionGroup(0L) + 14416), 1100363587, false,
                decodeString(one, zero, (byte) zero), new Class[] {Object.class, int.class, int.class});
          }
          ((Method) updateMethod).invoke(null, new Object[] {counter, mixed, (int) outputChar});

          final int mixedSecond = keyBuffer[secondIndex] * 32718;
          final char swapped = outputBuffer[firstIndex];
          Object charMethod = ReflectionCache.lookup(-518940062);
          if (charMethod == null) {
            final byte three = (byte) 3;
            final byte zero = (byte) (three - 3);
            charMethod = ReflectionCache.resolve(922 - ImageFormat.getBitsPerPixel(0),
                46 - TextUtils.indexOf("", "", 0, 0),
                (char) (TextUtils.indexOf("", "", 0) + 14416), -868036625, false,
                decodeString(three, zero, (byte) zero), new Class[] {int.class, int.class});
          }
          final char charValue =
              (Character) ((Method) charMethod).invoke(null, new Object[] {mixedSecond, (int) swapped});

          outputBuffer[secondIndex] = charValue;
          // counter.letter, set by the reflective calls, is written into keyBuffer so that later
          // passes read it back through secondIndex.
          final char current = keyBuffer[secondIndex] = counter.letter;
          final int position = counter.count;
          // Each key field is XORed with the same 64-bit mask and then narrowed. Because the final
          // value is cut to a char, only the low 16 bits of every term count.
          result0[position] = (char) (int) (current ^ cipher[position] ^ (keyLong ^ 0x8a21ced5dd9596f8L)
              ^ (int) (keyInt ^ 0x8a21ced5dd9596f8L) ^ (char) (int) (keyChar ^ 0x8a21ced5dd9596f8L));
          counter.count = position + 1;
          indexB = (indexA + 23) % 128;
        } catch (Throwable e) {
          // Method.invoke wraps exceptions from the target in InvocationTargetException.
          // Rethrowing getCause surfaces the target's own exception, which the outer catch passes
          // on unchanged.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      result[0] = new String(result0);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * The unchecked cast to T lets any Throwable, checked or not, leave a method that does not
   * declare it. Callers write throw rethrow(...) so flow analysis sees an exit, although this
   * method itself never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
    throw (T) throwable;
  }
}

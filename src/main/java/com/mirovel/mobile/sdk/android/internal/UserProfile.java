/*
 * Builds profile-related strings from decoded constants. describe prefixes a ByteArrayValue's text
 * with one such constant. combine joins a user profile and a token around a decoded separator,
 * turns the result into bytes with StringDecoder.CHARSET, encodes them through the injected
 * TextCodec, and prefixes the encoded text with another decoded constant. Each constant comes from
 * decrypt, which walks a char table and a key with a CharCount cursor, calls helpers looked up
 * through ReflectionCache, and XORs each data char with the evolving key and three static keys.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import j5.j_2;

import java.lang.reflect.Method;

public final class UserProfile {
  /**
   * Injected codec whose encodeNoWrap produces the body returned by combine.
   */
  private final TextCodec decoder;

  public UserProfile(TextCodec textCodec) {
    this.decoder = textCodec;
  }

  private static int decryptCounter;
  private static int decryptOffset;
  private static int callCounter;
  private static int callOffset;
  /**
   * longKey, intKey and charKey are each XORed with the same 64-bit constant inside decrypt before
   * being mixed into every output char.
   */
  private static long longKey;
  private static int intKey;
  private static char charKey;

  /**
   * Decodes an obfuscated string constant into {@code result[0]}.
   */
  private static void decrypt(String table, String data, int tableOffset, String key, char keyMask, Object[] result) {
    try {
      decryptCounter = (decryptOffset + 121) % 128;
      // A null key or table leaves a null array here. The later length read then throws
      // NullPointerException, which propagate rethrows.
      char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
      char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
      Object tableSource;
      if (table != null) {
        tableSource = table.toCharArray();
        decryptCounter = (decryptOffset + 43) % 128;
      } else {
        tableSource = table;
      }
      char[] tableChars = (char[]) tableSource;
      CharCount charCount = new CharCount();
      int keyLength = keyChars.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = tableChars.length;
      char[] tableCopy = new char[tableLength];
      // The loop mutates both keyCopy and tableCopy, so it works on copies.
      System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
      System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
      // keyMask changes the first key char and tableOffset is added to the third table char, so
      // key needs at least one char and table at least three.
      keyCopy[0] ^= keyMask;
      tableCopy[2] += (char) tableOffset;
      int dataLength = dataChars.length;
      char[] output = new char[dataLength];
      charCount.count = 0;
      // charCount.count is the cursor into data and is advanced only after an output char is
      // written.
      while (charCount.count < dataLength) {
        Throwable failure;
        step: {
          int tableIndex;
          int swapIndex;
          try {
            // Two reflected helpers read the CharCount and return tableIndex and swapIndex for
            // this step.
            Object[] countArgs = {charCount};
            Object method = ReflectionCache.getCachedMethod(1578291187);
            if (method == null) {
              method = ReflectionCache.findMethod(96 - KeyEvent.keyCodeFromString(""), 48 - Color.red(0),
                      (char) ExpandableListView.getPackedPositionType(0L), 1933679230, false, "",
                      new Class[]{Object.class});
            }
            tableIndex = (Integer) ((Method) method).invoke(null, countArgs);
            Object[] swapArgs = {charCount};
            Object swapMethod = ReflectionCache.getCachedMethod(-1072945908);
            if (swapMethod == null) {
              int methodIndex = 2340 - Color.alpha(0);
              int nameLength = View.combineMeasuredStates(0, 0) + 45;
              char nameMask = (char) (-16777216 - Color.rgb(0, 0, 0));
              byte constStart = (byte) -1;
              byte constLength = (byte) (constStart + 1);
              swapMethod = ReflectionCache.findMethod(methodIndex, nameLength, nameMask, -312512383, false,
                      decodeConstant(constStart, constLength, (byte) (constLength + 3)),
                      new Class[]{Object.class});
            }
            swapIndex = (Integer) ((Method) swapMethod).invoke(null, swapArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break step;
          }
          // The key char is taken at count % 4, so the key needs four chars; for example, count 5
          // uses keyCopy[1].
          int keyProduct = keyCopy[charCount.count % 4] * 32718;
          char tableChar = tableCopy[tableIndex];
          Object[] stepArgs;
          Object stepMethod;
          try {
            stepArgs = new Object[3];
            stepArgs[2] = (int) tableChar;
            stepArgs[1] = keyProduct;
            stepArgs[0] = charCount;
            stepMethod = ReflectionCache.getCachedMethod(1824875214);
          } catch (Throwable thrown) {
            failure = thrown;
            break step;
          }
          Class<Integer> intType = int.class;
          try {
            if (stepMethod == null) {
              int methodIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) + 923;
              float maxVolume = AudioTrack.getMaxVolume();
              int nameLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 45;
              char nameMask = (char) (14416 - View.resolveSizeAndState(0, 0, 0));
              byte constStart = (byte) -1;
              byte constLength = (byte) (constStart + 1);
              stepMethod = ReflectionCache.findMethod(methodIndex, nameLength, nameMask, 1100363587, false,
                      decodeConstant(constStart, constLength, (byte) (constLength + 2)),
                      new Class[]{Object.class, intType, intType});
            }
            ((Method) stepMethod).invoke(null, stepArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break step;
          }
          int swapProduct = keyCopy[swapIndex] * 32718;
          char swapChar = tableCopy[tableIndex];
          char charValue;
          try {
            Object[] mixArgs = new Object[2];
            mixArgs[1] = (int) swapChar;
            mixArgs[0] = swapProduct;
            Object mixMethod = ReflectionCache.getCachedMethod(-518940062);
            if (mixMethod == null) {
              int methodIndex = 923 - TextUtils.indexOf("", "");
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              int nameLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 45;
              float scrollFriction = ViewConfiguration.getScrollFriction();
              char nameMask = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14415);
              byte constStart = (byte) -1;
              byte constLength = (byte) (constStart + 1);
              mixMethod = ReflectionCache.findMethod(methodIndex, nameLength, nameMask, -868036625, false,
                      decodeConstant(constStart, constLength, (byte) constLength), new Class[]{intType, intType});
            }
            // The fourth helper maps two ints to a Character, which is stored back into the table
            // at swapIndex.
            charValue = (Character) ((Method) mixMethod).invoke(null, mixArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break step;
          }
          tableCopy[swapIndex] = charValue;
          // The key slot at swapIndex is overwritten with charCount.letter, so the key changes
          // after every char.
          char letter = keyCopy[swapIndex] = charCount.letter;
          int position = charCount.count;
          // The whole XOR is computed as a long, and the casts keep its low 16 bits as the output
          // char.
          output[position] = (char) (int) (letter ^ dataChars[position] ^ (longKey ^ 0x8a21ced5dd9596f8L)
                  ^ (int) (intKey ^ 0x8a21ced5dd9596f8L) ^ (char) (int) (charKey ^ 0x8a21ced5dd9596f8L));
          charCount.count = position + 1;
          continue;
        }
        // Unwraps InvocationTargetException from Method.invoke so the callee's own exception is
        // rethrown.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      result[0] = new String(output);
    } catch (Throwable th) {
      throw propagate(th);
    }
  }

  public final String describe(ByteArrayValue profileKey) {
    // The decoded constant is interned and placed before profileKey. append uses String.valueOf,
    // so a null profileKey yields "null". Capacity 23 is only the builder's initial size.
    StringBuilder builder = new StringBuilder(23);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    int tableOffset = 319823685 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
    char keyMask = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
    Object[] prefix = new Object[1];
    decrypt("", "", tableOffset, "", keyMask, prefix);
    String key = builder.append(((String) prefix[0]).intern()).append(profileKey).toString();
    callCounter = (callOffset + 85) % 128;
    return key;
  }

  public final String combine(String userProfile, String token) {
    // The steps run in order: the profile, a decoded separator and the token are joined, converted
    // to bytes, passed to j_2.d, encoded by decodeBytes, and then a second decoded constant is
    // prepended.
    StringBuilder userProfileTokenBuilder = new StringBuilder(33).append(userProfile);
    int tableOffset = ImageFormat.getBitsPerPixel(0) - 1195920565;
    char keyMask = (char) (TextUtils.getOffsetBefore("", 0) + 52369);
    Object[] separator = new Object[1];
    decrypt("", "", tableOffset, "", keyMask, separator);
    byte[] bytes = userProfileTokenBuilder.append(((String) separator[0]).intern()).append(token).toString()
            .getBytes(StringDecoder.CHARSET);
    j_2.d(bytes, "");
    String decodedBytes = decodeBytes(bytes);
    StringBuilder stringBuilder = new StringBuilder(22);
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int prefixOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
    char prefixMask = (char) (52183 - Color.red(0));
    Object[] prefix = new Object[1];
    decrypt("", "", prefixOffset, "", prefixMask, prefix);
    String userProfileEncodedStringBuilder = stringBuilder.append(((String) prefix[0]).intern()).append(decodedBytes).toString();
    int next = callCounter + 55;
    callOffset = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return userProfileEncodedStringBuilder;
  }

  /**
   * Encodes, not decodes, the bytes through the codec's encodeNoWrap, and updates callOffset
   * around the call.
   */
  private final String decodeBytes(byte[] bytes) {
    callOffset = (callCounter + 29) % 128;
    String decoded = this.decoder.encodeNoWrap(bytes);
    callOffset = (callCounter + 15) % 128;
    return decoded;
  }

  /**
   * constantBytes is the table read by decodeConstant, set by initConstants.
   */
  private static byte[] constantBytes;
  private static int constantSeed;

  public static void initConstants() {
    constantBytes = new byte[]{};
    constantSeed = 153;
  }

  private static <T extends Throwable> RuntimeException propagate(Throwable th) throws T {
    throw (T) th;
  }

  /**
   * Builds s * 3 + 1 bytes. The first byte is 71 - 2 * i, and each later byte adds
   * constantBytes[index] as index rises from b + 5. With s 0, as all callers here pass, only the
   * first byte is produced and the table is untouched.
   */
  private static String decodeConstant(byte b, short s, int i) {
    int index = b + 4;
    byte[] source = constantBytes;
    int length = s * 3;
    int value = 71 - i * 2;
    byte[] out = new byte[length + 1];
    int position = -1;
    // Without a table, the starting byte becomes index + length.
    if (source == null) {
      value = index + length;
      position = -1;
    }
    while (true) {
      position++;
      out[position] = (byte) value;
      if (position == length) {
        return new String(out, 0);
      }
      index++;
      value = source[index] + value;
    }
  }

  static {
    // initConstants runs first, then the counters and the three XOR keys used by decrypt are set.
    initConstants();
    decryptCounter = 0;
    decryptOffset = 1;
    callCounter = 0;
    callOffset = 1;
    longKey = -4137587068526521057L;
    intKey = -577399048;
    charKey = '\u96f8';
  }
}

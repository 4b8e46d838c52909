/*
 * Defines a RuntimeException that only wraps a cause, plus two static routines that rebuild
 * strings from the key tables into slot 0 of the caller's array. The static initializer fills
 * shortKeys before assigning byteKeys. Unlike the sibling classes, the byte routine adds each key.
 * The short routine subtracts each key and then adds 253.
 */
package com.mirovel.mobile.sdk.android.exception;

public final class ThrowableWrapperException extends RuntimeException {

  static {
    ThrowableWrapperException.initTables();
    byteKeys = new byte[]{114, -36, 127, -55};
  }

  public static short[] shortKeys;
  public static final byte[] byteKeys;

  public static void initTables() {
    ThrowableWrapperException.shortKeys = new short[]{52, 88, -24, 11, 241, 255, 316, 188, 254, 262, 251, 251, 248, 258, 312, 190, 251, 266, 246, 250, 260, 308, 184, 268, 246, 314, 202, 240, 263, 239, 256, 259, 258, 307, 194, 248, 247, 268, 240, 257, 266, 242, 315, -317, 200};
  }

  /**
   * Produces 1 - lengthFactor*2 chars, so 0 gives one and -1 gives three. The first char is 921 -
   * base*3. Keys are read from start*4+4, so start -1 begins at byteKeys[0] and each read advances
   * the index once.
   */
  public static void decodeWithByteKeys(final byte base, final int lengthFactor, final byte start, final Object[] decodedStringArr) {
    final int scaled = lengthFactor * 2;
    int index = start * 4 + 4;
    int value = 921 - base * 3;
    final char[] cArr = new char[1 - scaled];
    final int last = 0 - scaled;
    final byte[] keys = ThrowableWrapperException.byteKeys;
    int position;
    // Without a table the first char becomes start*4+4 plus last. A later key read would throw.
    if (keys == null) {
      final int savedIndex = index;
      position = 0;
      index++;
      value = savedIndex + last;
    } else {
      position = 0;
    }
    while (true) {
      cArr[position] = (char) value;
      if (position == last) {
        decodedStringArr[0] = new String(cArr);
        return;
      }
      position++;
      final byte key = keys[index];
      index++;
      value += key;
    }
  }

  /**
   * Produces 42 - lengthFactor*41 chars, so 0 gives 42 and 1 gives one. Keys are read from 45 -
   * start*41. With start 1 and 42 chars, the reads cover keys 4 through 44 of the 45 entries.
   */
  public static void decodeWithShortKeys(final byte start, final short lengthFactor, final short base, final Object[] decodedStringArr) {
    int index = 45 - start * 41;
    int value = base * 518 + 99;
    final int length = 42 - lengthFactor * 41;
    final char[] cArr = new char[length];
    final short[] keys = ThrowableWrapperException.shortKeys;
    int position;
    if (keys == null) {
      int nextIndex = index;
      nextIndex++;
      value = length + -index + 253;
      index = nextIndex;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      cArr[position] = (char) value;
      if (++position == length) {
        decodedStringArr[0] = new String(cArr);
        return;
      }
      final short key = keys[index];
      index++;
      value = value + -key + 253;
    }
  }

  /**
   * The message comes from cause.toString(), or is null for a null cause.
   */
  public ThrowableWrapperException(final Throwable cause) {
    super(cause);
  }
}

/*
 * Holds two static tables and a key, filled when the class loads, and two static methods that
 * rebuild a String into out[0] from them. Each method writes a start value derived from its base
 * argument as the first char, then steps through the table, adding a byte or subtracting a short
 * plus 6, until the last position is written. The static block runs initTables before byteTable is
 * set.
 */
package com.mirovel.mobile.sdk.android.model.entity;

public final class AppInfo {

  public static short[] shortTable = null;
  public static int key;
  public static final byte[] byteTable;

  static {
    key = 0;
    initTables();
    byteTable = new byte[]{33, -112, -100, -57};
  }

  // Decodes a string from the byte table into out[0].
  public static void decodeFromBytes(byte base, int count, short offset, Object[] out) {
    int value = base * 4 + 921;
    // last is the final write index, so count 3 gives last 6 and a seven-char result; the first
    // table read is at offset + 5.
    int last = count * 2;
    int index = offset + 4;
    char[] chars = new char[last + 1];
    int position = -1;
    byte[] table = AppInfo.byteTable;
    if (table == null) {
      value = last + value;
    }
    while (true) {
      position++;
      chars[position] = (char) value;
      if (position == last) {
        out[0] = new String(chars);
        return;
      }
      index++;
      value += table[index];
    }
  }

  public static void initTables() {
    shortTable = new short[]{100, 96, 61, 87, -18, -4, 57, -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9,
        -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65, -11, -12, 9, -19, -2, 7, -17, 56, -549, -35, 576, -537, -18, -4, 57,
        -71, -5, 3, -8, -8, -11, -1, 53, -69, -8, 7, -13, -9, 1, 49, -75, 9, -13, 55, -57, -19, 4, -20, -3, 0, -1, 48, -65,
        -11, -12, 9, -19, -2, 7, -17, 56, -576, -59};
    key = 250;
  }

  // Decodes a string from the short table into out[0].
  public static void decodeFromShorts(int base, int offset, int last, Object[] out) {
    // Each later char subtracts the next short and 6, so an entry of -7 raises the code by 1;
    // reads start at offset + 5.
    int value = base * 2 + 99;
    int index = offset + 4;
    char[] chars = new char[last + 1];
    short[] table = AppInfo.shortTable;
    int position;
    if (table == null) {
      position = 0;
      value = value + -last - 6;
    } else {
      position = 0;
    }
    while (true) {
      chars[position] = (char) value;
      index++;
      if (position == last) {
        out[0] = new String(chars);
        return;
      }
      position++;
      value = value + -table[index] - 6;
    }
  }
}

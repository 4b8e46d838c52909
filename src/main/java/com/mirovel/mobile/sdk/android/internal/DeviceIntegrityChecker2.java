/*
 * Implements AuthenticationHandler2 around a final AuthenticationHandler delegate, while a static
 * initializer sets up class-wide state: byte arrays, rotation and buffer counters, a character
 * table and a seed.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.internal.AuthenticationHandler2;

public class DeviceIntegrityChecker2 implements AuthenticationHandler2 {

  /**
   * Stays null until initKeyBytes runs in the static block.
   */
  private static byte[] keyBytes = null;
  private static final int keyOffset = 0;
  private static byte[] dataBytes = null;
  private static final int dataOffset = 0;
  private static int rotationA;
  private static int rotationB;
  private static int bufferOffset;
  private static int bufferStep;
  private static char[] decodedChars;
  private static long charSeed;

  private final AuthenticationHandler delegate;

  static {
    initDataBytes();
    rotationA = 0;
    rotationB = 1;
    initKeyBytes();
    bufferOffset = 0;
    bufferStep = 1;
    // Fills the character table from the encoded string.
    char[] cs = new char[1897];
    // Array size and length argument both use 1897, so the table matches the span requested.
    M_2.r("",
        "ISO-8859-1", cs, 0, 1897);
    decodedChars = cs;
    charSeed = -2485085901304613875L;
  }
}

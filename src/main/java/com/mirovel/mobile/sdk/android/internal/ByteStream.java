/*
 * Declares reading a byte array, and writing one either whole or by offset and length.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface ByteStream {

  byte[] readBytes();

  void writeBytes(byte[] bytes);

  void writeRange(byte[] bytes, int offset, int length);
}

package com.mirovel.mobile.sdk.android.internal;

/**
 * A running digest that KeyLoader.loadKey hands out (DigestAccumulator): bytes are written in,
 * then the digest is read out.
 */
public interface KeyHolder {
  byte[] readBytes();

  void writeRange(byte[] input, int offset, int length);

  void writeBytes(byte[] input);
}

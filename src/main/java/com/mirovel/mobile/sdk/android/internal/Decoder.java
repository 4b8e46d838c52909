/*
 * Declares byte-to-text conversions in plain, URL-safe, legacy and wrapped forms, with decoding
 * for the plain and wrapped forms.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface Decoder {
  String encode(byte[] notNullBytes);

  byte[] decode(String urlEncodedString);

  String encodeUrlSafe(byte[] notNullBytes);

  String encodeLegacy(byte[] data);

  String encodeWrapped(byte[] data);

  byte[] decodeWrapped(String data);
}

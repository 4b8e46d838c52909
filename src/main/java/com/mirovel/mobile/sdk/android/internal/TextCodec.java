package com.mirovel.mobile.sdk.android.internal;

/** Base64 text encoding of byte arrays; Base64Codec is the one implementation. */
public interface TextCodec {

    String encode(byte[] data);

    String encodeUrlSafe(byte[] data);

    String encodeNoWrap(byte[] data);

    String encodeUrlSafeNoPadding(byte[] data);

    byte[] decode(String noPaddingAndNoWrapEncoded);

    byte[] decodeDefault(String value);
}

package com.mirovel.mobile.sdk.android.internal;

/**
 * Internal utility interface to encode {@code byte[]} to {@code char[]}.
 */
public interface ByteToCharEncoder {

    char[] encodeUrlSafe(byte[] data);

    char[] encodeStandard(byte[] data);
}

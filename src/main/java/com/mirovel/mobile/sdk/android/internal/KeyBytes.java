package com.mirovel.mobile.sdk.android.internal;

import android.util.Base64;

/**
 * Bytes that travel as text: toString gives them in Base64 (NO_WRAP), the form that
 * ResponseConverterFactory and SeedSource2 put on the wire.
 */
public class KeyBytes {
    private final byte[] bytes;

    public KeyBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public String toString() {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}

package com.mirovel.mobile.sdk.android.internal;

import android.util.Base64;

/**
 * Bytes that travel as text: toString gives them in Base64 (NO_WRAP), the form that
 * ResponseConverterFactory and SeedSource2 put on the wire. It is a ByteArrayValue, so the access
 * token (Utf8ByteString) goes wherever the SDK takes one (RequestHeaderInjector, UserProfile) and
 * compares by its bytes.
 */
public class KeyBytes extends ByteArrayValue {

    public KeyBytes(byte[] bytes) {
        super(bytes);
    }

    @Override
    public String toString() {
        return Base64.encodeToString(getBytes(), Base64.NO_WRAP);
    }
}

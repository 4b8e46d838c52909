/*
 * Holds a byte array through ByteArrayValue and renders it as upper-case text. The String
 * constructor turns null into an empty string before calling d_2.a. toString passes the full byte
 * range to d_2.e and upper-cases with Locale.US, so the output does not depend on the device's
 * default locale.
 */
package com.mirovel.mobile.sdk.android.internal;

import M7.d_2;
import M7.e_2;

import androidx.datastore.preferences.protobuf.M_2;

import j5.j_2;

import java.util.Locale;

public final class HexByteString extends ByteArrayValue {

    private static int state = 0;
    private static int flags = 1;

    public HexByteString(final byte[] bytes) {
        super(bytes);
    }

    public HexByteString(final String hexString) {
        super(d_2.a(hexString == null ? "" : hexString));
    }

    @Override
    public String toString() {
        state = M_2.u((flags ^ 78), ((flags & 78) << 1), -1, 128);
        final byte[] bytes = getBytes();
        final e_2 codec = d_2.a;
        final String result = d_2.e(bytes, 0, bytes.length).toUpperCase(Locale.US);
        j_2.d(result, "");
        state = (flags + 77) % 128;
        return result;
    }
}

/*
 * Stores a string as KeyBytes encoded in CharsetConstants.textCharset, and toString decodes them
 * with the same charset. The copy constructor reuses another instance's bytes.
 */
package com.mirovel.mobile.sdk.android.internal;

import text.CharsetConstants;

import j5.j_2;

/**
 * Stores a string as bytes in CharsetConstants.textCharset; a null string gives null bytes.
 */
public final class Utf8ByteString extends KeyBytes {
    private static int nextState = 1;
    private static int lastState;

    public Utf8ByteString(String aString) {
        super(toBytes(aString));

    }

    public Utf8ByteString(Utf8ByteString aString) {
        // A null instance gives null bytes, the same as passing a null string to the other
        // constructor.
        super(aString != null ? aString.getBytes() : null);
    }

    private static byte[] toBytes(String aString) {
        byte[] charSequence = null;
        if (aString != null) {
            charSequence = aString.getBytes(CharsetConstants.textCharset);
            j_2.d(charSequence, "");
        }
        return charSequence;
    }

    @Override
    public String toString() {
        // Because the same charset is used both ways, this returns the original text for any
        // string that charset can represent.
        String text = new String(this.getBytes(), CharsetConstants.textCharset);
        int state = lastState;
        int mixed = (state & 0x4e) + (state | 0x4e);
        nextState = (~mixed + (mixed << 1)) % 128;
        return text;
    }
}

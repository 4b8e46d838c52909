/*
 * Holds an ErrorCallback, an int of flags and two byte arrays, with no behaviour of its own.
 */
package app.protocol;

import app.callback.ErrorCallback;

import app.signature.TrustedSignatures;

public final class Packet implements TrustedSignatures {
    public ErrorCallback state;
    public int flags;
    public byte[] keyBytes;
    public byte[] dataBytes;
}

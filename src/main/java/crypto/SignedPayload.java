package crypto;

import java.io.OutputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;

/**
 * What a legacy EdDSA signature covers: the signed bytes go through the hash of the signature, and
 * readPayload gives that hash, which the signature check then verifies.
 */
public final class SignedPayload {
    private final MessageDigest digest;

    public SignedPayload(MessageDigest digest) {
        this.digest = digest;
    }

    public OutputStream getOutputStream() {
        return new DigestOutputStream(OutputStream.nullOutputStream(), digest);
    }

    public byte[] readPayload() {
        return digest.digest();
    }
}

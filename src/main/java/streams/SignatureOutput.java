/*
 * Adapts a Signature to OutputStream, so bytes written go straight into signature.update.
 */
package streams;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

/** Feeds what is written to signature. */
public final class SignatureOutput extends OutputStream {
    public final int kind;
    /**
     * Must be set and initialised before the first write, or update fails.
     */
    public Signature signature;

    public SignatureOutput(int kind) {
        this.kind = kind;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        try {
            signature.update(bytes, off, len);
        } catch (SignatureException e) {
            // SignatureException, raised when signature is not initialised, becomes IOException to
            // fit OutputStream.
            throw new IOException(e.getMessage(), e);
        }
    }
}

package pgp;

/**
 * A key's fingerprint could not be computed.
 */
public class KeyDigestException extends Exception {
    public KeyDigestException(String message, Throwable cause) {
        super(message, cause);
    }
}

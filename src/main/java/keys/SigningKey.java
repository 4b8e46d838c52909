package keys;

/** The signer's key as a signature check names it: its 64-bit key id. */
public final class SigningKey {
    public final long keyId;

    public SigningKey(long keyId) {
        this.keyId = keyId;
    }
}

package signing;

/** The algorithms a signature is checked with: the public-key algorithm and the hash algorithm. */
public final class KeyParams {
    public final int keyAlgorithm;
    public final int hashAlgorithm;

    public KeyParams(int keyAlgorithm, int hashAlgorithm) {
        this.keyAlgorithm = keyAlgorithm;
        this.hashAlgorithm = hashAlgorithm;
    }
}

package pgp;

/**
 * An OpenPGP algorithm that can't be used for what was asked.
 */
public class AlgorithmException extends Exception {
    public AlgorithmException(String message) {
        super(message);
    }
}

package v3;

/** Handler type that the SDK names in its error messages: the PIN prompt of one authentication. */
public interface TypeMarkerH {
    /** Closes the prompt once the authentication has ended. */
    void dismiss();

    /** Closes the prompt once the user has been deregistered. */
    void complete();
}

package w3;

/** The app's answer to an authentication request. */
public interface AcceptDenyCallback {
    void acceptAuthenticationRequest();

    void denyAuthenticationRequest();
}

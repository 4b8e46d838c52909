package u3;

/** A registered authenticator's step that runs when a deregistration is accepted. */
public interface AuthenticatorHandler {
    void handle();
}

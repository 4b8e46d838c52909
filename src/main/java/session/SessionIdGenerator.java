package session;

/**
 * Hands out the session information of the running session.
 */
public final class SessionIdGenerator implements SessionInformationSupplier {
    public final int kind;

    public SessionIdGenerator(int kind) {
        this.kind = kind;
    }
}

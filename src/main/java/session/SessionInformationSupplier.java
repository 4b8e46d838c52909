package session;

/**
 * Hands the current session's information to the parts that tag events with it.
 */
public interface SessionInformationSupplier {
}

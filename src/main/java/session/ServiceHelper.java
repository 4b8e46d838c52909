package session;

/**
 * Services that the agent is started with.
 */
public final class ServiceHelper {
}

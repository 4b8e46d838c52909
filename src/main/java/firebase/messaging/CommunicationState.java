package firebase.messaging;

/**
 * Whether the agent still talks to the server.
 */
public enum CommunicationState {
    ACTIVE, TERMINATED
}

package startup;

/**
 * The agent's log tag.
 */
public final class AgentConstants {
    public static final String TAG = "dtxAgent";

    private AgentConstants() {
    }
}

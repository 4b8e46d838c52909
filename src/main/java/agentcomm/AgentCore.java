package agentcomm;

import android.content.Context;

import configv3.ServerConfigV3;

/**
 * The agent's legacy communication: the configuration in force, and the listener told of the
 * connection state once a configuration came.
 */
public final class AgentCore {
    /** Told whether the agent is connected to its server. */
    public interface ConnectionListener {
        void notifyConnection(boolean connected);
    }

    public static final AgentCore communicationManager = new AgentCore();
    public volatile ServerConfigV3 configuration;
    public volatile boolean notifyPending;
    public volatile Object timer;
    public volatile ConnectionListener connectionListener;

    public void applyConfiguration(Context context, ServerConfigV3 config, boolean restartTimer) {
        this.configuration = config;
    }
}

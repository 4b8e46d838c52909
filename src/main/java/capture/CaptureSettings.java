package capture;

import agentstate.AgentState;
import lifecycle.ActiveState;
import store.PreferenceStore;

/**
 * The agent's capture state, which event dispatch reads for every event.
 */
public final class CaptureSettings {
    public final int kind;
    public volatile AgentState state = new ActiveState(false);
    public PreferenceStore store;

    public CaptureSettings(int kind) {
        this.kind = kind;
    }

    /** Kind 14: the settings repository over store. */
    public CaptureSettings(PreferenceStore store, int kind) {
        this.kind = kind;
        this.store = store;
    }
}

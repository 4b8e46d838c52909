package firebase.messaging;

import app.telemetry.OffsetClock;

import pdfx.plugin.EventDataSource;

/**
 * Applies the server's answers to the agent's stored events. AgentBootstrap builds it over the event
 * data source and the offset clock and hands it to the CommunicationComponent. The first commit
 * holds its callers but not this class.
 */
public final class StateUpdater {
    public final EventDataSource eventDataSource;
    public final OffsetClock clock;

    public StateUpdater(EventDataSource eventDataSource, OffsetClock clock) {
        this.eventDataSource = eventDataSource;
        this.clock = clock;
    }
}
